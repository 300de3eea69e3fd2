/*
 * Renders the promo code screen as a two-argument composable body, taking a Composer and the
 * changed flags. It draws PromoCodeScreen with the eight values captured at construction, or skips
 * the group when nothing calls for a redraw, and always returns Unit.
 */
package promo;

import androidx.compose.runtime.Composer;
import app.ui.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.user.PromoInfoResponse;

/**
 * The promo form's surface content: PromoCodeScreen with the captured texts, code and callbacks
 * (onApply is the scan button's action), skipped when nothing changed.
 */
public final class PromoCodeScreenContent implements Function2 {
    public final StringResolver stringResources;
    public final Function0 onClose;
    public final PromoInfoResponse promoInfo;
    public final String promoCode;
    public final Function1 onCodeChanged;
    public final Function0 onApply;
    public final Function0 onSubmitClick;
    public final boolean isSubmitButtonLoading;

    public PromoCodeScreenContent(StringResolver stringResources, Function0 onClose, PromoInfoResponse promoInfo, String promoCode, Function1 onCodeChanged, Function0 onApply, Function0 onSubmitClick, boolean isSubmitButtonLoading) {
        this.stringResources = stringResources;
        this.onClose = onClose;
        this.promoInfo = promoInfo;
        this.promoCode = promoCode;
        this.onCodeChanged = onCodeChanged;
        this.onApply = onApply;
        this.onSubmitClick = onSubmitClick;
        this.isSubmitButtonLoading = isSubmitButtonLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two flag bits equal 2 and the composer allows skipping: flags 2
        // with skipping on jump to the group end, while flags 3, or flags 2 with skipping off,
        // draw the screen.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Passing 0 gives no changed hints, so PromoCodeScreen checks its arguments itself.
            PromoCodeScreenKt.PromoCodeScreen(this.stringResources, this.onClose, this.promoInfo, this.promoCode, this.onCodeChanged, this.onApply, this.onSubmitClick, this.isSubmitButtonLoading, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
