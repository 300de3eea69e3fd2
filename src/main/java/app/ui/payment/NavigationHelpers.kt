/*
 * For one payment method, these helpers build its form elements, header and selection form, and
 * say whether it has a destination at all. Each one branches on the factory kind.
 * NewBasicPaymentMethods answers from its own methods. ConfirmedPaymentMethods first needs the
 * definition whose code matches the method's type code, and gives null, or false, when none
 * matches. navigateToChooseCountry opens the country picker route.
 */
package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.payments.session.PaymentMethodDefinition
import elements.FormElement
import headers.HeaderElement
import paymentform.ConfirmedPaymentMethods
import paymentform.FormUiComponentFactory
import paymentform.NewBasicPaymentMethods
import paymentform.PaymentMethodItem
import app.payments.session.PaymentSessionState
import paymentform.SessionConfig

internal fun resolveFlowSteps(
    factory: FormUiComponentFactory,
    paymentMethod: PaymentMethodItem,
    state: PaymentSessionState,
    definitions: List<PaymentMethodDefinition>,
    config: SessionConfig
): List<*>? {
    // The when is an expression with no else, so these two subtypes must cover every
    // FormUiComponentFactory; adding a subtype means adding a branch in each helper here.
    val result = when (factory) {
        is NewBasicPaymentMethods -> {
            return factory.getFormElements(state, config)
        }

        is ConfirmedPaymentMethods -> {
            // find takes the first match, so with duplicate codes the earliest definition wins;
            // with no match the whole function returns null.
            val definition = definitions.find { it.code == paymentMethod.type.code } ?: return null
            // Every field interaction from the saved items is forwarded to
            // config.onFieldInteraction.
            factory.createSavedItems(state, definition) { config.onFieldInteraction(it) }
        }
    }
    return result
}

internal fun navigateToChooseCountry(navController: NavController) {
    navController.navigate(
        route = "chooseCountryRoute",
        navOptions = navOptions {
            // With launchSingleTop, a second copy is not stacked when the route is already on top,
            // and with restoreState false any saved state for it is not brought back.
            launchSingleTop = true
            restoreState = false
        }
    )
}

internal fun resolveDestination(
    factory: FormUiComponentFactory,
    state: PaymentSessionState,
    paymentMethod: PaymentMethodItem,
    definitions: List<PaymentMethodDefinition>
): HeaderElement? {
    val result = when (factory) {
        is NewBasicPaymentMethods -> {
            return factory.getHeader()
        }

        is ConfirmedPaymentMethods -> {
            val definition = definitions.find { it.code == paymentMethod.type.code } ?: return null
            factory.createHeader(state, definition)
        }
    }
    return result
}

internal fun resolveFormState(
    factory: FormUiComponentFactory,
    paymentMethod: PaymentMethodItem,
    state: PaymentSessionState,
    definitions: List<PaymentMethodDefinition>,
    enabled: Boolean
): FormElement? {
    // The selection is read once and handed to whichever branch runs.
    val data = state.selection
    val result = when (factory) {
        is NewBasicPaymentMethods -> {
            // Only this branch uses enabled; the confirmed branch ignores it.
            return factory.createFormElement(enabled, data)
        }

        is ConfirmedPaymentMethods -> {
            val definition = definitions.find { it.code == paymentMethod.type.code } ?: return null
            factory.createSelection(state, definition, data)
        }
    }
    return result
}

internal fun containsDestination(
    factory: FormUiComponentFactory,
    paymentMethod: PaymentMethodItem,
    definitions: List<PaymentMethodDefinition>
): Boolean {
    val result = when (factory) {
        is NewBasicPaymentMethods -> return true
        is ConfirmedPaymentMethods -> {
            val definition = definitions.find { it.code == paymentMethod.type.code }
            // False only when no definition code equals the method's type code.
            definition != null
        }
    }
    return result
}
