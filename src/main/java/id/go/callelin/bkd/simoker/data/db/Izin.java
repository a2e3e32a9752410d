/*
 * Carries one Izin entry as eight String values, set together in the constructor and changeable
 * one at a time through setters afterwards. The object performs no validation, parsing or
 * defaulting: tglIzin keeps whatever date text it was given, approval is free text rather than a
 * boolean or enum, and null is stored as-is for any field. Instances share no state, so each one
 * is independent once built.
 */
package id.go.callelin.bkd.simoker.data.db;

public class Izin {
    private String namaPegawai;
    private String skpd;
    private String tipeIzin;
    private String tglIzin;
    private String jenisIzin;
    private String approval;
    private String keterangan;
    private String catatan;

    /**
     * The eight Strings are taken by position. Swapping two of them, for example tipeIzin and
     * jenisIzin, compiles silently and produces a mislabeled object.
     */
    public Izin(String namaPegawai, String skpd, String tipeIzin, String tglIzin,
                 String jenisIzin, String approval, String keterangan, String catatan) {
        this.namaPegawai = namaPegawai;
        this.skpd = skpd;
        this.tipeIzin = tipeIzin;
        this.tglIzin = tglIzin;
        this.jenisIzin = jenisIzin;
        this.approval = approval;
        this.keterangan = keterangan;
        this.catatan = catatan;
    }

    public String getNamaPegawai() {
        return namaPegawai;
    }

    public void setNamaPegawai(String namaPegawai) {
        this.namaPegawai = namaPegawai;
    }

    public String getSkpd() {
        return skpd;
    }

    public void setSkpd(String skpd) {
        this.skpd = skpd;
    }

    public String getTipeIzin() {
        return tipeIzin;
    }

    public void setTipeIzin(String tipeIzin) {
        this.tipeIzin = tipeIzin;
    }

    public String getTglIzin() {
        return tglIzin;
    }

    public void setTglIzin(String tglIzin) {
        this.tglIzin = tglIzin;
    }

    public String getJenisIzin() {
        return jenisIzin;
    }

    public void setJenisIzin(String jenisIzin) {
        this.jenisIzin = jenisIzin;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }
}
