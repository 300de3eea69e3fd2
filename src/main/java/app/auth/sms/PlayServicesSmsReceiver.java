/*
 * Broadcast receiver with three behaviours chosen by mode. In mode 0, from the int constructor, it
 * handles Play Services SMS retrieval broadcasts: it runs the message through yh.o_2.S and
 * yh.o_2.X and hands the result to the object made in the constructor, which is kept in callback.
 * In mode 1, registerConnectivityReceiver registers it on the app context. After a broadcast, once
 * the registrar in callback returns true from a(), it calls FirebaseMessaging.b and unregisters.
 * In mode 2, when a package broadcast names com.google.android.gms, it calls d() on the N3_2 in
 * context and then unregisterSelf.
 */
package app.auth.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import Eh.C0_2;
import Eh.I0_2;

import N7.c8_2;

import P7.N3_2;

public final class PlayServicesSmsReceiver extends BroadcastReceiver {
    public final int mode;
    public Object callback;
    public Object context;

    public PlayServicesSmsReceiver(int mode) {
        this.mode = mode;
        // Only mode 1 leaves callback and context null here. Any other value, 0 included, builds
        // the object from Eh.C_2.b(0, 2, 2) and a C0_2 wrapping it.
        switch (mode) {
            case 1:
                break;
            default:
                I0_2 codeFlow = Eh.C_2.b(0, 2, 2);
                this.callback = codeFlow;
                this.context = new C0_2(codeFlow);
                break;
        }
    }

    public PlayServicesSmsReceiver(N3_2 n3_2) {
        this.mode = 2;
        this.context = n3_2;
    }

    public void registerConnectivityReceiver() {
        // The two halves of this test are the same check, so the line is logged exactly when the
        // FirebaseMessaging tag is loggable at DEBUG (level 3).
        if (Log.isLoggable("FirebaseMessaging", 3)
                || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        c8_2 fcmLibRegistrar = (c8_2) this.callback;
        // Without a registrar nothing is registered, and context keeps its earlier value.
        if (fcmLibRegistrar != null) {
            // saving the context for unregistering later
            Context appContext = ((FirebaseMessaging) fcmLibRegistrar.d).b_4;
            this.context = appContext;
            appContext.registerReceiver(this, intentFilter);
        }
    }

    /**
     * Being synchronized, two calls run one after the other. The second sees callback already null
     * and skips unregisterReceiver, which throws IllegalArgumentException for a receiver that is
     * not registered.
     */
    public synchronized void unregisterSelf() {
        Context ctxUnreg = (Context) this.callback;
        if (ctxUnreg != null) {
            ctxUnreg.unregisterReceiver(this);
        }
        this.callback = null;
    }

    @Override
    public final void onReceive(Context context2, Intent intent) {
        switch (this.mode) {
            case 0:
                BaseBundle extras;
                // The conditions are checked left to right, so extras are read only for the
                // SMS_RETRIEVED action, and only status 0 continues.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction()) && (extras = intent.getExtras()) != null && extras.getInt("com.google.android.gms.auth.api.phone.EXTRA_STATUS") == 0) {
                    String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (message != null) {
                        "SMS message received: ".concat(message);
                        P9.c_2.g(new Object[0]);
                        String smsMessage = yh.o_2.S(message, ": ", "");
                        // An empty result delivers nothing. Otherwise yh.o_2.X is applied with 6,
                        // and that value is passed to d on the object in callback.
                        if (smsMessage.length() > 0) {
                            String code = yh.o_2.X(6, smsMessage);
                            "Phone number verification code: ".concat(code);
                            P9.c_2.g();
                            ((I0_2) this.callback).d(code);
                        }
                    }
                }
                return;
            case 1:
                c8_2 fcmLibRegistrar = (c8_2) this.callback;
                if (fcmLibRegistrar != null && fcmLibRegistrar.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)
                            || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // After this call the receiver unregisters from the context saved at
                    // registration and drops the registrar, so any later broadcast with a null
                    // callback does nothing.
                    FirebaseMessaging.b((c8_2) this.callback, 0L);
                    Context registeredContext = (Context) this.context;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(this);
                    }
                    this.callback = null;

                    return;
                }
                return;
            default:
                Uri data = intent.getData();
                // A broadcast without a data Uri compares against null and falls through to the
                // plain return.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    ((N3_2) this.context).d();
                    unregisterSelf();
                    return;
                }
                return;
        }
    }
}
