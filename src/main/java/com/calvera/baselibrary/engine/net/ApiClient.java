/*
 * Builds and caches the Retrofit instance that creates the server's service interfaces, over
 * PostEngine's shared OkHttp client and the shared Gson. The base URL is read from a system
 * property on each call, and the cached instance is rebuilt whenever its URL no longer matches, so
 * a changed property takes effect on the next create.
 */
package com.calvera.baselibrary.engine.net;

import android.os.Handler;
import android.os.Looper;

import app.module.base.util.json.JsonParser;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the app's server. The base URL is the system property
 * "calvera.base.url" (default http://127.0.0.1:8360/, the backend stand-in); callbacks come on the
 * main thread.
 */
public class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * Main-thread handler, also used by PostEngine and DownloadManager to deliver their callbacks.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Retrofit retrofit;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static String baseUrl() {
        return System.getProperty("calvera.base.url", "http://127.0.0.1:8360/");
    }

    public synchronized Retrofit getServiceFactory() {
        // synchronized keeps two threads from building instances at the same time; a matching URL
        // reuses the cached one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            // callbackExecutor MAIN::post delivers Retrofit Call callbacks on the main thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(PostEngine.client)
                    .callbackExecutor(MAIN::post)
                    .addConverterFactory(GsonConverterFactory.create(JsonParser.gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return getServiceFactory().create(service);
    }
}
