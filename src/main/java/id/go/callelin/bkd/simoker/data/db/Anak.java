/*
 * Holds five String values describing one Anak record, all supplied together through the
 * constructor and afterwards readable and replaceable one at a time through plain getters and
 * setters. Nothing is validated, converted or copied, so nulls and any text format pass straight
 * through.
 */
package id.go.callelin.bkd.simoker.data.db;

public class Anak {

    private String namaAnak;
    private String statusAnak;
    private String jkAnak;
    private String tunjanganAnak;
    private String ttlAnak;

    /**
     * All five parameters are Strings, so passing them out of order still compiles. Callers must
     * keep the order namaAnak, statusAnak, jkAnak, tunjanganAnak, ttlAnak.
     */
    public Anak(String namaAnak, String statusAnak, String jkAnak, String tunjanganAnak,
                String ttlAnak){
        this.namaAnak = namaAnak;
        this.statusAnak = statusAnak;
        this.jkAnak = jkAnak;
        this.tunjanganAnak = tunjanganAnak;
        this.ttlAnak = ttlAnak;
    }

    public String getNamaAnak() {
        return namaAnak;
    }

    public void setNamaAnak(String namaAnak) {
        this.namaAnak = namaAnak;
    }

    public String getStatusAnak() {
        return statusAnak;
    }

    public void setStatusAnak(String statusAnak) {
        this.statusAnak = statusAnak;
    }

    public String getJkAnak() {
        return jkAnak;
    }

    public void setJkAnak(String jkAnak) {
        this.jkAnak = jkAnak;
    }

    public String getTunjanganAnak() {
        return tunjanganAnak;
    }

    public void setTunjanganAnak(String tunjanganAnak) {
        this.tunjanganAnak = tunjanganAnak;
    }

    public String getTtlAnak() {
        return ttlAnak;
    }

    public void setTtlAnak(String ttlAnak) {
        this.ttlAnak = ttlAnak;
    }
}
