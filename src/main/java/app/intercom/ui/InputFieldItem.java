/*
 * Wraps a NumericInputConfig and an optional supplier in a FieldStateImpl, and exposes it with its
 * AddressConfig key as an always-supported item.
 */
package app.intercom.ui;

import kotlin.jvm.functions.Function0;

public final class InputFieldItem extends ScrollableStateHolder {
    public final AddressConfig identifier;
    public final FieldStateImpl stateHolder;

    public InputFieldItem(AddressConfig addressConfig, NumericInputConfig numericInputConfig, Function0 function0) {
        super(addressConfig);
        this.identifier = addressConfig;
        // The state holder is created once here, and getState returns this same instance every
        // time.
        this.stateHolder = new FieldStateImpl(numericInputConfig, function0);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final FieldState getState() {
        return this.stateHolder;
    }

    @Override
    public final AddressConfig getIdentifier() {
        return this.identifier;
    }
}
