/*
 * Extends the Accompanist WebView client with deep-link handling and a reload watchdog.
 * shouldOverrideUrlLoading runs an optional hook, then opens tg:, whatsapp: and viber: links in an
 * external app and lets every other URL load normally. onPageStarted sets pageStarted, and
 * onPageFinished reads it. A finish with no prior start launches a ReloadWebViewJob in the given
 * scope and tracks it in reloadJob, while a finish after a start cancels the tracked job. The
 * reload job receives reloadState, this client and pageState.
 */
package app.webview;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;
import app.functions.CoroutineLauncher;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import app.compat.calls.Timber;

import timber.log.Timber.Forest;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import com.google.accompanist.web.AccompanistWebViewClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Objects;

public final class PaymentWebViewClient extends AccompanistWebViewClient {
    public final CoroutineScope scope;
    public final MutableState reloadJob;
    public final MutableState pageState;
    public final MutableLongState reloadState;
    public final Function2 onUrlLoading;
    /**
     * Only ever set to true in this class, so after the first onPageStarted every later
     * onPageFinished takes the cancel path.
     */
    public boolean pageStarted;
    public final Context context;

    public PaymentWebViewClient(MutableState reloadJob, CoroutineScope rentNavigator, MutableLongState reloadState, MutableState pageState, Function2 onUrlLoading, Context context) {
        this.reloadJob = reloadJob;
        this.scope = rentNavigator;
        this.reloadState = reloadState;
        this.pageState = pageState;
        this.onUrlLoading = onUrlLoading;
        this.context = context;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The hook runs for every request before the scheme check, and its return value is
        // ignored.
        Function2 function2 = this.onUrlLoading;
        if (function2 != null) {
            function2.invoke(webView, webResourceRequest);
        }
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Context context = this.context;
        Forest reporter = timber.log.Timber.Forest;
        Objects.toString(url);
        Object[] objArr = new Object[0];
        reporter.getClass();
        Timber.d(objArr);
        // Uses case-sensitive prefix matching on the URL text. A null request yields the text
        // "null", which matches no prefix and goes to the default handling. Example: tg:resolve
        // opens an external app, while an https URL loads in the WebView.
        if (!StringsKt.startsWith(String.valueOf(url), "tg:", false) && !StringsKt.startsWith(String.valueOf(url), "whatsapp:", false) && !StringsKt.startsWith(String.valueOf(url), "viber:", false)) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", url);
            intent.setFlags(268435456);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Forest reporter2 = timber.log.Timber.Forest;
            e.toString();
            Object[] objArr2 = new Object[0];
            reporter2.getClass();
            Timber.d(objArr2);
            return true;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        boolean started = this.pageStarted;
        MutableState jobState = this.reloadJob;
        if (!started) {
            Forest reporter = timber.log.Timber.Forest;
            Object[] objArr = new Object[0];
            reporter.getClass();
            Timber.d(objArr);
            // Any earlier reload job is cancelled first, so only the newly launched one stays
            // tracked in reloadJob.
            Job job = (Job) jobState.getValue();
            if (job != null) {
                job.cancel(null);
            }
            ReloadWebViewJob reloadWebViewJob = new ReloadWebViewJob(this.reloadState, this, this.pageState);
            CoroutineScope rentNavigator = this.scope;
            Job launchedJob = CoroutineLauncher.launch(rentNavigator, null, 0, reloadWebViewJob, 3);
            jobState.setValue(launchedJob);
            return;
        }
        // A finish after a start cancels a pending reload job, if there is one.
        Job job2 = (Job) jobState.getValue();
        if (job2 != null) {
            job2.cancel(null);
        }
        Forest reporter2 = timber.log.Timber.Forest;
        Object[] objArr2 = new Object[0];
        reporter2.getClass();
        Timber.d(objArr2);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.pageStarted = true;
        Forest reporter = timber.log.Timber.Forest;
        Object[] objArr = new Object[0];
        reporter.getClass();
        Timber.d(objArr);
    }
}
