/*
 * A no-argument action bound to a scope and a ChatRepository. Depending on kind, it hands one task
 * to Bh.E_2.y together with that scope: a SheetCloseTask, a SuspendCallEffect or a
 * LabelledCollector. Kind 0 returns Boolean.TRUE, and the other kinds return Zg.z_2.a.
 */
package app.ui.components2;

import app.map.LabelledCollector;
import app.map.SuspendCallEffect;

public final class SheetStateAction implements ph.a_2 {
    public final int kind;
    public final Gh.c_2 $scope;
    public final ChatRepository $sheetState;

    public SheetStateAction(final Gh.c_2 scope, final ChatRepository sheetState, final int kind) {
        this.kind = kind;
        this.$scope = scope;
        this.$sheetState = sheetState;
    }

    /**
     * This two-argument form always sets kind 0, the close action.
     */
    public SheetStateAction(final ChatRepository sheetState, final Gh.c_2 scope) {
        this.kind = 0;
        this.$sheetState = sheetState;
        this.$scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final ChatRepository $sheetState = this.$sheetState;
                // Only close when the state accepts the Closed value.
                if ((Boolean) $sheetState.draggableState.confirmValueChange.invoke(SheetPosition.Closed)) {
                    // Each task is built with the sheet state and null, and Bh.E_2.y receives the
                    // same null, 0 and 3 around it for every kind.
                    Bh.E_2.y(this.$scope, null, 0, new SheetCloseTask($sheetState, null), 3);
                    return Boolean.TRUE;
                }
                return Boolean.TRUE;
            }
            case 1: {
                Bh.E_2.y(this.$scope, null, 0, new SuspendCallEffect(this.$sheetState, null), 3);
                return Zg.z_2.a;
            }
            // Any kind other than 0 or 1 runs the LabelledCollector task.
            default: {
                Bh.E_2.y(this.$scope, null, 0, new LabelledCollector(this.$sheetState, null), 3);
                return Zg.z_2.a;
            }
        }
    }
}
