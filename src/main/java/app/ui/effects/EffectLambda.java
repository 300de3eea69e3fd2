package app.ui.effects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * A disposable effect of the platform setting helpers, by kind. Kind 5 (TimeFormatUtils) keeps
 * [state] equal to the device's 24-hour clock setting: while the effect is in the composition it
 * listens for the system's time-change broadcast, which is also sent when the rider switches
 * between the 12-hour and the 24-hour clock, and writes DateFormat.is24HourFormat(context) into
 * the state; leaving the composition unregisters the receiver.
 */
public final class EffectLambda implements Function1 {
    public final int kind;
    public final Context context;
    public final State state;

    public EffectLambda(int kind, Context context, State state) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        final Context context = this.context;
        final MutableState state = (MutableState) this.state;
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                state.setValue(Boolean.valueOf(DateFormat.is24HourFormat(context)));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_CHANGED));
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                context.unregisterReceiver(receiver);
            }
        };
    }
}
