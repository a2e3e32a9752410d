/*
 * Envelope that Gson serializes as jsonrpc, method and object; subclasses add their own param
 * field next to these three keys.
 */
package id.go.callelin.bkd.simoker.data.network.payload;

import com.google.gson.annotations.SerializedName;

public class BasePayload {
    @SerializedName("jsonrpc")
    private int jsonrpc;
    @SerializedName("method")
    private String method = "POST";
    @SerializedName("object")
    private String object;

    public BasePayload(int jsonrpc, String method, String object) {
        this.jsonrpc = jsonrpc;
        this.method = method;
        this.object = object;
    }
}
