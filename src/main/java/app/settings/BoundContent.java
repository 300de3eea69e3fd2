/*
 * Captures every argument of PaymentSheetScreen.show so the call can be replayed later with only a
 * Composer, as a Compose restart lambda does. invoke casts the first argument to Composer, unboxes
 * but ignores the second, and passes the stored values in the order the constructor received them.
 */
package app.settings;

import app.payment.PaymentSheetScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class BoundContent implements Function2 {
    public final Modifier modifier;
    public final EmailConfig config;
    public final payments.PaymentSheetEventSink state;
    public final Function0 onAction;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function0 content;
    public final Function1 onSelect;
    public final Function2 inner;
    public final Function1 onDismiss;
    public final Function0 header;
    public final Function0 footer;
    public final int changedFlags;
    public final int defaultFlags;

    public BoundContent(Modifier modifier, EmailConfig config, payments.PaymentSheetEventSink state, Function0 onAction, Function0 onCancel, Function0 onConfirm, Function1 onChange, Function0 content, Function1 onSelect, Function2 inner, Function1 onDismiss, Function0 header, Function0 footer, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.config = config;
        this.state = state;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.content = content;
        this.onSelect = onSelect;
        this.inner = inner;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any argument that is not a Composer fails this cast before anything is drawn, and the
        // second argument must be an Integer for the unboxing that follows.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changedFlags has its lowest bit set before it goes through
        // ComposeUtils.updateChangedFlags, while defaultFlags goes through unchanged; for example
        // a stored changedFlags of 6 is passed in as 7. Both values come from the constructor,
        // never from the int handed to invoke.
        PaymentSheetScreen.show(this.modifier, this.config, this.state, this.onAction, this.onCancel, this.onConfirm, this.onChange, this.content, this.onSelect, this.inner, this.onDismiss, this.header, this.footer, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), ComposeUtils.updateChangedFlags(this.defaultFlags));
        return kotlin.Unit.INSTANCE;
    }
}
