package actions;

import app.preferences.AppPreferencesImpl;

import kotlin.jvm.functions.Function1;

/**
 * Key selectors over the stored preferences; classId picks the field: 26 the app language code,
 * 27 and 28 the access token.
 */
public final class MiscAction implements Function1<Object, Object> {
    public final int classId;

    public MiscAction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 26:
                return ((AppPreferencesImpl) value).getAppLanguageCode();
            case 27:
            case 28:
                return ((AppPreferencesImpl) value).getAccessToken();
            default:
                throw new IllegalArgumentException("No selector " + classId);
        }
    }
}
