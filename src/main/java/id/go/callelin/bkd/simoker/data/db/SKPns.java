/*
 * Keeps one SKPns entry as six String values given to the constructor plus an optional id string.
 * Each value can be read and replaced through accessors, with no validation.
 */
package id.go.callelin.bkd.simoker.data.db;

public class SKPns {
    private String nomorSK;
    private String tanggalSK;
    private String tmt;
    private String golongan;
    private String masaKerja;
    private String pejabatPenandatangan;
    /**
     * Package-private and not set by the constructor, so it stays null until setId is called.
     * Classes in this package can also assign it directly, bypassing the setter.
     */
    String id;

    /**
     * Uses the same positional String order as RKenaikanGaji. A misordered call compiles but
     * stores values in the wrong fields.
     */
    public SKPns (String nomorSK, String tanggalSK, String tmt, String golongan, String masaKerja, String pejabatPenandatangan){
        this.nomorSK = nomorSK;
        this.tanggalSK = tanggalSK;
        this.tmt = tmt;
        this.golongan = golongan;
        this.masaKerja = masaKerja;
        this.pejabatPenandatangan = pejabatPenandatangan;
    }

    public String getNomorSK() {
        return nomorSK;
    }

    public void setNomorSK(String nomorSK) {
        this.nomorSK = nomorSK;
    }

    public String getTanggalSK() {
        return tanggalSK;
    }

    public void setTanggalSK(String tanggalSK) {
        this.tanggalSK = tanggalSK;
    }

    public String getTmt() {
        return tmt;
    }

    public void setTmt(String tmt) {
        this.tmt = tmt;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getMasaKerja() {
        return masaKerja;
    }

    public void setMasaKerja(String masaKerja) {
        this.masaKerja = masaKerja;
    }

    public String getPejabatPenandatangan() {
        return pejabatPenandatangan;
    }

    public void setPejabatPenandatangan(String pejabatPenandatangan) {
        this.pejabatPenandatangan = pejabatPenandatangan;
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        this.id = newId;
    }
}
