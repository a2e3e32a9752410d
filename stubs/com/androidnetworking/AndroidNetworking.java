// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
// the JSON POST that the app makes, done with OkHttp, answered on the main thread.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
