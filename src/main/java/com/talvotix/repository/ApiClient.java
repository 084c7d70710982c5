/*
 * Builds Retrofit NetworkService clients over OkHttp with 120-second connect and read timeouts, a
 * scalar converter ahead of Gson, and an RxJava 2 call adapter. getService builds one on first use
 * and keeps it for this instance. createServiceForUrl builds an uncached one for an address the
 * caller gives. extractErrorBody gives subclasses the text of an HTTP error body.
 */
package com.talvotix.repository;

import app.net.scalars.ScalarConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.HttpException;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.talvotix.network.NetworkService;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * Null until the first getService call, then reused by every later call.
     */
    private NetworkService service;

    /**
     * Each call builds a new client with the fixed base address.
     * The system property talvotix.api.url, when set, replaces that address.
     */
    private final NetworkService createService() {
        // The interceptor is configured but not attached to the client.
        HttpLoggingInterceptor interceptor  = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();
        // Retrofit asks converter factories in the order they were added, so the scalar one
        // handles plain types such as String before Gson is tried.
        return new Retrofit.Builder().baseUrl(System.getProperty("talvotix.api.url", "https://api.backend.example/ws/service.svc/"))
        .client(okClient)
        .addConverterFactory(ScalarConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(NetworkService.class);
    }

    public final NetworkService getService() {
        // The address property is read only on this first build, so changing it later does not
        // affect the cached service.
        if(service == null) service = createService();
        return service;
    }

    /**
     * Builds a new client and service on every call. Retrofit rejects a base address whose path
     * does not end in a slash.
     */
    public final NetworkService createServiceForUrl(String baseUrl) {
        HttpLoggingInterceptor interceptor  = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okClient = new     OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();  return new Retrofit.Builder().baseUrl(baseUrl)
                    .client(okClient)
                    .addConverterFactory(ScalarConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetworkService.class);
    }

    // Reads the details of an HTTP failure; any other error yields an empty string.
    protected final String extractErrorBody(Throwable e) {
        String message = "";
        // A non-HTTP error fails this cast, and a null error fails the call on it. A failed body
        // read also throws. All of these are swallowed below, leaving the empty string.
        try { ResponseBody errorBody = ((HttpException) e).response().errorBody();
            // When the body is missing, String.valueOf gets a null String and yields the text
            // "null", not an empty string.
            message = String.valueOf(errorBody != null ? errorBody.string() : null);
        } catch (Exception ignored) {}  return message;
    }



}
