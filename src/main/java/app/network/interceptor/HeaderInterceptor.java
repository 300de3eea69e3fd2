/*
 * OkHttp interceptor whose behaviour is chosen by variant. Variant 0 treats owner as an ApiClient
 * and sets fixed app key, device OS, OS version and app version headers. It then hands the
 * builder, the untouched original request and the chain to HeaderRequestBlock. Any other variant
 * passes owner, as an ApiKeyProvider, to LanguageHeaderInterceptor. Both paths use runBlocking, so
 * the OkHttp call thread waits for the coroutine's Response.
 */
package app.network.interceptor;

import kotlinx.coroutines.BuildersKt;

import remote.ApiKeyProvider;

import android.os.Build;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final int variant;
    public final Object owner;

    public HeaderInterceptor(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        try {
            // InterruptedException is not an IOException, so it is rewrapped as
            // InterruptedIOException to fit the Interceptor signature.
            return interceptBlocking(chain);
        } catch (InterruptedException e) {
            // The call thread was interrupted while it waited for the block.
            throw new java.io.InterruptedIOException(e.getMessage());
        }
    }

    private Response interceptBlocking(Chain chain) throws InterruptedException {
        final int variant = this.variant;
        Object obj = this.owner;
        switch (variant) {
            case 0:
                ApiClient apiClient = (ApiClient) obj;
                Request original = chain.request();
                Request.Builder builder = chain.request().newBuilder();
                // header() replaces any value already set under the same name, so these four
                // override the caller's own headers.
                builder.header("App-Public-Key", "YOUR_APP_PUBLIC_KEY");
                builder.header("device-os", "ANDROID");
                builder.header("device-os-version", Build.VERSION.RELEASE);
                builder.header("app-version", ApiClient.appVersion);
                HeaderRequestBlock block = new HeaderRequestBlock(apiClient, builder, original, chain, null);
                return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            default:
                return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LanguageHeaderInterceptor((ApiKeyProvider) obj, chain.request().newBuilder(), chain.request(), chain, null));
        }
    }
}
