package app.startup

import android.content.Context
import com.google.firebase.FirebaseApp
import country.CountryOption

/**
 * Process-wide setup run once from the application's onCreate.
 */
object AppSetup {
    /**
     * Sets up the default FirebaseApp (or returns the one already set up), which analytics and
     * crash reporting read through FirebaseApp.getInstance(), and the phone number field's
     * countries (CountryOption.values() is empty until they are loaded).
     */
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        CountryOption.load(context)
    }
}
