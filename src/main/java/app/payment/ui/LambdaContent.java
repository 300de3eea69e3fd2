/*
 * Restart lambda for one payment-method tab. It captures every argument of
 * PaymentMethodTab.content and, when Compose invokes it with a composer, redraws the tab with
 * those same values. The int Compose supplies is only checked to be an Integer. The recomposition
 * flags come from the changed value stored at construction.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bridge.ImageFetcher;
import app.ui.payment.PaymentMethodTab;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LambdaContent implements Function2 {
    public final float width;
    public final int iconRes;
    public final String title;
    public final ImageFetcher imageFetcher;
    public final String iconUrl;
    public final boolean selected;
    public final boolean enabled;
    public final boolean tintIcon;
    public final String description;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * The caller's changed bits from the first composition. They are private because only invoke
     * reads them.
     */
    private final int changed;

    public LambdaContent(float width, int iconRes, String title, ImageFetcher imageFetcher, String iconUrl, boolean selected,
            boolean enabled, boolean tintIcon, String description, Modifier modifier, Function0 onClick, int changed) {
        this.width = width;
        this.iconRes = iconRes;
        this.title = title;
        this.imageFetcher = imageFetcher;
        this.iconUrl = iconUrl;
        this.selected = selected;
        this.enabled = enabled;
        this.tintIcon = tintIcon;
        this.description = description;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) (Integer) obj2).intValue();
        // Bit 0 is always set so the tab re-runs, and the caller's other flags are carried over.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments go back in the order they were captured, followed by the composer and the
        // updated flags.
        PaymentMethodTab.content(width, iconRes, title, imageFetcher, iconUrl, selected, enabled, tintIcon, description,
                modifier, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
