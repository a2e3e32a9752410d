/*
 * Gson model of a JSON-RPC response envelope. errorValue stays null unless the JSON carries an
 * "error" object, and hasErrorValue tests exactly that. BaseExecutor uses this test to choose
 * between success and failure.
 */
package id.go.callelin.bkd.simoker.data.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("id")
    private String Id;
    @SerializedName("jsonrpc")
    private Long Jsonrpc;
    @SerializedName("error")
    private ErrorValue errorValue = null;

    public String getId() {
        return Id;
    }

    public Long getJsonrpc() {
        return Jsonrpc;
    }

    public ErrorValue getErrorValue() {
        return errorValue;
    }

    public boolean hasErrorValue() {
        return errorValue != null;
    }

    public class ErrorValue {
        @SerializedName("code")
        private int code;
        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
