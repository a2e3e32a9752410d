/*
 * Gson maps the reply's "result" object onto the inner Result, whose "id" becomes an int; a reply
 * without "result" leaves getResult returning null.
 */
package id.go.callelin.bkd.simoker.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to add_ijin: result.id is the stored permit's id.
 */
public class PostIjinResponse extends BaseResponse {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }
}
