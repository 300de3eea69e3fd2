/*
 * Builds the shared API client: the base OkHttpClient from ApiKeyProvider is copied with
 * newBuilder and gets a variant 0 HeaderInterceptor that receives this object, with its session
 * repository and Moshi instance.
 */
package app.network.interceptor;


import com.squareup.moshi.Moshi;

import remote.ApiKeyProvider;

import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;

import app.preferences.AppPreferencesRepository;

import kotlin.text.StringsKt;

public final class ApiClient {
    /**
     * Sent as the app-version header; "9.0" contains no '-', so the value is "9.0".
     */
    public static final String appVersion;
    public final OkHttpClient httpClient;
    public final Moshi tokenProvider;
    public final AppPreferencesRepository session;

    static {
        // version name up to the first '-'
        appVersion = (String) CollectionsKt.first(StringsKt.split("9.0", new String[]{"-"}, false, 0));
    }

    public ApiClient(ApiKeyProvider httpClientProvider, AppPreferencesRepository session, Moshi tokenProvider) {
        this.session = session;
        this.tokenProvider = tokenProvider;
        this.httpClient = httpClientProvider.client.newBuilder().addInterceptor(new HeaderInterceptor(0, this)).build();
    }
}
