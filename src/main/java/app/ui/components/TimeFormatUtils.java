/*
 * Answers, inside composition, whether the device uses a 24-hour clock, keeping the answer in
 * remembered snapshot state keyed on the current Context. A DisposableEffect keyed on the same
 * context receives an EffectLambda built from the context and that state.
 */
package app.ui.components;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.platform.PlatformSupport;
import app.ui.effects.EffectLambda;
import kotlin.jvm.functions.Function1;

public abstract class TimeFormatUtils implements PlatformSupport {
  // Remembers whether the device uses the 24-hour clock for the current context.
  public static final boolean rememberIs24HourFormat(Composer composer) {
    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
    composerImpl.startReplaceGroup(1420058899);
    // The Context read from LocalContext is the key for both remembered groups and for the effect
    // below.
    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    composerImpl.startReplaceGroup(-1648770288);
    boolean contextChanged = composerImpl.changed(context);
    Object slot = composerImpl.rememberedValue();
    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    // DateFormat.is24HourFormat is queried again only on first composition or when the context
    // changes; structural equality means that storing an equal Boolean does not invalidate
    // readers.
    if (contextChanged || slot == empty) {
      slot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(DateFormat.is24HourFormat(context), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      composerImpl.updateRememberedValue(slot);
    }
    final State mutableState = (MutableState) slot;
    composerImpl.endReplaceGroup();
    composerImpl.startReplaceGroup(-1648766143);
    // The effect lambda is rebuilt when either the state object or the context instance differs
    // from last time.
    boolean keysChanged = composerImpl.changed(mutableState) | composerImpl.changedInstance(context);
    Object slot2 = composerImpl.rememberedValue();
    if (keysChanged || slot2 == empty) {
      slot2 = new EffectLambda(5, context, mutableState);
      composerImpl.updateRememberedValue(slot2);
    }
    Function1 effect = (Function1) slot2;
    composerImpl.endReplaceGroup();
    app.compat.calls.Effects.DisposableEffect(context, effect, composerImpl);
    // Reading the value subscribes this composition to the state, so any later write to it
    // recomposes callers.
    boolean is24Hour = ((Boolean) mutableState.getValue()).booleanValue();
    composerImpl.endReplaceGroup();
    return is24Hour;
  }
}
