package app.profile;

import app.coroutines.LinkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The legal documents dialog's bound references to LinkViewModel.onDismissRequest, kinds 26 (the
 * dialog dismissed) and 27 (its close button) of the merged app.paging.ReceiverAction: both pop
 * legalDocsRoute.
 */
public final class LegalDocsDismiss extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public LegalDocsDismiss(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((LinkViewModel) this.receiver).onDismissRequest();
        return Unit.INSTANCE;
    }
}
