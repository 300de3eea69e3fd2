/*
 * Sends the user's app language code to Intercom as a language override, lowercased with the root
 * locale so that, for example, "EN" becomes "en" on any device locale.
 */
package app.support

import app.preferences.AppPreferencesImpl
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import java.util.Locale

class IntercomLanguageSync {

    suspend operator fun invoke(userData: AppPreferencesImpl) {
        // An empty code sends nothing and leaves any earlier override in place.
        if (userData.appLanguageCode.isNotEmpty()) {
            val userAttributes = UserAttributes.Builder()
                .withLanguageOverride(userData.appLanguageCode.lowercase(Locale.ROOT))
                .build()
            Intercom.client().updateUser(userAttributes)
        }
    }
}
