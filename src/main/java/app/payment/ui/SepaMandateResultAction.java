/*
 * Dialog action for SepaMandateActivity. Kind 0 reports an acknowledged result and closes the
 * activity; any other kind closes it without setting a result here.
 */
package app.payment.ui;

import android.content.Intent;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SepaMandateResultAction implements Function0 {
    public final int kind;
    public final SepaMandateActivity activity;

    public SepaMandateResultAction(SepaMandateActivity sepaMandateActivity, int i) {
        this.kind = i;
        this.activity = sepaMandateActivity;
    }

    @Override
    public final Object invoke() {
        SepaMandateActivity sepaMandateActivity = this.activity;
        switch (this.kind) {
            case 0:
                // -1 is Activity.RESULT_OK. The result object goes under the extra_activity_result
                // key before finish so the launching side receives it.
                sepaMandateActivity.setResult(-1, new Intent().putExtra("extra_activity_result", com.stripe.android.paymentsheet.ui.SepaMandateResult.Acknowledged.INSTANCE));
                sepaMandateActivity.finish();
                return Unit.INSTANCE;
            default:
                sepaMandateActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
