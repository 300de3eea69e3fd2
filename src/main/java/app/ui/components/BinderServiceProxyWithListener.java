/*
 * Concrete E7.a_2 subclass that is also typed as RemoteServiceInterface; its constructor passes
 * binder, string and int straight to the superclass.
 */
package app.ui.components;

import android.os.IBinder;

public final class BinderServiceProxyWithListener extends E7.a_2 implements RemoteServiceInterface
{
    public BinderServiceProxyWithListener(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
