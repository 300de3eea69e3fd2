/*
 * Composable callback that, given a Composer, calls MapComposables.MapContent again with the
 * arguments it captured: the map, click and change callbacks, content, trailing icons, and the
 * minimum and maximum widths. Only the changed flags are recomputed on each call, from the
 * captured flags; everything else is forwarded unchanged.
 */
package app.location2;

import app.ui.components.MapComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;

public final class MapOverlayLambda implements Function2 {
    public final GoogleMap $this_MapFakeSearchView;
    public final Function0 $onClick;
    public final Function1 $onChange;
    public final Function2 $content;
    public final List $trailingIcons;
    public final Function0 $trailingIcon;
    public final long $minWidth;
    public final long $maxWidth;
    public final int $flags;

    public MapOverlayLambda(GoogleMap mapScope, Function0 onClick, Function1 onChange, Function2 content, List trailingIcons, Function0 trailingIcon, long minWidth, long maxWidth, int flags) {
        this.$this_MapFakeSearchView = mapScope;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$content = content;
        this.$trailingIcons = trailingIcons;
        this.$trailingIcon = trailingIcon;
        this.$minWidth = minWidth;
        this.$maxWidth = maxWidth;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit of the captured flags, so 6 becomes 7, before
        // updateChangedFlags adjusts them for this call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        long minWidth = this.$minWidth;
        long maxWidth = this.$maxWidth;
        MapComposables.MapContent(this.$this_MapFakeSearchView, this.$onClick, this.$onChange, this.$content, this.$trailingIcons, this.$trailingIcon, minWidth, maxWidth, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
