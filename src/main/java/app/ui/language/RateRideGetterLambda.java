/*
 * Supplies a LanguageViewModel value on demand: variant 0 returns initialState(), every other
 * variant returns initialDialog().
 */
package app.ui.language;

import kotlin.jvm.functions.Function0;

public final class RateRideGetterLambda implements Function0 {
    public final int variant;
    public final LanguageViewModel viewModel;

    public RateRideGetterLambda(LanguageViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    public final Object invoke() {

        final int variant = this.variant;
        LanguageViewModel languageVM = (LanguageViewModel) this.viewModel;
        // Only 0 is tested, so any nonzero variant, negative ones included, lands in the
        // initialDialog branch; the delegatedProperties reads do not affect the result.
        switch (variant) {
            case 0:
                app.reflect.ReflectMember[] reflectMemberArr = LanguageViewModel.delegatedProperties;
                return languageVM.initialState();
            default:
                app.reflect.ReflectMember[] reflectMemberArr2 = LanguageViewModel.delegatedProperties;
                return languageVM.initialDialog();
        }
    }
}
