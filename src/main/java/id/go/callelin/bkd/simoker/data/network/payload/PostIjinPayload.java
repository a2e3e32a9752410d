/*
 * Builds the request body for "add_ijin". HelperBuilder gathers the leave fields through chained
 * with calls. build() packs them, together with the api key and location from the base builder,
 * into a PostIjinPayloadHelper. That helper is nested under "param" beside the inherited envelope
 * fields. Any field never set stays null.
 */
package id.go.callelin.bkd.simoker.data.network.payload;

import com.google.gson.annotations.SerializedName;

public class PostIjinPayload extends BasePayload {
    @SerializedName("param")
    PostIjinPayloadHelper param;

    public PostIjinPayload(int jsonrpc, String method, String object, PostIjinPayloadHelper param) {
        super(jsonrpc, method, object);
        this.param = param;
    }

    public static class HelperBuilder extends BaseHelperBuilder<PostIjinPayload> {
        private String id;
        private String tipe_ijin;
        private String jenis_ijin;
        private String tanggal_ijin;
        private String tanggal_ijin2;
        private String keteranganIjin;


        public HelperBuilder(String apiKey, String last_latLong) {
            // The object name is fixed here, so every payload from this builder is sent with
            // object "add_ijin".
            super("add_ijin", apiKey, last_latLong);
        }

        /**
         * Each with method returns this so calls can be chained; setting the same field twice
         * keeps the last value.
         */
        public HelperBuilder withTipeIjin(String tipe_ijin) {
            this.tipe_ijin = tipe_ijin;
            return this;
        }
        public HelperBuilder withJenisIjin(String jenis_ijin) {
            this.jenis_ijin = jenis_ijin;
            return this;
        }
        public HelperBuilder withTanggalIjin(String tanggal_ijin) {
            this.tanggal_ijin = tanggal_ijin;
            return this;
        }
        public HelperBuilder withTanggalIjin2(String tanggal_ijin2) {
            this.tanggal_ijin2 = tanggal_ijin2;
            return this;
        }
        public HelperBuilder withKeterangan(String keteranganIjin) {
            this.keteranganIjin = keteranganIjin;
            return this;
        }



        @Override
        public PostIjinPayload build() {
            // Arguments are passed by position into the helper constructor, and all of them are
            // Strings. Swapping two of them still compiles but sends values under the wrong JSON
            // keys.
            PostIjinPayloadHelper helper = new PostIjinPayloadHelper(id, apiKey, lastLatLong,
                    tipe_ijin, jenis_ijin, tanggal_ijin, tanggal_ijin2, keteranganIjin);
            return new PostIjinPayload(jsonrpc, method, object, helper);
        }
    }

    /**
     * Its constructor is private, so instances come only from HelperBuilder.build() within the
     * same outer class.
     */
    public static class PostIjinPayloadHelper {
        @SerializedName("id")
        private String id;
        @SerializedName("api_key")
        private String apiKey;
        @SerializedName("last_latlong")
        private String lastLatLong;
        @SerializedName("tipe_ijin")
        private String tipeIjin;
        @SerializedName("jenis_ijin")
        private String jenisIjin;
        @SerializedName("tanggal_ijin")
        private String tanggalIjin;
        @SerializedName("tanggal_ijin2")
        private String tanggalIjin2;
        /**
         * The Java field keteranganIjin is serialized under the JSON key "keterangan".
         */
        @SerializedName("keterangan")
        private String keteranganIjin;

        private PostIjinPayloadHelper(String id, String apiKey, String latLong, String tipe_ijin, String jenis_ijin, String tanggal_ijin, String tanggal_ijin2, String keteranganIjin) {
            this.id = id;
            this.apiKey = apiKey;
            this.lastLatLong = latLong;
            this.tipeIjin = tipe_ijin;
            this.jenisIjin = jenis_ijin;
            this.tanggalIjin = tanggal_ijin;
            this.tanggalIjin2 = tanggal_ijin2;
            this.keteranganIjin = keteranganIjin;
        }
    }
}
