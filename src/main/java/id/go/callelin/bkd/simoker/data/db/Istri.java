/*
 * Holds six String values for one Istri record, filled by the constructor and then exposed through
 * matching getters and setters, with no checks, conversion or shared state. Dates such as
 * tglLahirIstri and tglNikah stay as raw text, so any ordering or arithmetic on them needs parsing
 * elsewhere.
 */
package id.go.callelin.bkd.simoker.data.db;

public class Istri {

    private String namaIstri;
    private String tempatLahirIstri;
    private String tglLahirIstri;
    private String pekerjaanIstri;
    /**
     * Spelled tunjanganIsteri, unlike the Istri suffix on the other fields. Its getter and setter
     * use the same spelling, so code looking for an Istri-spelled accessor will not find one.
     */
    private String tunjanganIsteri;
    private String tglNikah;

    /**
     * Arguments map to fields by position only; because all six are Strings, a swapped pair
     * compiles without error.
     */
    public Istri(String namaIstri, String tempatLahirIstri, String tglLahirIstri,
                 String pekerjaanIstri, String tunjanganIsteri, String tglNikah) {
        this.namaIstri = namaIstri;
        this.tempatLahirIstri = tempatLahirIstri;
        this.tglLahirIstri = tglLahirIstri;
        this.pekerjaanIstri = pekerjaanIstri;
        this.tunjanganIsteri = tunjanganIsteri;
        this.tglNikah = tglNikah;
    }

    public String getNamaIstri() {
        return namaIstri;
    }

    public void setNamaIstri(String namaIstri) {
        this.namaIstri = namaIstri;
    }

    public String getTempatLahirIstri() {
        return tempatLahirIstri;
    }

    public void setTempatLahirIstri(String tempatLahirIstri) {
        this.tempatLahirIstri = tempatLahirIstri;
    }

    public String getTglLahirIstri() {
        return tglLahirIstri;
    }

    public void setTglLahirIstri(String tglLahirIstri) {
        this.tglLahirIstri = tglLahirIstri;
    }

    public String getPekerjaanIstri() {
        return pekerjaanIstri;
    }

    public void setPekerjaanIstri(String pekerjaanIstri) {
        this.pekerjaanIstri = pekerjaanIstri;
    }

    public String getTunjanganIsteri() {
        return tunjanganIsteri;
    }

    public void setTunjanganIsteri(String tunjanganIsteri) {
        this.tunjanganIsteri = tunjanganIsteri;
    }

    public String getTglNikah() {
        return tglNikah;
    }

    public void setTglNikah(String tglNikah) {
        this.tglNikah = tglNikah;
    }
}
