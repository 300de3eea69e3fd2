package app.config2;

import Ae.j_2;

import Vc.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Kind 0 tells whether the first value starts with "pk_live", kind 1 returns the second value, and
 * any other kind returns the first value.
 */
public final class ConfigValueSupplier implements Function0 {

    public final int kind;

    public final j_2 configurationProvider;

    public ConfigValueSupplier(j_2 configurationProvider, int i10) {
        this.kind = i10;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object invoke() {
        int i10 = this.kind;
        j_2 provider = this.configurationProvider;
        switch (i10) {
            case 0:
                // The match is case-sensitive because the last argument is false.
                return Boolean.valueOf(StringsKt.startsWith(((q_2) provider.get()).a, "pk_live", false));
            case 1:
                return ((q_2) provider.get()).b;
            default:
                return ((q_2) provider.get()).a;
        }
    }
}
