/*
 * Callback with three behaviours chosen by mode. Mode 0 passes its index and the received text to
 * the ph.d_2 payload. Mode 1 passes the index to m6_2.d. Mode 2 starts a SecondsCountdownTimer
 * built from index and the e0_2 state, then returns an H0_2 that holds it.
 */
package app.auth.sms;

import A0.H0_2;

import D0.e0_2;

import N7.m6_2;

import U0.g_2;

import Zg.z_2;

import android.os.CountDownTimer;

import app.taxi.lookingdriver.SecondsCountdownTimer;

import kotlin.jvm.functions.Function1;

public final class TimerStartFunction implements Function1 {
    public final int index;
    public final int mode;
    public final Object payload;

    /**
     * This constructor takes its mode from the caller, so it can also build mode 2, as long as the
     * payload is an e0_2.
     */
    public TimerStartFunction(int index, int mode, Object obj) {
        this.mode = mode;
        this.payload = obj;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    String text = (String) obj;
                    Integer position = this.index;
                    ((ph.d_2) this.payload).invoke(position, text);
                    return z_2.a;
                }
            case 1:
                m6_2.d((g_2) this.payload, this.index);
                return z_2.a;
            default:
                {
                    e0_2 state = (e0_2) this.payload;
                    CountDownTimer timer = new SecondsCountdownTimer(this.index, state);
                    // The timer is started before it is wrapped, so it keeps running even if the
                    // returned H0_2 is dropped.
                    timer.start();
                    return new H0_2(13, timer);
                }
        }
    }

    public TimerStartFunction(int index, e0_2 state) {
        this.mode = 2;
        this.index = index;
        this.payload = state;
    }
}
