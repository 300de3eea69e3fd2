package app.paymentsheet.embedded;

import app.ui.state.ReadonlyStateFlow;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.model.PaymentSelection;

/**
 * Keeps the embedded payment selection in a SavedStateHandle, so it survives process death and
 * recreation.
 */
public final class EmbeddedSelectionStore {
    private static final String EMBEDDED_SELECTION_KEY = "EMBEDDED_SELECTION_KEY";
    private static final String EMBEDDED_TEMPORARY_SELECTION_KEY = "EMBEDDED_TEMPORARY_SELECTION_KEY";
    public final SavedStateHandle savedStateHandle;
    public final ReadonlyStateFlow selectionFlow;

    public EmbeddedSelectionStore(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The flow starts as null when nothing has been saved under the key yet.
        this.selectionFlow = savedStateHandle.getStateFlow(null, EMBEDDED_SELECTION_KEY);
        savedStateHandle.getStateFlow(null, EMBEDDED_TEMPORARY_SELECTION_KEY);
    }

    public final void saveSelection(PaymentSelection paymentSelection) {
        // Writing this key updates selectionFlow, because both use the same SavedStateHandle
        // entry.
        this.savedStateHandle.set(paymentSelection, EMBEDDED_SELECTION_KEY);
    }
}
