/*
 * Holds one PMK record as six String values passed to the constructor and then exposed through
 * getters and setters. It has the same six-field shape as RKenaikanGaji and SKPns but with
 * PMK-suffixed names, so values cannot be moved between these types without explicit mapping. No
 * value is parsed or checked; tanggalSKPMK and tmtPMK are plain text.
 */
package id.go.callelin.bkd.simoker.data.db;

public class PMK {
    private String nomorSKPMK;
    private String tanggalSKPMK;
    private String tmtPMK;
    private String golonganPMK;
    private String masaKerjaPMK;
    private String pbjPenandatangan;

    /**
     * Argument order follows the field order exactly. Because all six are Strings, a misordered
     * call still compiles.
     */
    public PMK(String nomorSKPMK, String tanggalSKPMK, String tmtPMK, String golonganPMK,
               String masaKerjaPMK, String pbjPenandatangan) {
        this.nomorSKPMK = nomorSKPMK;
        this.tanggalSKPMK = tanggalSKPMK;
        this.tmtPMK = tmtPMK;
        this.golonganPMK = golonganPMK;
        this.masaKerjaPMK = masaKerjaPMK;
        this.pbjPenandatangan = pbjPenandatangan;
    }

    public String getNomorSKPMK() {
        return nomorSKPMK;
    }

    public void setNomorSKPMK(String nomorSKPMK) {
        this.nomorSKPMK = nomorSKPMK;
    }

    public String getTanggalSKPMK() {
        return tanggalSKPMK;
    }

    public void setTanggalSKPMK(String tanggalSKPMK) {
        this.tanggalSKPMK = tanggalSKPMK;
    }

    public String getTmtPMK() {
        return tmtPMK;
    }

    public void setTmtPMK(String tmtPMK) {
        this.tmtPMK = tmtPMK;
    }

    public String getGolonganPMK() {
        return golonganPMK;
    }

    public void setGolonganPMK(String golonganPMK) {
        this.golonganPMK = golonganPMK;
    }

    public String getMasaKerjaPMK() {
        return masaKerjaPMK;
    }

    public void setMasaKerjaPMK(String masaKerjaPMK) {
        this.masaKerjaPMK = masaKerjaPMK;
    }

    public String getPbjPenandatangan() {
        return pbjPenandatangan;
    }

    public void setPbjPenandatangan(String pbjPenandatangan) {
        this.pbjPenandatangan = pbjPenandatangan;
    }
}
