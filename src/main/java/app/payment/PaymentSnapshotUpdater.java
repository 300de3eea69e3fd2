/*
 * One-argument function that rewrites the payment view model's add-payment-method action, and kind
 * picks how. Kind 0 always clears it. Kinds 1, 2 and any other value strip a trailing -in-progress
 * when the Boolean argument is true, and clear the action when it is false. Every branch makes its
 * write between child.j() and i_2.p(previous) on a child from C(null, null), then calls v().c()
 * and c() on that child and returns Unit.
 */
package app.payment;

import N0.e_2;
import N0.i_2;
import N0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PaymentSnapshotUpdater implements Function1 {
    /**
     * Picks the branch in invoke; 0 and 1 differ, while 2 and every other value behave like 1.
     */
    public final int kind;
    public final PaymentMethodViewModel viewModel;

    public PaymentSnapshotUpdater(PaymentMethodViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        PaymentMethodViewModel viewModel = this.viewModel;
        int kind = this.kind;
        // The cast happens before the switch, so a non-Boolean argument throws ClassCastException
        // for every kind. Null passes the cast and fails only later, in the kinds that call
        // booleanValue.
        Boolean flag = (Boolean) value;
        switch (kind) {
            case 0: {
                InProgressSuffix companion = PaymentMethodViewModel.Companion;
                // Kind 0 ignores the flag entirely and clears the action whatever value was
                // passed.
                i_2 snapshot = p_2.k();
                e_2 mutable;
                if (snapshot instanceof e_2) {
                    mutable = (e_2) snapshot;
                } else {
                    mutable = null;
                }
                // If the value from p_2.k() is not an e_2, or C(null, null) returns a null child,
                // control reaches the IllegalStateException at the end of this case and the action
                // is left unchanged.
                if (mutable != null) {
                    e_2 child = mutable.C(null, null);
                    if (child != null) {
                        try {
                            i_2 previous = child.j();
                            try {
                                viewModel.setAddPaymentMethodAction("");
                            } finally {
                                // Runs in a finally block, so p(previous) is reached even when the
                                // setter throws. The exception then skips v().c() but still
                                // reaches child.c().
                                i_2.p(previous);
                            }
                            child.v().c();
                        } finally {
                            // child.c() is in the outer finally block, so once the child exists it
                            // runs on every path, including when v().c() throws.
                            child.c();
                        }
                        return unit;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            case 1: {
                // Unboxing here throws NullPointerException for a null argument, before any child
                // is taken.
                boolean inProgress = flag.booleanValue();
                InProgressSuffix companion = PaymentMethodViewModel.Companion;
                i_2 snapshot = p_2.k();
                e_2 mutable;
                if (snapshot instanceof e_2) {
                    mutable = (e_2) snapshot;
                } else {
                    mutable = null;
                }
                if (mutable != null) {
                    e_2 child = mutable.C(null, null);
                    if (child != null) {
                        try {
                            i_2 previous = child.j();
                            try {
                                // True keeps the base action: card-in-progress becomes card, and
                                // card stays card because the suffix check fails. False replaces
                                // the action with an empty string.
                                if (inProgress) {
                                    InProgressSuffix suffixCompanion = PaymentMethodViewModel.Companion;
                                    String current = viewModel.getAddPaymentMethodAction();
                                    suffixCompanion.getClass();
                                    // The match is case-sensitive, so card-IN-PROGRESS is kept
                                    // whole.
                                    if (StringsKt.endsWith(current, "-in-progress", false)) {
                                        current = StringsKt.removeSuffix(current, "-in-progress");
                                    }
                                    // Written back even when unchanged, so the setter runs on both
                                    // paths where the flag is true.
                                    viewModel.setAddPaymentMethodAction(current);
                                } else {
                                    viewModel.setAddPaymentMethodAction("");
                                }
                            } finally {
                                i_2.p(previous);
                            }
                            child.v().c();
                        } finally {
                            child.c();
                        }
                        return unit;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            case 2: {
                // Behaves exactly as kind 1, with the same suffix removal on true and the same
                // clearing on false.
                boolean inProgress = flag.booleanValue();
                i_2 snapshot = p_2.k();
                e_2 mutable;
                if (snapshot instanceof e_2) {
                    mutable = (e_2) snapshot;
                } else {
                    mutable = null;
                }
                if (mutable != null) {
                    e_2 child = mutable.C(null, null);
                    if (child != null) {
                        try {
                            i_2 previous = child.j();
                            try {
                                if (inProgress) {
                                    InProgressSuffix companion = PaymentMethodViewModel.Companion;
                                    String current = viewModel.getAddPaymentMethodAction();
                                    companion.getClass();
                                    // Example: action pay-in-progress with true becomes pay, and
                                    // with false it becomes an empty string.
                                    if (StringsKt.endsWith(current, "-in-progress", false)) {
                                        current = StringsKt.removeSuffix(current, "-in-progress");
                                    }
                                    viewModel.setAddPaymentMethodAction(current);
                                } else {
                                    InProgressSuffix companion = PaymentMethodViewModel.Companion;
                                    viewModel.setAddPaymentMethodAction("");
                                }
                            } finally {
                                i_2.p(previous);
                            }
                            child.v().c();
                        } finally {
                            child.c();
                        }
                        return unit;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            default: {
                // Any kind other than 0, 1 or 2 lands here and repeats the kind 1 logic.
                boolean inProgress = flag.booleanValue();
                i_2 snapshot = p_2.k();
                e_2 mutable;
                if (snapshot instanceof e_2) {
                    mutable = (e_2) snapshot;
                } else {
                    mutable = null;
                }
                if (mutable != null) {
                    e_2 child = mutable.C(null, null);
                    if (child != null) {
                        try {
                            i_2 previous = child.j();
                            try {
                                if (inProgress) {
                                    InProgressSuffix companion2 = PaymentMethodViewModel.Companion;
                                    String current = viewModel.getAddPaymentMethodAction();
                                    companion2.getClass();
                                    // Only one trailing -in-progress is removed, so
                                    // a-in-progress-in-progress becomes a-in-progress.
                                    if (StringsKt.endsWith(current, "-in-progress", false)) {
                                        current = StringsKt.removeSuffix(current, "-in-progress");
                                    }
                                    viewModel.setAddPaymentMethodAction(current);
                                } else {
                                    InProgressSuffix companion3 = PaymentMethodViewModel.Companion;
                                    viewModel.setAddPaymentMethodAction("");
                                }
                            } finally {
                                i_2.p(previous);
                            }
                            child.v().c();
                        } finally {
                            child.c();
                        }
                        return unit;
                    }
                }
                // Reached only when no child could be obtained, and the action keeps its earlier
                // value.
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
        }
    }
}
