/*
 * Immutable value for one row of an education history: five strings set once in the constructor
 * and only read back through the getters. ProfilActivity builds one from each object of the
 * riwayat_pendidikan array and hands the list to RPendidikanAdapter.
 */
package id.go.callelin.bkd.simoker.data.db;

/**
 * One school finished: its level, the school, the major, the year of graduation and the degree.
 */
public class RPendidikan {
    private String tingkat;
    private String namaSekolah;
    private String jurusan;
    private String tahunLulus;
    private String gelar;

    /**
     * Values are stored as given, nulls included; nothing is checked or trimmed here.
     */
    public RPendidikan(String tingkat, String namaSekolah, String jurusan, String tahunLulus, String gelar) {
        this.tingkat = tingkat;
        this.namaSekolah = namaSekolah;
        this.jurusan = jurusan;
        this.tahunLulus = tahunLulus;
        this.gelar = gelar;
    }

    public String getTingkat() {
        return tingkat;
    }

    public String getNamaSekolah() {
        return namaSekolah;
    }

    public String getJurusan() {
        return jurusan;
    }

    public String getTahunLulus() {
        return tahunLulus;
    }

    public String getGelar() {
        return gelar;
    }
}
