/*
 * Final MultiTypeHolder subclass that passes its type code straight to the superclass constructor.
 */
package app.ui.components;

import link.confirm.MultiTypeHolder;

public final class TypedDataHolder extends MultiTypeHolder {
    public TypedDataHolder(int type) {
        super(type);
    }

}
