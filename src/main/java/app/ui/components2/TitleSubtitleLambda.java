/*
 * Stores a title, a subtitle and a click callback, and replays one of four composables with them,
 * chosen by variant. Variant 0 replays CardComponents.showLabelledRow, 1
 * CameraComposables.renderTitleRow, 2 RentCalendarKt.LabeledRow, and any other value
 * PaymentSheets.renderSheet. Every branch passes updateChangedFlags(1) as the changed mask,
 * followed by the composer, title, subtitle and onClick in that order.
 */
package app.ui.components2;

import app.core.CameraComposables;
import app.ui.components.CardComponents;
import app.ui.payment.PaymentSheets;
import app.ui.payment.RentCalendarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

// Restart callback shared by several title/subtitle composables, chosen by variant.
public final class TitleSubtitleLambda implements Function2 {

    public final int variant;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * variant is the last parameter and may be any int. Values above 2, and negative values, all
     * select renderSheet.
     */
    public TitleSubtitleLambda(String title, String subtitle, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The changed argument is only cast to Number. Each branch builds its own mask from the
        // constant 1.
        switch (currentVariant) {
            case 0:
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                CardComponents.showLabelledRow(updateChangedFlags, composer, this.title, this.subtitle, this.onClick);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                CameraComposables.renderTitleRow(updateChangedFlags2, composer, this.title, this.subtitle, this.onClick);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(1);
                RentCalendarKt.LabeledRow(updateChangedFlags3, composer, this.title, this.subtitle, this.onClick);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags4 = ComposeUtils.updateChangedFlags(1);
                PaymentSheets.renderSheet(updateChangedFlags4, composer, this.title, this.subtitle, this.onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0 and takes onClick before subtitle, the reverse of the other constructor's
     * order.
     */
    public TitleSubtitleLambda(String title, Function0 onClick, String subtitle, int flags) {
        this.variant = 0;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
    }
}
