package app.support;

import app.supportselectarea.CloseSelectArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The support area sheet's dismiss, kinds 14 and 15 of the merged app.profile.EventSender: the
 * selector's close button and the back press send CloseSelectArea to the callback.
 */
public final class SupportAreaClose implements Function0 {
    public final Function1 callback;
    public final int kind;

    public SupportAreaClose(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(CloseSelectArea.INSTANCE);
        return Unit.INSTANCE;
    }
}
