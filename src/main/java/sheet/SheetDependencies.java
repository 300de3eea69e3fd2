/*
 * Holds a SheetPresenter and a MutableState together; both references are final and set only in
 * the constructor.
 */
package sheet;

import runtime.MutableState;

import presenter.SheetPresenter;

public final class SheetDependencies {
    public final SheetPresenter presenter;
    public final MutableState state;

    public SheetDependencies(SheetPresenter sheetPresenter, MutableState mutableState) {
        this.presenter = sheetPresenter;
        this.state = mutableState;
    }
}
