/*
 * Stores one RKenaikanGaji entry as six String values, set through the constructor and read or
 * replaced through plain accessors. It has the same fields and constructor order as SKPns but no
 * id, so code converting between the two has to supply or drop that value.
 */
package id.go.callelin.bkd.simoker.data.db;

public class RKenaikanGaji {
    private String nomorSK;
    private String tanggalSK;
    private String tmt;
    private String golongan;
    private String masaKerja;
    private String pejabatPenandatangan;

    /**
     * Every argument is stored unchanged, including null. Dates such as tanggalSK and tmt are
     * never parsed, so comparing or sorting them as text only works if the caller's format happens
     * to sort that way.
     */
    public RKenaikanGaji(String nomorSK, String tanggalSK, String tmt, String golongan,
                         String masaKerja, String pejabatPenandatangan) {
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
}
