/*
 * Suspend lambda for a DataStore edit block that saves the app language code and, when given, its
 * display name, and can first drop the stored localization timestamp. create copies all three
 * captured values onto a new instance bound to the MutablePreferences receiver, and invoke runs
 * the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveLanguagePrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String languageCode;
    public final String languageName;
    public final boolean clearLocalizationTimestamp;
    public Object prefs;

    public SaveLanguagePrefs(boolean clearLocalizationTimestamp, String languageCode, String languageName, Continuation continuation) {
        super(2, continuation);
        this.clearLocalizationTimestamp = clearLocalizationTimestamp;
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLanguagePrefs saveLanguagePrefs = new SaveLanguagePrefs(this.clearLocalizationTimestamp, this.languageCode, this.languageName, continuation);
        saveLanguagePrefs.prefs = receiver;
        return saveLanguagePrefs;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveLanguagePrefs) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutablePreferences mutablePreferences = (MutablePreferences) prefs;

        // With the flag set, the timestamp key is removed in the same edit as the language change,
        // so it stays absent until SaveLocalizationTimestamp writes it again.
        if (clearLocalizationTimestamp) {
            Preferences.Key key = PrefKeys.localizationTimestampKey;
            // The removal goes straight to the backing map, so the frozen check is done first.
            mutablePreferences.checkNotFrozen$datastore_preferences_core();

            mutablePreferences.getPreferencesMap$datastore_preferences_core().remove(key);
        }

        // The code is written on every call; the name is written only when non-null, so passing
        // null keeps any name stored before.
        mutablePreferences.set(PrefKeys.languageCodeKey, languageCode);

        if (languageName != null) {
            mutablePreferences.set(PrefKeys.languageNameKey, languageName);
        }

        return Unit.INSTANCE;
    }
}
