/*
 * A bound function reference whose fixed id picks the action each call runs. Each call casts the
 * stored receiver to JoinFleetViewModel and acts on it. Ids 12 and 14 navigate through the view
 * model's scope, 13 calls observeState, and any other id throws.
 */
package app.routes;

import app.garravex.JoinFleetViewModel;
import app.navigation.PopBackStackUpTo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The join-fleet dialog's bound view-model references, kinds 12 to 14 of the merged
 * app.routes.RouteAction: 12 and 14 (onDismissRequest) close the dialog, 13
 * (onPositiveButtonClick) submits the access code.
 */
public final class JoinFleetDialogAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once by the constructor, so an instance runs the same branch on every call.
     */
    public final int id;

    public JoinFleetDialogAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A receiver that isn't a JoinFleetViewModel fails here with ClassCastException.
        JoinFleetViewModel viewModel = (JoinFleetViewModel) this.receiver;
        switch (this.id) {
            case 12:
            case 14:
                viewModel.getScope().navigate(new PopBackStackUpTo("joinFleetRoute/{argumentPlaceholder}", true, null, false));
                return Unit.INSTANCE;
            case 13:
                viewModel.observeState();
                return Unit.INSTANCE;
            default:
                // Reached only when an id other than 12, 13 or 14 was built in.
                throw new IllegalArgumentException("No join-fleet action of kind " + this.id);
        }
    }
}
