/*
 * Maps values for a FieldStateImpl according to type. Type 0 returns the text unchanged, and type
 * 1 turns a boolean flag into the current validation's suggestion or null. Any other type turns a
 * ValidationResult into whether its format is valid.
 */
package app.intercom.ui;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {
    public final int type;
    public final FieldStateImpl state;

    public StateMapper(FieldStateImpl fieldStateImpl, int type) {
        this.type = type;
        this.state = fieldStateImpl;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0: {
                String str = (String) value;
                NumericInputConfig config = this.state.config;
                return str;
            }
            case 1: {
                boolean booleanValue = (Boolean) value;
                ParamArray findSuggestion = ((ValidationResult) this.state.validation.getValue()).validate();
                // The suggestion comes through only when the flag is true and validate returns
                // non-null. With a NonBlankTextState, validate returns null, so this yields null.
                return findSuggestion == null || !booleanValue ? null : findSuggestion;
            }
            default: {
                ValidationResult result = (ValidationResult) value;
                boolean notBlank;
                if (!result.isValidFormat()) {
                    if (!result.isValidFormat()) {
                        this.state.getClass();
                    }
                    notBlank = false;
                } else {
                    notBlank = true;
                }
                return notBlank;
            }
        }
    }
}
