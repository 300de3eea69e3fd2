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
    D0.q_2 composerImpl = (D0.q_2) composer;
    composerImpl.V(1420058899);
    Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
    composerImpl.V(-1648770288);
    boolean contextChanged = composerImpl.f(context);
    Object slot = composerImpl.L();
    D0.V_2 empty = D0.l_2.a;
    // A new state is built only when the context check reports a change or the slot still holds
    // the empty marker; otherwise the stored one is reused.
    if (contextChanged || slot == empty) {
      slot = D0.d_2.R(DateFormat.is24HourFormat(context), D0.V_2.f);
      composerImpl.f0(slot);
    }
    final State mutableState = (MutableState) slot;
    composerImpl.p(false);
    composerImpl.V(-1648766143);
    boolean keysChanged = composerImpl.f(mutableState) | composerImpl.h(context);
    Object slot2 = composerImpl.L();
    // The effect follows the same rule, keyed on both the state and the context.
    if (keysChanged || slot2 == empty) {
      slot2 = new EffectLambda(5, context, mutableState);
      composerImpl.f0(slot2);
    }
    Function1 effect = (Function1) slot2;
    composerImpl.p(false);
    D0.d_2.e(context, effect, composerImpl);
    // The slot must hold a Boolean state, or the cast fails.
    boolean is24Hour = ((Boolean) mutableState.getValue()).booleanValue();
    composerImpl.p(false);
    return is24Hour;
  }
}
