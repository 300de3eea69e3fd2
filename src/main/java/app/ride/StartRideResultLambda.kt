/*
 * Turns the outcome of a start-ride request into navigation. A success pops back past the
 * start-ride route and hands a success result to the screen there. An error is routed by its
 * flags, in a fixed order, to one of these: a dialog, a job on the view model's channel, the
 * wallet, a pop-back with an error result, a backend dialog, a questionnaire, a reaction test, or
 * a generic error dialog. Every step goes through the view model's navigator, dialog helper or job
 * channel and reads the view model's parsed arguments.
 */
package app.ride

import androidx.navigation.NavOptions
import app.core.apiErrorDestination
import app.core.createWalletRoute
import app.core.createReactionTestRoute
import app.navigation.NavigateTo
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.scooter.ride.StartRideResult
import com.squareup.moshi.Moshi
import tormevan.app.ui.screens.backenddialog.BackendDialogArgs
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.StartRideResponseError
import tormevan.rider.data.vehicle.StartRideResponseSuccess
import java.net.URLEncoder

class StartRideResultLambda(
    private val viewModel: StartRideViewModel
) {
    suspend operator fun invoke(result: StartRideResult) {
        when (result) {
            is StartRideResponseSuccess -> {
                // The result is keyed by StartRideNavigationResultSuccess and carries the vehicle,
                // addons and maxRides from the response, plus the control flow from the arguments.
                viewModel.navigator.navigate(
                    PopBackStackUpTo(
                        "startRideRoute/{argumentPlaceholder}",
                        true,
                        NavigationResultItem(
                            "StartRideNavigationResultSuccess",
                            null,
                            StartRideResultSuccess(
                                result.vehicle,
                                result.addons,
                                result.maxRides,
                                viewModel.args.controlFlow
                            )
                        )
                    )
                )
            }

            is StartRideResponseError -> {
                // Runs for every error before the branch below, so a returned payment method
                // reaches the home route even when a later branch navigates elsewhere; a null
                // method is skipped.
                result.selectedPaymentMethod?.let {
                    viewModel.navigator.setResult("SelectedPaymentMethodResult", "homeRoute", it)
                }
                when {
                    // Flag order decides the outcome: a plain dialog wins over document
                    // verification, which wins over opening the wallet.
                    result.actionOpenPaymentMethod -> {
                        viewModel.dialogHelper.showDialog(viewModel.args.title, result.message)
                    }

                    // The flag is nullable, so null counts as false and falls through; the
                    // verification args go to the jobs channel instead of being navigated to here.
                    result.actionDocumentVerificationRequired == true -> {
                        viewModel.jobs.send(IdVerificationRequiredArgs(userVerificationId = result.userVerificationId))
                    }

                    result.actionOpenWallet -> {
                        // A null or empty message skips the error dialog, but the wallet is opened
                        // in both cases.
                        with(result.message) {
                            if (!isNullOrEmpty()) {
                                viewModel.navigator.navigate(
                                    apiErrorDestination(
                                        args = DialogArgs(message = result.message)
                                    )
                                )
                            }
                        }
                        viewModel.navigator.navigate(
                            createWalletRoute(
                                args = WalletArgs(
                                    controlFlow = viewModel.args.controlFlow,
                                    afterSuccessPopUp = true
                                )
                            )
                        )
                    }

                    else -> when {
                        // Reached only when none of the three action flags applies; a non-empty
                        // error pops the start-ride route with an error result tagged with the
                        // vehicle model id.
                        !result.error.isNullOrEmpty() -> {
                            viewModel.navigator.navigate(
                                PopBackStackUpTo(
                                    "startRideRoute/{argumentPlaceholder}",
                                    true,
                                    NavigationResultItem(
                                        "StartRideNavigationResultError",
                                        null,
                                        StartRideResultError(
                                            result.error,
                                            viewModel.args.vehicleModelId
                                        )
                                    )
                                )
                            )
                            // This navigation comes after the pop, so the dialog is added once the
                            // start-ride route is gone; a null or empty message shows nothing.
                            if (!result.message.isNullOrEmpty())
                                viewModel.navigator.navigate(
                                    apiErrorDestination(
                                        args = with(result) {
                                            DialogArgs(
                                                message = message,
                                                title = messageTitle,
                                            )
                                        }
                                    )
                                )
                        }

                        else -> {
                            val message = result.message
                            when {
                                // Buttons take precedence over the questionnaire, which takes
                                // precedence over the reaction test; with none of them, the
                                // message goes to a generic error dialog.
                                result.dialogButtons.isNotEmpty() -> {
                                    val dialogArgs = BackendDialogArgs(
                                        title = viewModel.args.title,
                                        content = message,
                                        buttons = result.dialogButtons
                                    )
                                    // Single-top launch keeps a second copy of the backend dialog
                                    // from stacking when one is already on top.
                                    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                    // Percent signs are escaped before plus signs so that the %
                                    // added by %2B is not escaped again; URLEncoder then encodes
                                    // the result, so a + in the JSON becomes %2B and finally
                                    // %252B, and a % becomes %2525.
                                    val json = Moshi.Builder().build()
                                        .adapter(BackendDialogArgs::class.java)
                                        .toJson(dialogArgs)
                                    // The JSON is pre-escaped before URL encoding into the route placeholder
                                    val route = "backendDialogRoute/{argumentPlaceholder}".replace(
                                        "{argumentPlaceholder}",
                                        URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                                    )
                                    viewModel.navigator.navigate(
                                        NavigateTo(route, navOptions, "backendDialogRoute/{argumentPlaceholder}")
                                    )
                                }
                                // Like identity verification, the questionnaire id is sent to the
                                // jobs channel rather than navigated to from here.
                                result.preRideQuestionnaireFormId != null -> {
                                    viewModel.jobs.send(
                                        QuestionnaireArgs(
                                            id = result.preRideQuestionnaireFormId
                                        )
                                    )
                                }

                                // The reaction test receives the full start-ride arguments
                                // alongside the required test value.
                                result.reactionTestRequired != null -> {
                                    viewModel.navigator.navigate(
                                        createReactionTestRoute(
                                            args = ReactionTestArgs(
                                                result.reactionTestRequired,
                                                viewModel.args
                                            )
                                        )
                                    )
                                }

                                else -> {
                                    // A null message becomes an empty string here, whereas the
                                    // earlier branches skip their dialog when the message is
                                    // empty.
                                    viewModel.navigator.navigate(
                                        apiErrorDestination(
                                            args = DialogArgs(
                                                message = message.orEmpty()
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
