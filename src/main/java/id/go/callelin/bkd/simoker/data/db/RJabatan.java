package id.go.callelin.bkd.simoker.data.db;

/**
 * One position held: the position, its unit, eselon, and the dates it ran from and to.
 */
public class RJabatan {
    private String jabatan;
    private String unitKerja;
    private String eselon;
    private String sejak;
    private String sampai;

    public RJabatan(String jabatan, String unitKerja, String eselon, String sejak, String sampai) {
        this.jabatan = jabatan;
        this.unitKerja = unitKerja;
        this.eselon = eselon;
        this.sejak = sejak;
        this.sampai = sampai;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getUnitKerja() {
        return unitKerja;
    }

    public String getEselon() {
        return eselon;
    }

    public String getSejak() {
        return sejak;
    }

    public String getSampai() {
        return sampai;
    }
}
