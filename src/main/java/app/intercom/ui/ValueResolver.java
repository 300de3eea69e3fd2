/*
 * Maps values against an InputController in one of four ways picked by variant. It can resolve a
 * token, turn a token into a display label, choose which validation error to show, or decide
 * whether an input counts as acceptable.
 */
package app.intercom.ui;

import com.stripe.android.core.strings.ResolvableStringUtilsKt;
import com.stripe.android.core.strings.ResolvableString;

import kotlin.jvm.functions.Function1;

public final class ValueResolver implements Function1 {
    // Selects which mapping invoke performs.
    public final int variant;
    public final InputController controller;

    public ValueResolver(InputController inputController, int i) {
        this.variant = i;
        this.controller = inputController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                String token = (String) obj;
                return this.controller.resolver.resolve(token);
            }
            case 1: {
                String token = (String) obj;
                Function1 labelProvider = this.controller.labelProvider;
                ResolvableString label;
                // A null provider or a null label from it falls back to resolvableString of the raw token.
                if (labelProvider != null) {
                    label = (ResolvableString) labelProvider.invoke(token);
                    if (label != null) {
                        return label;
                    }
                }
                label = ResolvableStringUtilsKt.resolvableString(token, new Object[0]);
                return label;
            }
            case 2: {
                boolean show = (Boolean) obj;
                // The error comes from the controller's current validation state, not from the
                // argument. When show is false the result is null even if an error exists.
                ValidationError error = ((InputValidation) this.controller.validationState.getValue()).getError();
                return error == null || !show ? null : error;
            }
            default: {
                InputValidation validation = (InputValidation) obj;
                // Example: an empty, invalid input gives true on an optional controller and false
                // on a required one. A valid input always gives true.
                return validation.isValid() || !validation.isValid() && this.controller.optional && validation.isEmpty();
            }
        }
    }
}
