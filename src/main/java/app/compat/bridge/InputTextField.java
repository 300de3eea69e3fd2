package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile.ProfileFieldsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the app's app.ui.input.InputTextField (a Kotlin composable) for compiled Compose
 * written in Kotlin, which passes the composer itself; they go through the profile's PhoneField,
 * which names its arguments.
 */
public final class InputTextField {
    private InputTextField() {
    }

    /**
     * The one-line field given its value, change handler, modifier (null: none), enabled flag and
     * label, shown while the field is empty; the keyboard is the default one and the other
     * arguments are always-empty slots of the compiled call.
     */
    public static void InputTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, Object p4, Function2 label, Object p6, Object p7, boolean p8, Object p9, Object p10, Object p11, boolean p12, int p13, int p14, Object p15, Object p16, Composer composer, int changed, int changed1, int defaults) {
        ProfileFieldsKt.PhoneField(value, onValueChange, modifier == null ? Modifier.Companion : modifier, label, enabled, composer, 0);
    }
}
