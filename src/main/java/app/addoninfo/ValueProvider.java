package app.addoninfo;

import D0.V_2;
import D0.d_2;

import kotlin.jvm.functions.Function0;

import app.reflect.KProperty;

/**
 * Supplier for the view model; kind 0 gives the initial value, any other kind gives the current
 * selected flag.
 */
public final class ValueProvider implements Function0 {
    public final int kind;
    public final AddonInfoViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddonInfoViewModel addonInfoViewModel = this.viewModel;
                // Wraps args.initialValue with the V_2.f policy through d_2.R.
                return d_2.R(addonInfoViewModel.args.initialValue, V_2.f);
            default:
                AddonInfoViewModel addonInfoViewModel2 = this.viewModel;
                KProperty[] properties = AddonInfoViewModel.delegatedProperties;
                addonInfoViewModel2.getClass();
                KProperty property = AddonInfoViewModel.delegatedProperties[0];
                // Reads the selected delegate and returns it as a Boolean; a null stored value
                // would throw on unboxing.
                Boolean valueOf = Boolean.valueOf(((Boolean) addonInfoViewModel2.selected.c0(addonInfoViewModel2)).booleanValue());
                valueOf.getClass();
                return valueOf;
        }
    }

    public ValueProvider(AddonInfoViewModel addonInfoViewModel, int i) {
        this.kind = i;
        this.viewModel = addonInfoViewModel;
    }
}
