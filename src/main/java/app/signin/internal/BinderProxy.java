/*
 * Passes a remote binder, interface descriptor and code unchanged to the base binder proxy.
 */
package app.signin.internal;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class BinderProxy extends BaseBinderProxy {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
