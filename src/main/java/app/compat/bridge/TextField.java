package app.compat.bridge;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls of androidx.compose.material.TextFieldKt.TextField for compiled Compose written in Kotlin,
 * which passes the composer itself. The call leaves out readOnly, trailingIcon and
 * interactionSource (always their defaults there); its masks count the library's own places:
 * value 0, onValueChange 1, modifier 2, enabled 3, readOnly 4, textStyle 5, label 6, placeholder 7,
 * leadingIcon 8, trailingIcon 9, isError 10, visualTransformation 11, keyboardOptions 12,
 * keyboardActions 13, singleLine 14, maxLines 15, minLines 16, interactionSource 17, shape 18,
 * colors 19.
 */
public final class TextField {
    private TextField() {
    }

    /** TextField(value: String, ...) with its error flag. */
    public static void TextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        int mask = defaults | (1 << 4) | (1 << 9) | (1 << 17);
        TextFieldKt.TextField(value, onValueChange, modifier, enabled, false, textStyle, label, placeholder, leadingIcon, null, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, shape, colors, composer, changed, changed1, mask);
    }
}
