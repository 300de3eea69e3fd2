package app.garravex

import app.coroutines.CoroutineUtils
import app.core.apiErrorRouteDestination
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.NavigationRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * Reads this JSON text as a [T] with its generated adapter.
 */
inline fun <reified T> String.parse(): T =
    Moshi.Builder().build().adapter(T::class.java).fromJson(this) as T

/**
 * Runs a request in [scope]: [onStart], then [block], its result to [onSuccess], and [onFinally]
 * in every case; failures go to the launcher's error handler.
 */
fun <T> CoroutineUtils.collect(
    scope: CoroutineScope,
    onStart: suspend () -> Unit,
    block: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
    onFinally: () -> Any?
): Job = launchRequest(scope, onStart, block, onSuccess, onFinally = onFinally)

/**
 * Carries out [destination] through the controller's queue.
 */
fun NavigationController.navigate(destination: NavigationRequest) = navigate(destination)

/**
 * The OK-button action of a result dialog.
 */
class DialogBuilder(val onButtonOkClicked: () -> Unit)

fun dialogBuilder(onButtonOkClicked: () -> Unit): DialogBuilder = DialogBuilder(onButtonOkClicked)

/**
 * The request that opens the result dialog with [dialogArguments] on top of the current screen;
 * the dialog's OK button closes it.
 */
@Suppress("UNUSED_PARAMETER")
fun apiErrorDestination(dialogArguments: DialogArgs, dialogBuilder: DialogBuilder): NavigateTo =
    apiErrorRouteDestination(dialogArguments)
