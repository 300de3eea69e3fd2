/*
 * Final-field holder for the embedded config, selection store and sheet delegate. FactoryProvider
 * branch 0 builds it, and SwitchSupplier branch 0 reads the current selection through
 * selectionState.
 */
package app.paymentsheet.embedded;

import app.delegate.SheetDelegate;
import app.embedded.EmbeddedConfig;

public final class SheetDependencies {
    public final EmbeddedConfig config;
    public final EmbeddedSelectionStore selectionState;
    public final SheetDelegate sheetDelegate;

    public SheetDependencies(EmbeddedConfig embeddedConfig, EmbeddedSelectionStore embeddedSelectionStore, SheetDelegate sheetDelegate) {
        this.config = embeddedConfig;
        this.selectionState = embeddedSelectionStore;
        this.sheetDelegate = sheetDelegate;
    }
}
