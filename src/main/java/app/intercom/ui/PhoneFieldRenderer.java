/*
 * Recomposition lambda that re-renders the phone field by passing its captured values to
 * PhoneFieldLayout.layout with the composer it is given. Because the values are held as fields,
 * the runtime can call it again later with only a composer and a flags integer.
 */
package app.intercom.ui;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PhoneFieldRenderer implements Function2 {
    public final PhoneNumberFormatter state;
    public final boolean enabled;
    public final int imeAction;
    public final Modifier modifier;
    public final Function1 onChange;
    public final int minLines;
    public final int maxLines;
    public final FocusRequester focusRequester;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int keyboardFlags;
    public final int visualFlags;

    public PhoneFieldRenderer(PhoneNumberFormatter phoneNumberFormatter, boolean z, int i, Modifier modifier, Function1 function1, int i2, int i3, FocusRequester focusRequester, boolean z2, boolean z3, int i4, int i5) {
        this.state = phoneNumberFormatter;
        this.enabled = z;
        this.imeAction = i;
        this.modifier = modifier;
        this.onChange = function1;
        this.minLines = i2;
        this.maxLines = i3;
        this.focusRequester = focusRequester;
        this.readOnly = z2;
        this.singleLine = z3;
        this.keyboardFlags = i4;
        this.visualFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // keyboardFlags, with its lowest bit forced on, goes through updateChangedFlags and is
        // passed to layout right after the composer. visualFlags goes through unchanged as the
        // final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.keyboardFlags | 1);
        PhoneFieldLayout.layout(this.state, this.enabled, this.imeAction, this.modifier, this.onChange, this.minLines, this.maxLines, this.focusRequester, this.readOnly, this.singleLine, composer, updateChangedFlags, this.visualFlags);
        return Unit.INSTANCE;
    }
}
