package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.profile.ProfileFieldsKt;
import app.ui.StringResolver;
import app.ui.util.TextFieldState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the profile screen's Kotlin composables (app.profile.ProfileFields.kt) for compiled
 * Compose, which passes the composer itself: the name and e-mail fields, the marketing consent
 * row and the menu rows.
 */
public final class ProfileFields {
    private ProfileFields() {
    }

    /** The name field; its changed flags and the composer come first. */
    public static void NameField(int changed, Composer composer, String label, String value, Function1 onValueChange) {
        ProfileFieldsKt.NameField(label, value, onValueChange, composer, 0);
    }

    /** The e-mail field, marked as wrong while [isError]. */
    public static void EmailField(String label, String value, Function1 onValueChange, boolean isError, Composer composer, int changed) {
        ProfileFieldsKt.EmailField(label, value, onValueChange, isError, composer, 0);
    }

    /** The marketing consent row: its text, the checkbox state and handler, enabled, saving. */
    public static void MarketingCheckbox(String text, boolean checked, Function1 onCheckedChange, boolean enabled, boolean loading, Composer composer, int changed) {
        ProfileFieldsKt.MarketingCheckbox(text, checked, onCheckedChange, enabled, loading, composer, 0);
    }

    /**
     * A menu row given its title, title color (bit 1 of the mask: the text color), action and
     * icon (bit 5 of the mask: none); the other arguments are always-empty slots of the compiled
     * call.
     */
    public static void MenuItem(String title, long titleColor, Function0 onClick, boolean p3, boolean p4, Function2 icon, Object p6, long p7, Object p8, long p9, Object p10, Composer composer, int changed, int changed1, int defaults) {
        ProfileFieldsKt.ProfileMenuItem(title, (defaults & 2) != 0 ? app.compat.calls.Color.getUnspecified() : titleColor, onClick, (defaults & 32) != 0 ? null : icon, composer, 0);
    }

    /** A menu row whose title color is given as a Color. */
    public static void MenuItem(String title, androidx.compose.ui.graphics.Color titleColor, Function0 onClick, boolean p3, boolean p4, Function2 icon, Object p6, long p7, Object p8, long p9, Object p10, Composer composer, int changed, int changed1, int defaults) {
        MenuItem(title, app.compat.calls.Color.getValue(titleColor), onClick, p3, p4, icon, p6, p7, p8, p9, p10, composer, changed, changed1, defaults & ~2);
    }

    /**
     * The profile's content given its 25 values in the order of ProfileFieldsKt.ProfileContent; the
     * changed flags and the defaults mask of the compiled call are the composable's own (every
     * value is given).
     */
    public static void ProfileContent(StringResolver strings, boolean isLoading, boolean saveEnabled, boolean saveLoading, Function0 onSaveClick, String name, Function1 onNameChanged, TextFieldState emailState, Function1 onEmailChanged,
            String phone, boolean questionnaireEnabled, boolean showDocumentVerification, Function1 onNavigate, boolean showMarketing, boolean marketingChecked, boolean marketingEnabled, Function0 onBackClick, boolean showDeleteCard, Function0 onLanguageClick, Function0 onLegalClick, Function0 onDeleteCardClick, Function0 onLogoutClick, Function0 onDeleteAccountClick, Function1 onMarketingChanged, boolean marketingLoading,
            Composer composer, int changed, int changed1, int defaults) {
        ProfileFieldsKt.ProfileContent(strings, isLoading, saveEnabled, saveLoading, onSaveClick, name, onNameChanged, emailState, onEmailChanged, phone, questionnaireEnabled, showDocumentVerification, onNavigate, showMarketing, marketingChecked, marketingEnabled, onBackClick, showDeleteCard, onLanguageClick, onLegalClick, onDeleteCardClick, onLogoutClick, onDeleteAccountClick, onMarketingChanged, marketingLoading, composer, 0, 0, 0);
    }
}
