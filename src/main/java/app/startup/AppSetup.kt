package app.startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Process-wide setup run once from the application's onCreate.
 */
object AppSetup {
    /**
     * Sets up the default FirebaseApp (or returns the one already set up), which analytics and
     * crash reporting read through FirebaseApp.getInstance().
     */
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
