package com.talvotix.repository;

import d.a.a.h;
import d.i;
import d.r;
import d.s;

import com.talvotix.network.NetworkService;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    private NetworkService service;

    /**
     * Each call builds a new client with the fixed base address.
     */
    private final NetworkService createService() {
        // The interceptor is configured but not attached to the client.
        HttpLoggingInterceptor interceptor  = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Both limits are 120 seconds, so a stalled request can take up to four minutes (connect
        // plus read) before the error handlers run.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();
        return new s.a_2().a("https://api.backend.example/ws/service.svc/")
        .a(okClient)
        .a(d.b.b.c_2.a())
        .a(d.b.a.a_2.a())
        .a(h.a())
        .a()
        .a(NetworkService.class);
    }

    /**
     * Built lazily on first use and cached afterwards; there is no synchronization, so two first
     * calls on different threads may each build one.
     */
    public final NetworkService getService() {
        if(service == null) service = createService();
        NetworkService current = service;
        return current;
    }

    /**
     * Not cached: every call builds a fresh client and service for the given base address, with
     * the same settings as the default service.
     */
    public final NetworkService createServiceForUrl(String sfdC_URL) {
        HttpLoggingInterceptor interceptor  = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okClient = new     OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();  return new s.a_2().a(sfdC_URL)
                    .a(okClient)
                    .a(d.b.b.c_2.a())
                    .a(d.b.a.a_2.a())
                    .a(h.a())
                    .a()
                    .a(NetworkService.class);
    }

    // Reads the details of an HTTP failure; any other error yields an empty string.
    protected final String extractErrorBody(Throwable e) {
        // Stays empty if the cast or the read throws, because the catch swallows every exception.
        String message = "";
        try { r errorBody = ((i) e).a();
            // String.valueOf turns a missing body into the text "null", not an empty string.
            message = String.valueOf(errorBody != null ? errorBody.e() : null);
        } catch (Exception ignored) {}  return message;
    }



}
