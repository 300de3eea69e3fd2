/*
 * Composable content for SepaMandateActivity, built in three nested layers chosen by kind. The
 * default kind wraps everything in PaymentTheme. Kind 1 draws a sheet scaffold whose dismissal
 * finishes the activity. Kind 0 draws the mandate dialog with one action that sets the
 * acknowledged result and one that only finishes. Each outer layer creates the next inner layer as
 * a composable lambda carrying the activity and mandate text. A layer skips its work when the
 * change bits say its inputs are unchanged and the composer is skipping.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compose.ComposableLambdaFactory;
import app.payment.theme.PaymentTheme;
import app.ui.payment.PaymentScaffold;
import app.ui.payment.RepeatKt;
import app.ui.payment.SepaMandateDialogKt;
import app.ui.picker.PickerState;
import app.map.ScreenActionReference;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SepaMandateContent implements Function2 {
    public final int kind;
    public final SepaMandateActivity activity;
    public final String mandateText;

    public SepaMandateContent(SepaMandateActivity sepaMandateActivity, String str, int i) {
        this.kind = i;
        this.activity = sepaMandateActivity;
        this.mandateText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        int i = this.kind;

        SepaMandateActivity sepaMandateActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Content runs unless the low two change bits equal 2 and the composer can skip;
                // in that case the group is skipped to its end.
                if ((intValue & 3) != 2 || !composerImpl2.getSkipping()) {
                    composerImpl2.startReplaceableGroup(-3848641);
                    // The acknowledge action is remembered per activity: a new one is made only
                    // when the activity changed or nothing is stored yet.
                    boolean changed = composerImpl2.changed(sepaMandateActivity);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SepaMandateResultAction(sepaMandateActivity, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl2.end(false);
                    composerImpl2.startReplaceableGroup(-3836662);
                    boolean changed2 = composerImpl2.changed(sepaMandateActivity);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Remembered in the same way; this action only finishes.
                        rememberedValue2 = new SepaMandateResultAction(sepaMandateActivity, 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composerImpl2.end(false);
                    SepaMandateDialogKt.SepaMandateDialog(0, composerImpl2, this.mandateText, function0, function02);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    PickerState rememberPickerState = RepeatKt.rememberPickerState(null, composer2, 3);
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.startReplaceableGroup(-934017577);
                    boolean changed3 = composerImpl3.changed(sepaMandateActivity);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // A callable reference to the activity's finish, remembered until the
                        // activity changes.
                        ScreenActionReference finishReference = new ScreenActionReference(0, sepaMandateActivity, SepaMandateActivity.class, "finish", "finish()V", 0, 22);
                        composerImpl3.updateRememberedValue(finishReference);
                        rememberedValue3 = finishReference;
                    }
                    KFunction functionReference = (KFunction) rememberedValue3;
                    composerImpl3.end(false);
                    // Dismissing the sheet calls finish; the sheet body is a kind 0 layer made by
                    // the two-argument constructor.
                    PaymentScaffold.Sheet(rememberPickerState, null, (Function0) functionReference, ComposableLambdaFactory.create(-380837143, composerImpl3, new SepaMandateContent(this.mandateText, sepaMandateActivity)), composerImpl3, 3080);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                composerImpl = (ComposerImpl) composer3;
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    // Themes a kind 1 layer built with the same activity and text.
                    PaymentTheme.Theme(null, null, null, ComposableLambdaFactory.create(-620021374, composer3, new SepaMandateContent(sepaMandateActivity, this.mandateText, 1)), composer3, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the kind 0 dialog layer; its arguments come in the reverse order of the
     * three-argument constructor.
     */
    public SepaMandateContent(String str, SepaMandateActivity sepaMandateActivity) {
        this.kind = 0;
        this.mandateText = str;
        this.activity = sepaMandateActivity;
    }
}
