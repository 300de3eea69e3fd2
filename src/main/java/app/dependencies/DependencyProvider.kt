package app.dependencies

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of one of the app's preference data stores, under the application's files
 * directory; the DI hands it to the data store factory, which calls it once. Kind 3 is the app
 * preferences (datastore/app_preferences.preferences_pb).
 */
class DependencyProvider(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : () -> File {

    override fun invoke(): File = when (kind) {
        3 -> context.applicationContext.preferencesDataStoreFile("app_preferences")
        else -> throw IllegalArgumentException("No data store file of kind $kind")
    }
}
