/*
 * Serves several no-argument callbacks of the Bacs mandate confirmation activity from one class,
 * picking the behaviour by the int fixed at construction. Mode 0 reads the launch arguments from
 * the intent extras, mode 1 builds an ArgsViewModelFactory from j.getValue(), and every other mode
 * passes ActionAlpha to u().handleAction.
 */
package mandate;

import app.ui.components.CompatUtils;

import factory.ArgsViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.os.Bundle;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

public final class ActivityArgsProvider implements Function0 {
    // selects which of the activity's callbacks this instance performs
    public final int $fileMetadata;
    public final BacsMandateConfirmationActivity activity;

    public ActivityArgsProvider(BacsMandateConfirmationActivity bacsMandateConfirmationActivity, int i) {
        this.$fileMetadata = i;
        this.activity = bacsMandateConfirmationActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ActionAlpha actionAlpha = ActionAlpha.INSTANCE;
        BacsMandateConfirmationActivity bacsMandateConfirmationActivity = this.activity;
        switch (this.$fileMetadata) {
            case 0:
                int i = BacsMandateConfirmationActivity.l;
                Bundle extras = bacsMandateConfirmationActivity.getIntent().getExtras();
                // A launch with no extras bundle gives null here, which the check below turns into
                // the same error as a missing entry.
                ActivityArgs activityArgs = extras != null ? (ActivityArgs) CompatUtils.getParcelableCompat(extras, "extra_activity_args", ActivityArgs.class) : null;
                if (activityArgs != null) {
                    return activityArgs;
                }
                // Failing at once means the screen never starts with absent arguments.
                throw new IllegalStateException("Cannot start Bacs mandate confirmation flow without arguments");
            case 1:
                int i2 = BacsMandateConfirmationActivity.l;
                return new ArgsViewModelFactory(12, (ActivityArgs) bacsMandateConfirmationActivity.j.getValue());
            case 2:
                int i3 = BacsMandateConfirmationActivity.l;
                // ContentComposable uses mode 2 as the sheet's dismiss action and mode 3 as the
                // top bar's close action; both send ActionAlpha, which handleAction answers with
                // FileSaveViewModel.
                bacsMandateConfirmationActivity.u().handleAction(actionAlpha);
                return unit;
            default:
                int i4 = BacsMandateConfirmationActivity.l;
                bacsMandateConfirmationActivity.u().handleAction(actionAlpha);
                return unit;
        }
    }
}
