/*
 * Holds every argument of one RecomposeRenderer.render call so that the call can be repeated later
 * from a composer. Each invocation passes the same captured values plus the given composer, and
 * recomputes the changed flags from the stored $$changed.
 */
package app.taxi3;

import app.core.RecomposeRenderer;

import app.ui.components2.FlowHolder;

import app.strings.StringResolver;

import app.compose.ComposeContext;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final StringResolver state;

    public final FlowHolder stateFlowHolder;

    public final PlaceListItem placeItem;

    public final Function1 selectedValue;

    public final int index;

    public final Function0 onClick;

    public final Function0 entries;

    public final int size;

    public final int limit;

    public final Function0 trailing;

    public final boolean enabled;

    public final int $$changed;

    /**
     * The PlaceListItem parameter named loadFailed is stored as placeItem and passed to render in
     * that position.
     */
    public RecomposeWrapper(StringResolver state, FlowHolder stateFlowHolder, PlaceListItem loadFailed, Function1 selectedValue, int i, Function0 onClick, Function0 entries, int i2, int i3, Function0 trailing, boolean z, int i4) {
        this.state = state;
        this.stateFlowHolder = stateFlowHolder;
        this.placeItem = loadFailed;
        this.selectedValue = selectedValue;
        this.index = i;
        this.onClick = onClick;
        this.entries = entries;
        this.size = i2;
        this.limit = i3;
        this.trailing = trailing;
        this.enabled = z;
        this.$$changed = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // ORs in bit 0 before updateChangedFlags, so the lowest bit is set whatever was stored; a
        // stored 4 becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 function0 = this.trailing;
        RecomposeRenderer.render(this.state, this.stateFlowHolder, this.placeItem, this.selectedValue, this.index, this.onClick, this.entries, this.size, this.limit, function0, this.enabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
