/*
 * Recomposition callback that holds every argument of one VehicleLockSection.render call and
 * replays it with the Composer it receives. The constructor only stores values. invoke derives two
 * flag ints from width and height and passes them, after the stored values in a fixed order, as
 * the last arguments.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.StringResolver;
import app.ui.payment.VehicleLockSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapLayerBinder implements Function2<Composer, Integer, Unit> {
    public final String caption;
    public final Function0 endProvider;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Not read as a size anywhere here; invoke uses it only as the input to the first
     * updateChangedFlags call.
     */
    public final int width;

    public final Function1 onClick;
    public final long duration;
    public final StringResolver source;
    public final long timeout;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl title;
    public final Function0 labelProvider;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl subtitle;
    public final BottomBadge style;
    public final Function1 action;
    public final String tag;
    public final Function0 startProvider;

    /**
     * Used only as the input to the second updateChangedFlags call, unchanged.
     */
    public final int height;

    public MapLayerBinder(StringResolver source, androidx.compose.runtime.internal.ComposableLambdaImpl title, Function0 labelProvider, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl subtitle, long timeout, long duration, String tag, Function1 onClick, String caption, BottomBadge style, Function1 action, boolean visible, Function0 startProvider, Function0 endProvider, int width, int height) {
        this.source = source;
        this.title = title;
        this.labelProvider = labelProvider;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.timeout = timeout;
        this.duration = duration;
        this.tag = tag;
        this.onClick = onClick;
        this.caption = caption;
        this.style = style;
        this.action = action;
        this.visible = visible;
        this.startProvider = startProvider;
        this.endProvider = endProvider;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on width before the conversion: width 0 goes in as 1, width 6 goes in as 7.
        int capturedViewInternal = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        int capturedViewInternal2 = RecomposeScopeImplKt.updateChangedFlags(this.height);
        // The argument order must match render's parameters exactly, because several neighbours
        // share a type (three Function0, two Function1, two long, two String and two boolean
        // values), so a swap would still compile.
        VehicleLockSection.render(this.source, this.title, this.labelProvider, this.enabled, this.subtitle, this.timeout, this.duration, this.tag, this.onClick, this.caption, this.style, this.action, this.visible, this.startProvider, this.endProvider, composer, capturedViewInternal, capturedViewInternal2);
        return Unit.INSTANCE;
    }
}
