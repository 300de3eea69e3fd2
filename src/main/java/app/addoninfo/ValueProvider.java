/*
 * Lazy value source for AddonInfoViewModel, chosen by kind. Kind 0 builds a new Compose mutable
 * state seeded from args.selected. Any other kind reads the view model's current selected value as
 * a Boolean.
 */
package app.addoninfo;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final AddonInfoViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddonInfoViewModel addonInfoViewModel = this.viewModel;
                // Wraps args.selected in a mutable state with the structural equality policy.
                return SnapshotStateKt.mutableStateOf(addonInfoViewModel.getArgs().getSelected(), SnapshotStateKt.structuralEqualityPolicy());
            // Every kind other than 0 lands here, so kind 1 and any other value behave the same.
            default:
                AddonInfoViewModel addonInfoViewModel2 = this.viewModel;
                KProperty[] properties = AddonInfoViewModel.delegatedProperties;
                addonInfoViewModel2.getClass();
                KProperty property = AddonInfoViewModel.delegatedProperties[0];
                // Reads the selected property and returns it as a Boolean.
                Boolean valueOf = Boolean.valueOf(((Boolean) addonInfoViewModel2.get_selected()).booleanValue());
                valueOf.getClass();
                return valueOf;
        }
    }

    public ValueProvider(AddonInfoViewModel addonInfoViewModel, int i) {
        this.kind = i;
        this.viewModel = addonInfoViewModel;
    }
}
