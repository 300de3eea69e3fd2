/*
 * Stores every argument of a VehicleTypeMenu.Menu call and replays that call each time it is
 * invoked with a Composer, returning Unit.
 */
package app.intercom.ui;

import app.core.VehicleTypeMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.text.TextResource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemContent implements Function2 {
    public final boolean $isEnabled;
    public final TextResource $colorScheme;
    public final SelectableItem $currentItem;
    public final Object $itemsList;
    public final Function1 $onSelectionChanged;
    public final long $padding;
    public final long $startPadding;
    public final Function0 $shape;
    /**
     * Caller's change mask. Each invoke rebuilds it into flags instead of using it as it is.
     */
    public final int $$changed;

    public ListItemContent(boolean z, TextResource textResource, SelectableItem selectableItem, List list, Function1 function1, long j, long j2, Function0 function0, int i) {
        this.$isEnabled = z;
        this.$colorScheme = textResource;
        this.$currentItem = selectableItem;
        this.$itemsList = list;
        this.$onSelectionChanged = function1;
        // The sixth constructor argument goes to $startPadding and the seventh to $padding. Invoke
        // forwards them to Menu in that same order.
        this.$startPadding = j;
        this.$padding = j2;
        this.$shape = function0;
        this.$$changed = i;
    }

    @Override // app.functions.ComposeLambda2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only dereferenced. Bit 0 is set on $$changed before
        // updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        VehicleTypeMenu.Menu(
                this.$isEnabled,
                this.$colorScheme,
                this.$currentItem,
                (List) this.$itemsList,
                this.$onSelectionChanged,
                this.$startPadding,
                this.$padding,
                this.$shape,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
