/*
 * Holds the suspended state of SelectionViewModel.submit. Its fields keep locals and the resume
 * result across suspension, and resuming re-enters submit with this same object.
 */
package app.payment.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SelectionViewModel owner;

    public OwnerContinuation(SelectionViewModel selectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = selectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets submit see a resumed call rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return SelectionViewModel.submit(this.owner, this);
    }
}
