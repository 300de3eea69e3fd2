/*
 * Recomposition callback that holds every argument of one RideScreenKt.RideScreen call and replays
 * it with the Composer it receives. The constructor only stores values. invoke derives two flag
 * ints from width and height and passes them, after the stored values in a fixed order, as the
 * last arguments.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.StringResolver;
import app.ui.payment.RideScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarkerLayerBinder implements Function2<Composer, Integer, Unit> {
    public final String primaryText;
    public final String secondaryText;
    public final Function0 startProvider;
    public final boolean enabled;

    public final boolean selected;

    public final boolean visible;
    public final Function0 labelProvider;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl title;
    public final StringResolver source;
    public final String tag;
    /**
     * Used only as the input to the second updateChangedFlags call, unchanged.
     */
    public final int height;
    public final Function0 endProvider;
    public final Function0 badgeProvider;
    public final BottomBadge style;
    public final String subtitle;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl label;
    public final Function1 onClick;
    /**
     * Not read as a size anywhere here; invoke uses it only as the input to the first
     * updateChangedFlags call.
     */
    public final int width;

    public MarkerLayerBinder(StringResolver source, androidx.compose.runtime.internal.ComposableLambdaImpl title, Function1 onClick, String subtitle, androidx.compose.runtime.internal.ComposableLambdaImpl label, Function0 labelProvider, boolean enabled, boolean selected, Function0 badgeProvider, BottomBadge style, boolean visible, String tag, Function0 startProvider, String primaryText, String secondaryText, Function0 endProvider, int width, int height) {
        this.source = source;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.label = label;
        this.labelProvider = labelProvider;
        this.enabled = enabled;
        this.selected = selected;
        this.badgeProvider = badgeProvider;
        this.style = style;
        this.visible = visible;
        this.tag = tag;
        this.startProvider = startProvider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.endProvider = endProvider;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on width before the conversion: width 0 goes in as 1, width 4 goes in as 5.
        int capturedViewInternal = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        int capturedViewInternal2 = RecomposeScopeImplKt.updateChangedFlags(this.height);
        // The order must match RideScreen's parameters exactly: four Function0, four String and
        // three boolean values sit among the arguments, so a swap between same-typed ones would
        // still compile.
        RideScreenKt.RideScreen(this.source, this.title, this.onClick, this.subtitle, this.label, this.labelProvider, this.enabled, this.selected, this.badgeProvider, this.style, this.visible, this.tag, this.startProvider, this.primaryText, this.secondaryText, this.endProvider, composer, capturedViewInternal, capturedViewInternal2);
        return Unit.INSTANCE;
    }
}
