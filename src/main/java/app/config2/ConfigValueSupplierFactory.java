/*
 * Dagger factory that wraps the same provider in a ConfigValueSupplier and translates its own kind
 * into the supplier's: 0 stays 0, 1 becomes 2 (the publishable key) and any other value becomes 1
 * (the account id).
 */
package app.config2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigValueSupplierFactory implements Factory {

    public final int kind;

    public final Provider configurationProvider;

    public ConfigValueSupplierFactory(Provider configurationProvider, int i10) {
        this.kind = i10;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        int i10 = this.kind;
        Provider provider = this.configurationProvider;
        switch (i10) {
            case 0:
                return new ConfigValueSupplier(provider, 0);
            case 1:
                return new ConfigValueSupplier(provider, 2);
            default:
                return new ConfigValueSupplier(provider, 1);
        }
    }
}
