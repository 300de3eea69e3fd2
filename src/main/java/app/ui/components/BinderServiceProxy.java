/*
 * Concrete E7.a_2 subclass whose constructor hands binder, string and int straight to the
 * superclass.
 */
package app.ui.components;

import android.os.IBinder;

public final class BinderServiceProxy extends E7.a_2
{
    public BinderServiceProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
