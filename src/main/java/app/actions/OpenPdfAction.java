/*
 * Two-argument callback whose constructor picks its use. The one-argument constructor sets mode 1,
 * the failure handler: it calls CrashReportingInit.init(), records the Exception with Crashlytics
 * and dispatches a toast asking the user to install a PDF viewer. The two-argument constructor
 * sets mode 0, which renders RideHistoryScreen for the view model with changed flags from 1; its
 * int argument is ignored.
 */
package app.actions;

import app.compat.bridge.RideHistoryScreenKt;

import timber.log.Timber;

import crash.CrashReportingInit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.ToastData;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import android.content.Context;

public final class OpenPdfAction implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final RideHistoryDetailsViewModel viewModel;

    public OpenPdfAction(RideHistoryDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        this.mode = 1;
    }

    public OpenPdfAction(RideHistoryDetailsViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RideHistoryScreenKt.RideHistoryScreen(this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;

            default:
                // FileOpenCoroutine passes this mode along with its StartActivity request, so it
                // receives an Exception and a Context.
                Exception exception = (Exception) obj;
                Context context = (Context) obj2;

                Timber.Forest.getClass();


                CrashReportingInit.init();

                FirebaseCrashlytics.getInstance().recordException(exception);


                this.viewModel.getNavigator().dispatch(new ToastData("Install a PDF viewer application.", 0));
                return Unit.INSTANCE;

        }
    }
}
