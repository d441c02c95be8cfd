/*
 * Builds and caches Retrofit implementations of API: one for the main API host and two for the
 * upload host, which differ only in their OkHttp client. Each getter creates its instance on the
 * first call, reading the base URL from a system property with a fallback default, and returns the
 * cached instance afterwards. getAPIService and getAPIHttpService share one field, so whichever
 * runs first builds the instance both of them return.
 */
package com.soldanor.doomovie.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInterface {

    private static API sAPI;
    private static API sApiCdn;
    private static API sApiCdnUpload;

    /**
     * This client backs the main-host instance and getAPICdn: it allows 10 s to connect and 20 s
     * for each read or write operation.
     */
    private static final OkHttpClient okHttpAdmin = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS).build();

    /**
     * This client allows 60 s to connect and 120 s for each read or write operation.
     */
    private static final OkHttpClient okHttpUpload = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build();

    private RetrofitInterface mIntance;

    public RetrofitInterface getIntance() {
        if (mIntance == null)
            mIntance = new RetrofitInterface();
        return mIntance;
    }

    public static API getAPIService() {
        if (sAPI == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("doomovie.api.url", "https://api.movie-service.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpAdmin)
                    .build();
            sAPI = retrofit.create(API.class);
        }
        return sAPI;
    }

    public static API getAPIHttpService() {
        if (sAPI == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("doomovie.api.url", "https://api.movie-service.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpAdmin)
                    .build();
            sAPI = retrofit.create(API.class);
        }
        return sAPI;
    }

    /**
     * Builds sApiCdn on okHttpAdmin with 20 s limits. getAPICdn1 keeps its own instance on
     * okHttpUpload.
     */
    public static API getAPICdn() {
        if (sApiCdn == null) {
            Retrofit retrofit1 = new Retrofit.Builder()
                    .baseUrl(System.getProperty("doomovie.upload.url", "https://upload.movie-service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpAdmin)
                    .build();
            sApiCdn = retrofit1.create(API.class);
        }
        return sApiCdn;
    }

    /**
     * Keeps its own upload-host instance built on okHttpUpload, separate from getAPICdn.
     */
    public static API getAPICdn1() {
        if (sApiCdnUpload == null) {
            Retrofit retrofit1 = new Retrofit.Builder()
                    .baseUrl(System.getProperty("doomovie.upload.url", "https://upload.movie-service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpUpload)
                    .build();
            sApiCdnUpload = retrofit1.create(API.class);
        }
        return sApiCdnUpload;
    }


}
