/*
 * Declares the Retrofit HTTP calls: two multipart uploads to the same importfile path and one JSON
 * post. Each method returns an unexecuted Call that sends its request only on execute or enqueue.
 */
package id.go.callelin.bkd.simoker.data.network;

import id.go.callelin.bkd.simoker.data.network.payload.PostIjinPayload;
import id.go.callelin.bkd.simoker.data.network.response.BaseResponse;
import id.go.callelin.bkd.simoker.data.network.response.PostIjinResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RestInterface {

    /**
     * Sends the file as one part and each map entry as a named text part. uploadIjinImage below
     * has the identical request shape and path and differs only by method name.
     */
    @Multipart
    @POST("service.php/webservice/importfile")
    Call<BaseResponse> uploadDocumentImage(@Part MultipartBody.Part file,
                                @PartMap Map<String, RequestBody> postData);

    @Multipart
    @POST("service.php/webservice/importfile")
    Call<BaseResponse> uploadIjinImage(@Part MultipartBody.Part file,
                                           @PartMap Map<String, RequestBody> postData);

    @Headers("Content-Type: application/json")
    @POST("service.php")
    Call<PostIjinResponse> postIjin(@Body PostIjinPayload postIjinPayload);

}
