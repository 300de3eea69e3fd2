/*
 * Builds the SMS code confirmation screen in Compose, plus the routes that open an API error
 * dialog. phoneConfirmationScreen collects the view model's flows as state and passes them to
 * phoneConfirmationContent, along with one FocusRequester per code field. It moves focus when the
 * view model emits a field index. While the screen is shown, it keeps an SMS receiver registered
 * and starts the Play services SMS Retriever. confirmationContent lays out a back button, the
 * digit boxes from smsCodeFields, a resend control from resendText and a continue button. The
 * error helpers serialize DialogArgs to JSON with Moshi and escape it into the route placeholder,
 * then either navigate at once or return a NavigateTo.
 */
@file:JvmName("PhoneConfirmationScreenKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.moshi.Moshi
import app.ui.components.AppButton as appButton
import java.net.URLEncoder
import app.ui.StringResolver
import app.navigation.NavigateTo
import app.auth.sms.ResultCode
import app.auth.sms.PhoneConfirmationViewModel
import app.auth.sms.phoneConfirmationContent
import tormevan.core.ui.screens.apierror.DialogArgs
import screens.collectEvents
import app.ui.util.SystemBarsColor
import app.ui.util.translate
import serialization.ApiJsonAdapterFactory
import app.theme.AppColors
import util.formatSecondsLeft

/**
 * Renders the row of SMS code input fields and moves focus to the first empty one.
 */
@Composable
fun smsCodeFields(
    codes: List<Char?>,
    onCodeChange: (index: Int, code: String) -> Unit,
    focusRequesters: List<FocusRequester>
) {
    Row(
        modifier = Modifier.padding(top = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by the grey placeholder and the input, so both draw a 32sp centered digit in the
        // same spot.
        val textStyle = LocalTextStyle.current.copy(
            color = AppColors.contentPrimary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 43.sp
        )
        // Read once outside the loop; only the last field's Done action uses it, to drop focus.
        val focusManager = LocalFocusManager.current

        // One weighted box per entry in codes, so the list size sets the number of fields and they
        // split the row width evenly.
        codes.forEachIndexed { index, code ->
            Box(
                modifier = Modifier
                    .padding(
                        start = 5.dp,
                        end = 5.dp
                    )
                    .background(AppColors.codeFieldBackground, RoundedCornerShape(8.dp))
                    .weight(1f)
                    .heightIn(min = 70.dp),
                contentAlignment = Alignment.Center
            ) {
                // Remembered per box and set from this field's focus state below: true while the
                // field is focused, which hides the placeholder.
                val showEmptyDigitPlaceholder = remember { mutableStateOf(false) }
                // Moves glyphs down by 1dp converted with the current density; applied to both the
                // placeholder and the field so they stay aligned.
                val textOffset = Modifier.graphicsLayer(
                    translationY = with(LocalDensity.current) { 1.dp.toPx() }
                )

                // A faint "0" shows only for an empty digit in an unfocused field, e.g. codes[2]
                // == null while focus is on field 0.
                if (code == null && !showEmptyDigitPlaceholder.value) {
                    Text(
                        modifier = Modifier
                            .testTag("smsCodePart$index")
                            .alpha(0.3f)
                            .then(textOffset),
                        text = "0",
                        style = textStyle
                    )
                }

                // A null digit is shown as empty text.
                val codeString = code?.toString() ?: ""
                // The new text goes to onCodeChange unchanged, so a paste or the IME may deliver
                // more than one character or an empty string. Fields before the last offer Next,
                // which focuses index + 1; the last offers Done, which clears focus, so onNext
                // never reads past the list.
                BasicTextField(
                    value = codeString,
                    modifier = Modifier
                        .focusRequester(focusRequesters[index])
                        .onKeyEvent { keyEvent ->
                            // Backspace on an empty field clears the previous digit
                            if (keyEvent.type == KeyEventType.KeyDown &&
                                keyEvent.key == Key.Backspace &&
                                code == null &&
                                index > 0
                            ) {
                                onCodeChange(index - 1, "")
                                // Consumes the key so the empty field does not also process the
                                // backspace.
                                true
                            } else {
                                // Any other key, or backspace on a filled field or on the first
                                // field, falls through to the text field.
                                false
                            }
                        }
                        .onFocusChanged { focusState ->
                            showEmptyDigitPlaceholder.value = focusState.isFocused
                        }
                        .then(textOffset),
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = if (index < codes.size - 1) ImeAction.Next else ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                        onNext = { focusRequesters[index + 1].requestFocus() }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    onValueChange = {
                        onCodeChange(index, it)
                    }
                )
            }
        }
    }

    // Recomputed only when codes changes by equality; true when every entry is null, and also for
    // an empty list.
    val allCodesEmpty = remember(codes) { codes.filterNotNull().isEmpty() }
    // Keyed on the flag, so it runs on first composition and each time the flag flips, not on
    // every digit. Example: with four empty fields, field 0 gets focus; typing 5 there gives [5,
    // null, null, null], the flag turns false and focus jumps to field 1.
    LaunchedEffect(allCodesEmpty) {
        // This is -1 when all digits are filled; getOrNull then returns null and no focus request
        // is made.
        val firstEmptyIndex = codes.indexOfFirst { it == null }
        focusRequesters.getOrNull(firstEmptyIndex)?.requestFocus()
    }
}

/**
 * Entry composable for the confirmation step: it feeds the view model's state and callbacks into
 * phoneConfirmationContent and ties SMS listening to the screen's lifetime.
 */
@Composable
fun phoneConfirmationScreen(
    viewModel: PhoneConfirmationViewModel?,
) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<PhoneConfirmationViewModel>()
    val context = LocalContext.current
    // Each flow is collected as state, so any emission recomposes the screen with the new values.
    val state by viewModel.uiState().collectAsState()
    val translations by viewModel.translationStore.observe().collectAsState()
    val nextSmsCodeResendMillis by viewModel.nextSmsCodeResendMillis.collectAsState()
    val smsCodeState by viewModel.smsCodeState.collectAsState()
    // Created once without a key and sized from the code list at first composition. The same list
    // goes to the fields and to the event handler below, so both address one set of requesters.
    val smsCodesFocusRequesters = remember {
        List(
            size = smsCodeState.size
        ) { FocusRequester() }
    }
    val args = viewModel.args
    // Digit, back, resend and continue actions from the content go straight to the view model's
    // handlers.
    phoneConfirmationContent(
        translations = translations,
        onBack = viewModel::onBackButtonClick,
        phone = args.countryCode,
        rating = args.phoneNumber,
        codes = smsCodeState,
        onCodeChange = viewModel::onSmsCodeValueChange,
        focusRequesters = smsCodesFocusRequesters,
        resendMillis = nextSmsCodeResendMillis,
        isResendLoading = state.isResendLoading,
        onResend = viewModel::onResendClick,
        isContinueEnabled = state.isContinueButtonEnabled,
        onContinue = viewModel::onContinueButtonClick,
        isContinueLoading = state.isContinueButtonLoading,
    )
    // Events from the view model carry a field index (ResultCode); an index outside the list is
    // ignored by getOrNull.
    collectEvents(viewModel) { event: ResultCode ->
        smsCodesFocusRequesters.getOrNull(event.code)?.requestFocus()
    }
    // Requests a transparent system bars color; the other arguments are passed as given.
    SystemBarsColor(Color.Transparent, true, false, null)
    // Keyed on context: the receiver is registered when the screen enters composition, and
    // onDispose unregisters it when the screen leaves or the context changes, so each registration
    // is paired with one unregistration.
    DisposableEffect(context) {
        viewModel.registerSmsReceiver(context)
        onDispose {
            viewModel.unregisterSmsReceiver(context)
        }
    }
    // Also keyed on context, so the SMS Retriever client is started once per context rather than
    // on every recomposition.
    LaunchedEffect(context) {
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}

/**
 * Stateless layout of the confirmation screen: everything it shows comes from parameters and every
 * action goes out through the callbacks, so it can be shown without a view model.
 */
@Composable
fun confirmationContent(
    translations: StringResolver,
    onBack: () -> Unit,
    phone: String,
    rating: String,
    codes: List<Char?>,
    onCodeChange: (index: Int, char: String) -> Unit,
    focusRequesters: List<FocusRequester>,
    resendMillis: Int,
    isResendLoading: Boolean,
    onResend: () -> Unit,
    isContinueEnabled: Boolean,
    onContinue: () -> Unit,
    isContinueLoading: Boolean,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(text = phone)
            Text(text = rating)
            smsCodeFields(
                codes,
                onCodeChange,
                focusRequesters
            )
            resendText(
                translations = translations,
                secondsLeft = resendMillis,
                isLoading = isResendLoading,
                onClick = onResend
            )
            // Takes all leftover height so the continue button sits at the bottom, above the
            // navigation bar padding.
            Spacer(modifier = Modifier.weight(1f))
            // Disabled while loading as well as when not allowed, so a second tap cannot fire
            // onContinue during a request; the spinner replaces the arrow meanwhile.
            Button(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = isContinueEnabled && !isContinueLoading
            ) {
                if (isContinueLoading) {
                    CircularProgressIndicator()
                } else {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Resend control: a disabled countdown while secondsLeft > 0 and an enabled resend action exactly
 * at 0. Example: 30 shows the formatted left text, disabled; 0 shows the resend title and calls
 * onClick; a negative value shows the resend title but stays disabled.
 */
@Composable
fun resendText(
    translations: StringResolver,
    secondsLeft: Int,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    val leftTitle = translate(translations, "confirmation.resend.left.title")
    // Re-formatted only when the count or the translated title changes, not on every
    // recomposition.
    val leftText = remember(secondsLeft, leftTitle) {
        formatSecondsLeft(leftTitle, secondsLeft)
    }
    val resendTitle = translate(translations, "confirmation.resend.title")
    appButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 12.dp),
        enabled = secondsLeft == 0,
        colors = ButtonDefaults.textButtonColors(disabledContentColor = AppColors.contentDisabled),
        isLoading = isLoading,
        text = if (secondsLeft > 0) {
            leftText
        } else {
            resendTitle
        },
        fontSize = 14.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Route pattern for the error dialog; the placeholder segment is swapped for the encoded JSON of
 * DialogArgs.
 */
private const val apiErrorRoute = "apiErrorRoute/{argumentPlaceholder}"
private const val argumentPlaceholder = "{argumentPlaceholder}"

/**
 * Serializes the dialog arguments into the route and navigates immediately with the given options.
 * A new Moshi instance with ApiJsonAdapterFactory is built on each call.
 */
fun NavController.navigateToApiError(
    routeScreenArgs: DialogArgs,
    routeNavOptions: NavOptions
) {
    val screenArgsJson = Moshi.Builder()
        .add(ApiJsonAdapterFactory)
        .build()
        .adapter(DialogArgs::class.java)
        .toJson(routeScreenArgs)
    // '%' is escaped before '+', and the order matters: reversed, the '%' of '%2B' would itself
    // become '%252B'. URLEncoder then encodes again, so a JSON '+' ends up as '%252B', a '%' as
    // '%2525' and a space as '+'.
    val routeWithArgs = apiErrorRoute.replace(
        argumentPlaceholder,
        URLEncoder.encode(
            screenArgsJson.replace(
                "%", "%25"
            ).replace(
                "+", "%2B"
            ),
            "utf-8"
        )
    )
    navigate(routeWithArgs, routeNavOptions)
}

/**
 * [apiErrorRouteDestination] for compiled callers that pass a mask: bit 1 takes the default
 * navigation options (also when none are given), bit 2 the default logicSingle (false).
 */
fun apiErrorDestination(screenArgs: DialogArgs, routeNavOptions: NavOptions?, mask: Int): NavigateTo =
    if (mask and 2 != 0 || routeNavOptions == null) apiErrorRouteDestination(screenArgs)
    else apiErrorRouteDestination(screenArgs, routeNavOptions)

/**
 * Builds the same encoded route as navigateToApiError but returns it as a NavigateTo instead of
 * navigating. The default options launch single top without restoring state. When logicSingle is
 * true, launchSingleRoute carries the route pattern; otherwise it is null.
 */
fun apiErrorRouteDestination(
    screenArgs: DialogArgs,
    routeNavOptions: NavOptions =
        NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(-1, false, false)
            .build(),
    logicSingle: Boolean = false
): NavigateTo {
    // Same escaping as navigateToApiError; keep the two in step, or the same DialogArgs would be
    // encoded differently by each path.
    val httpScreenArgsJson = URLEncoder.encode(
        Moshi.Builder()
            .add(ApiJsonAdapterFactory)
            .build()
            .adapter(DialogArgs::class.java)
            .toJson(screenArgs)
            .replace(
                "%", "%25"
            ).replace(
                "+", "%2B"
            ),
        "utf-8"
    )
    val routeWithPlaceholder = apiErrorRoute.replace(argumentPlaceholder, httpScreenArgsJson)
    // The pattern keeps its placeholder rather than the filled route.
    val routeSingleTop = if (logicSingle) apiErrorRoute else null
    return NavigateTo(
        route = routeWithPlaceholder,
        navOptions = routeNavOptions,
        launchSingleRoute = routeSingleTop
    )
}

/**
 * Convenience overload that builds the same options as the default in apiErrorRouteDestination and
 * delegates to the two-argument overload; change both sets of options together to keep them
 * matching.
 */
fun NavController.navigateToApiError(
    routeScreenArgs: DialogArgs
) {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(-1, false, false)
        .build()
    navigateToApiError(routeScreenArgs, navOptions)
}
