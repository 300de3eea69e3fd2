package app.renlalor

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options with which a newly saved corporate account's message dialog opens: the
 * account form closes under it (renlaLorRoute popped, inclusive), as it does when an account is
 * deleted. It is kind 21 of the merged actions.DismissAction alone, with the same constructor.
 */
class NewAccountDialogPopUp(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("renlaLorRoute/{argumentPlaceholder}") { inclusive = true }
    }
}
