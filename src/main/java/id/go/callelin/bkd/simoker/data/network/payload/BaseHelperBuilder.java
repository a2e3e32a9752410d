/*
 * Holds the envelope defaults (jsonrpc 2, method POST) and the per-request object name, api key
 * and location, which a subclass's build() copies into the payload it returns.
 */
package id.go.callelin.bkd.simoker.data.network.payload;

public abstract class BaseHelperBuilder<T> {
    protected int jsonrpc = 2;
    protected String method = "POST";
    protected String object = "";
    protected String apiKey = "";
    protected String lastLatLong = "";

    public BaseHelperBuilder(String object, String apiKey, String last_latLong) {
        this.object = object;
        this.apiKey = apiKey;
        this.lastLatLong = last_latLong;
    }

    public abstract T build();
}
