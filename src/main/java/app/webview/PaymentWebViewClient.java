package app.webview;

import kotlinx.coroutines.CoroutineScope;

import app.functions.BackgroundJob;
import app.functions.CoroutineLauncher;

import runtime.SnapshotValue;
import runtime.StateCell;

import crashreport.CrashReportingInit;

import locale.LocaleProvider;

import lambdas.Lambda2;

import text.StringUtils;

import web.BaseWebViewClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import j$.util.Objects;

/**
 * Opens messenger deep links in their apps, and keeps a reload job running when a page finishes
 * without a recorded start.
 */
public final class PaymentWebViewClient extends BaseWebViewClient {
    public final CoroutineScope scope;
    public final SnapshotValue reloadJob;
    public final SnapshotValue pageState;
    public final StateCell reloadState;
    public final Lambda2 onUrlLoading;
    /**
     * Set by onPageStarted and never reset here. After the first start, later finishes only cancel
     * the reload job.
     */
    public boolean pageStarted;
    public final Context context;

    public PaymentWebViewClient(SnapshotValue reloadJob, CoroutineScope rentNavigator, StateCell reloadState, SnapshotValue pageState, Lambda2 onUrlLoading, Context context) {
        this.reloadJob = reloadJob;
        this.scope = rentNavigator;
        this.reloadState = reloadState;
        this.pageState = pageState;
        this.onUrlLoading = onUrlLoading;
        this.context = context;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The optional observer sees every request, including messenger links that are handled
        // here.
        Lambda2 function2 = this.onUrlLoading;
        if (function2 != null) {
            function2.invoke(webView, webResourceRequest);
        }
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Context context = this.context;
        CrashReportingInit reporter = LocaleProvider.reporter;
        Objects.toString(url);
        Object[] objArr = new Object[0];
        reporter.getClass();
        CrashReportingInit.log(objArr);
        // Only tg:, whatsapp: and viber: schemes leave the WebView. A null url becomes the string
        // "null", so it falls through to the base handling.
        if (!StringUtils.startsWith(String.valueOf(url), "tg:", false) && !StringUtils.startsWith(String.valueOf(url), "whatsapp:", false) && !StringUtils.startsWith(String.valueOf(url), "viber:", false)) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", url);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the stored Context may
            // not be an Activity.
            intent.setFlags(268435456);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            CrashReportingInit reporter2 = LocaleProvider.reporter;
            e.toString();
            Object[] objArr2 = new Object[0];
            reporter2.getClass();
            CrashReportingInit.log(objArr2);
            // True is returned even on failure, so WebView never tries to load a scheme it cannot
            // handle.
            return true;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        boolean started = this.pageStarted;
        SnapshotValue jobState = this.reloadJob;
        // Finished with no start seen: any running reload job is replaced by a fresh one, so at
        // most one is live.
        if (!started) {
            CrashReportingInit reporter = LocaleProvider.reporter;
            Object[] objArr = new Object[0];
            reporter.getClass();
            CrashReportingInit.log(objArr);
            BackgroundJob job = (BackgroundJob) jobState.getValue();
            if (job != null) {
                job.cancel(null);
            }
            ReloadWebViewJob reloadWebViewJob = new ReloadWebViewJob(this.reloadState, this, this.pageState, null);
            CoroutineScope rentNavigator = this.scope;
            BackgroundJob launchedJob = CoroutineLauncher.launch(rentNavigator, null, 0, reloadWebViewJob, 3);
            // The new job is stored so the next finish event can cancel it.
            jobState.setValue(launchedJob);
            return;
        }
        // A normal load finished, so a pending reload is no longer needed.
        BackgroundJob job2 = (BackgroundJob) jobState.getValue();
        if (job2 != null) {
            job2.cancel(null);
        }
        CrashReportingInit reporter2 = LocaleProvider.reporter;
        Object[] objArr2 = new Object[0];
        reporter2.getClass();
        CrashReportingInit.log(objArr2);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.pageStarted = true;
        CrashReportingInit reporter = LocaleProvider.reporter;
        Object[] objArr = new Object[0];
        reporter.getClass();
        CrashReportingInit.log(objArr);
    }
}
