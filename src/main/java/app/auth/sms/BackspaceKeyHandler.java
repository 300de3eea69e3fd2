/*
 * Key-event callback for a row of one-character fields that reacts only to the delete key. The
 * constructor that built it sets mode: the Character form gives 0 and the String form gives 1.
 * Mode 0 clears the previous field through the callback when this field holds no character, and it
 * always returns false. Mode 1 passes the index to m6_2.d when the text is empty and returns true;
 * otherwise it returns false.
 */
package app.auth.sms;

import N7.m6_2;

import O7.I2_2;

import U0.g_2;

import g1.b;
import g1.c_2;

import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

public final class BackspaceKeyHandler implements Function1 {
    public final int mode;
    public final int index;
    public final Object input;
    public final Object callback;

    public BackspaceKeyHandler(int index, Character input, ph.d_2 callback) {
        this.mode = 0;
        this.index = index;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                if (I2_2.a(((b) obj).a.getKeyCode()) == I2_2.a(KeyEvent.KEYCODE_DEL)) {
                    int position = this.index;
                    // an empty field moves the deletion to the previous one
                    if (position > 0 && this.input == null) {
                        position--;
                        Integer previous = position;
                        ((ph.d_2) this.callback).invoke(previous, "");
                    }
                }
                return Boolean.FALSE;
            default:
                {
                    KeyEvent event = ((b) obj).a;
                    boolean handled;
                    // All three tests must pass: c_2.c must give 2, the key must be delete, and
                    // the text must be empty. The cast means mode 1 needs input to be a String.
                    if (c_2.c(event) == 2 && event.getKeyCode() == KeyEvent.KEYCODE_DEL && ((String) this.input).length() == 0) {
                        m6_2.d((g_2) this.callback, this.index);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    public BackspaceKeyHandler(String input, g_2 callback, int index) {
        this.mode = 1;
        this.input = input;
        this.callback = callback;
        this.index = index;
    }
}
