package id.go.callelin.bkd.simoker.data.network;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of RestInterface. Its base is the folder of Api.BASE_URL, since the
 * interface's paths start with service.php themselves.
 */
public class RestServices {

    private static RestInterface service;

    public static synchronized RestInterface getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(Api.BASE_URL).resolve("./"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RestInterface.class);
        }
        return service;
    }
}
