/*
 * Redraws the promo form when Compose restarts its scope. Invoked with a Composer, it calls
 * PromoScreenContent.promoForm with the seven form values captured at construction and with flags
 * derived from the stored changed value. The second argument is ignored, and the result is always
 * Unit.
 */
package promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.payment.PromoScreenContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.user.PromoInfoResponse;

/**
 * Restart lambda of PromoScreenContent.promoForm (app.ui.forms.PromoFormBlock, a class the tree
 * doesn't hold): it draws the promo form again with the captured arguments, bit 1 of the changed
 * flags forced on.
 */
public final class PromoFormRestart implements Function2 {
    public final PromoInfoResponse promoInfo;
    public final String promoCode;
    public final Function1 onPromoCodeValueChange;
    public final Function0 onSubmitClick;
    public final boolean submitButtonLoading;
    public final Function0 onBackClick;
    public final Function0 onScanClick;
    /**
     * The changed flags of the call being restarted, kept so the redraw starts from those same
     * flags.
     */
    public final int changed;

    public PromoFormRestart(PromoInfoResponse promoInfo, String promoCode, Function1 onPromoCodeValueChange, Function0 onSubmitClick, boolean submitButtonLoading, Function0 onBackClick, Function0 onScanClick, int changed) {
        this.promoInfo = promoInfo;
        this.promoCode = promoCode;
        this.onPromoCodeValueChange = onPromoCodeValueChange;
        this.onSubmitClick = onSubmitClick;
        this.submitButtonLoading = submitButtonLoading;
        this.onBackClick = onBackClick;
        this.onScanClick = onScanClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the flags; for example, a
        // stored 4 goes in as 5, while an odd value goes in unchanged.
        PromoScreenContent.promoForm(this.promoInfo, this.promoCode, this.onPromoCodeValueChange, this.onSubmitClick, this.submitButtonLoading, this.onBackClick, this.onScanClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
