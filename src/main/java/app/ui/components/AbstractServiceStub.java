/*
 * Abstract binder stub that also implements ServiceCallback and passes 0 to the StubBase
 * constructor.
 */
package app.ui.components;

import binder.StubBase;

public abstract class AbstractServiceStub extends StubBase implements ServiceCallback {
    public static final int PROTOCOL_VERSION = 0;

    protected AbstractServiceStub() {
        super(0);
    }
}
