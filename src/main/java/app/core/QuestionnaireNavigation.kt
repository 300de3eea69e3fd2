/*
 * Navigates to the questionnaire screen with its arguments as JSON inside the route, and merges
 * user data entries into a stored map before handing a serialized copy to an executor.
 * mergeUserData reports any Throwable to x6.a_2.a instead of throwing.
 */
package app.core

import androidx.navigation.NavController
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import java.util.HashMap
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs

object QuestionnaireNavigation {

    const val NO_FLAGS = 0

    fun navigateToQuestionnaire(navController: NavController, args: QuestionnaireArgs) {
        val json = Moshi.Builder().build()
        // Gera a string completa da rota com o argumento codificado como JSON.
        val routeWithArgs = buildString {
            append("questionnaireRoute")
            // The placeholder is replaced by JSON whose '%' and '+' are escaped by hand and then
            // URL-encoded again, so '+' ends up as %252B and a space as '+'.
            append("/{argumentPlaceholder}")
        }
        // Substitui o placeholder pelo JSON resultante
        val finalRouteString = routeWithArgs.replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                json.adapter(QuestionnaireArgs::class.java)
                    .toJson(args)
                    .replace("%", "%25")
                    .replace("+", "%2B"),
                "utf-8"
            ))

        // Configuração da navegação
        navController.navigate(route = finalRouteString) {
            launchSingleTop = true // Garante que só exista UMA instância da tela no topo
            // State saved for this destination is not restored when it is opened.
            restoreState = false
            popUpTo(-1) {
                inclusive = false
            }
        }
    }

    fun mergeUserData(userData: HashMap<String, String>) {
        val store = b6.w_2.a
        // Returns at once when x6.a_2.a already contains the b6.w_2 class.
        if (x6.a_2.a.contains(b6.w_2::class.java)) return
        try {
            if (!b6.w_2.c.get()) {
                store.b()
            }
            val storedUserData = b6.w_2.e
            for ((key, rawValue) in userData) {
                // Each value is trimmed of control characters and spaces at both ends, passed with
                // its key through store.c, then through s6.N_2.T.
                val value = s6.N_2.T(store.c(key, rawValue.trim { it <= ' ' }))
                if (storedUserData.containsKey(key)) {
                    val previousValue = storedUserData[key]
                    val previousValues = previousValue?.split(Regex(","))?.toTypedArray() ?: arrayOf()
                    val previousSet = mutableSetOf(*previousValues)
                    // A value already stored under its key ends the whole method, skipping later
                    // entries and the serialize and execute steps.
                    if (previousSet.contains(value)) return
                    // Keeps at most five comma-separated values per key, dropping the oldest one
                    val builder = StringBuilder()
                    // previousValues is empty only when the stored value is null.
                    if (previousValues.isEmpty()) {
                        builder.append(value)
                    } else if (previousValues.size < 5) {
                        builder.append(previousValue)
                        builder.append(",")
                        builder.append(value)
                    } else {
                        // With five or more stored values, indexes 1 to 4 are kept before the new
                        // one, so a,b,c,d,e plus f gives b,c,d,e,f.
                        for (i in 1 until 5) {
                            builder.append(previousValues[i])
                            builder.append(",")
                        }
                        builder.append(value)
                        previousSet.remove(previousValues[0])
                    }
                    storedUserData[key] = builder.toString()
                } else {
                    storedUserData[key] = value
                }
            }
            val serialized = s6.N_2.E(storedUserData)
            if (x6.a_2.a.contains(store)) return
            try {
                // A failure to run the b6.v_2 task is reported with the store, and any other
                // failure is reported with the b6.w_2 class.
                a6.s_2.c().execute(b6.v_2(serialized, 0))
            } catch (e: Throwable) {
                x6.a_2.a(e, store)
            }
        } catch (e: Throwable) {
            x6.a_2.a(e, b6.w_2::class.java)
        }
    }
}
