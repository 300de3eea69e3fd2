package app.network.interceptor;

import base.ApiClientBase;

import auth.TokenProvider;

import http.HttpClientProvider;

import collections.ListUtils;

import okhttp3.OkHttpClient;

import app.preferences.AppPreferencesRepository;

import text.StringSplitting;

public final class ApiClient extends ApiClientBase {
    /**
     * This is the version name cut at its first hyphen. "9.0" has none, so the value is "9.0".
     */
    public static final String appVersion;
    public final OkHttpClient httpClient;
    public final TokenProvider tokenProvider;
    public final AppPreferencesRepository session;

    static {
        // version name up to the first '-'
        appVersion = (String) ListUtils.first(StringSplitting.split("9.0", new String[]{"-"}, 0, 6));
    }

    public ApiClient(HttpClientProvider httpClientProvider, AppPreferencesRepository session, TokenProvider tokenProvider) {
        this.session = session;
        this.tokenProvider = tokenProvider;
        // session and tokenProvider are set before this line, so the interceptor that holds this
        // sees them once requests run.
        this.httpClient = httpClientProvider.client.newBuilder().addInterceptor(new HeaderInterceptor(0, this)).build();
    }
}
