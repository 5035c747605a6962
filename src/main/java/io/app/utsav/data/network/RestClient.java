package io.app.utsav.data.network;

import android.content.Context;

import com.google.gson.Gson;

import io.app.utsav.presentation.utils.Constant;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server is the host root of the system property
 * "api.base.url", else of Constant.API.BASEURL_api (the service paths start with "/api/").
 */
public class RestClient {

    private static Retrofit sRetrofit;

    /**
     * One Retrofit instance is kept, and rebuilt only when the server setting changes.
     */
    public static synchronized <S> S getService(Class<S> service, Context context) {
        HttpUrl baseUrl = HttpUrl.parse(System.getProperty("api.base.url", Constant.API.BASEURL_api)).resolve("/");
        // Compared with HttpUrl equality, so an unchanged setting reuses the instance.
        if (sRetrofit == null || !sRetrofit.baseUrl().equals(baseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        // A new service proxy is made on each call.
        return sRetrofit.create(service);
    }
}
