/*
 * Holds the embedded sheet's payment selection in a SavedStateHandle and exposes it as the
 * StateFlow selectionFlow, which starts as null when nothing is stored.
 */
package app.paymentsheet.embedded;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.model.PaymentSelection;

public final class EmbeddedSelectionStore {
    private static final String EMBEDDED_SELECTION_KEY = "EMBEDDED_SELECTION_KEY";
    private static final String EMBEDDED_TEMPORARY_SELECTION_KEY = "EMBEDDED_TEMPORARY_SELECTION_KEY";
    public final SavedStateHandle savedStateHandle;
    public final StateFlow selectionFlow;

    public EmbeddedSelectionStore(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        this.selectionFlow = savedStateHandle.getStateFlow(EMBEDDED_SELECTION_KEY, null);
        savedStateHandle.getStateFlow(EMBEDDED_TEMPORARY_SELECTION_KEY, null);
    }

    /**
     * Writing under the key that selectionFlow reads updates that flow; passing null makes its
     * value null.
     */
    public final void saveSelection(PaymentSelection paymentSelection) {
        this.savedStateHandle.set(EMBEDDED_SELECTION_KEY, paymentSelection);
    }
}
