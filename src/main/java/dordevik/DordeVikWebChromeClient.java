/*
 * Mirrors a web page's loading progress onto the progress bar held by the sheet activity. Each
 * progress callback sets the bar's visibility and its value.
 */
package dordevik;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

public final class DordeVikWebChromeClient extends WebChromeClient {
    public final FinancialConnectionsSheetLiteActivity activity;

    public DordeVikWebChromeClient(FinancialConnectionsSheetLiteActivity activity) {
        super();
        this.activity = activity;
    }

    // Shows the progress bar only while the page is still loading
    @Override
    public final void onProgressChanged(WebView view, int progress) {
        FinancialConnectionsSheetLiteActivity dordeVikSheetLiteActivity = this.activity;
        View progressView = dordeVikSheetLiteActivity.k;
        if (progressView == null) {
            progressView = null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so for example progress 40 keeps the bar shown,
        // while 100 hides it.
        progressView.setVisibility(progress < 100 ? 0 : 8);
        // The same activity field is read again as a ProgressBar so its progress value can match
        // the page's.
        ProgressBar progressBar = dordeVikSheetLiteActivity.k;
        (progressBar != null ? progressBar : null).setProgress(progress);
    }
}
