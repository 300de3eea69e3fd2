package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.LocalNavigator
import app.theme.LocalAppColors
import app.ui.util.SystemBarsKt
import app.ui.util.TextFieldState
import app.ui.wrappers.ContinueWithGoogle
import app.ui.wrappers.OpenLogin
import app.ui.wrappers.OpenWebView
import app.ui.wrappers.Register
import app.ui.wrappers.RegistrationActionLambda
import app.ui.wrappers.RegistrationNavigation
import app.ui.wrappers.SignUpEvent
import app.ui.wrappers.SignUpViewModel
import java.io.File
import tormevan.rider.data.user.RegisterResponseError
import app.ui.wrappers.RegistrationScreen as RegistrationContent
import app.ui.components.checkboxColors
import app.ui.input.InputTextField

/**
 * registrationRoute's screen on the registration graph's [vm]: the form of
 * app.ui.wrappers.RegistrationScreen with the view model's fields, country, settings and state,
 * and the app's texts. Each time the route's entry shows again the results that the phone
 * confirmation and the ID scan left on [entry] go to the view model; the view model's events
 * (the finished registration) go to [onNavigate], a refused sign-up's message to the API error
 * dialog. The country picker and the ID scan open on
 * [navController], the login and the terms and privacy pages through [onNavigate]. Google's
 * sign-in needs the Credential Manager's Google ID option, which isn't available here: its
 * button does nothing.
 */
@Composable
fun RegistrationScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    onNavigate: (SignUpEvent) -> Unit,
    vm: SignUpViewModel,
) {
    SystemBarsKt.LifecycleAwareEffect(
        navController.visibleEntries,
        remember(vm, entry) { RegistrationActionLambda(vm, entry, 1) },
        currentComposer,
        0,
    )
    LaunchedEffect(vm) {
        vm.eventFlow.collect { event ->
            when (event) {
                is SignUpEvent -> onNavigate(event)
                // A refused sign-up shows the server's message in the API error dialog.
                is RegisterResponseError -> event.message?.let {
                    ApiErrorNavigation.navigateToApiErrorDialog(navController, null, it)
                }
            }
        }
    }
    val settings by vm.settings.collectAsState()
    val country by vm.country.collectAsState()
    val formState by vm.uiState.collectAsState()
    val isLoading by vm.loadingState.collectAsState()
    val name by vm.nameValidation.collectAsState()
    val email by vm.emailValidation.collectAsState()
    val phone by vm.phoneNumberValidation.collectAsState()
    val terms by vm.termsState.collectAsState()
    val marketing by vm.marketingEmailsState.collectAsState()
    val documents by vm.documents.collectAsState()
    val strings = LocalNavigator.current
    RegistrationContent(
        settings = settings,
        strings = strings,
        country = country,
        config = formState,
        isLoading = isLoading,
        isGoogleLoading = false,
        enabled = formState == true,
        onEvent = { event ->
            when (event) {
                Register -> vm.register()
                is ContinueWithGoogle -> Unit
            }
        },
        context = LocalContext.current,
        onNavigate = { navigation ->
            when (navigation) {
                RegistrationNavigation.SelectCountry -> navController.navigate("chooseCountryRoute") {
                    launchSingleTop = true
                    restoreState = false
                }
                RegistrationNavigation.Login -> onNavigate(OpenLogin)
                is RegistrationNavigation.TermsOfService -> navigation.settings.termsLink?.let {
                    onNavigate(OpenWebView(it, navigation.strings.translate("terms.title.part.2")))
                }
                is RegistrationNavigation.PrivacyPolicy -> navigation.settings.policyLink?.let {
                    onNavigate(OpenWebView(it, navigation.strings.translate("terms.title.part.4")))
                }
            }
        },
        nameField = TextFieldState(name.value, name.error),
        onNameChange = vm::setName,
        emailField = TextFieldState(email.value, email.error),
        onEmailChange = vm::setEmail,
        docType = settings?.documentUploadCount ?: 0,
        onUploadDoc = { navController.navigate("scanIdRoute") { launchSingleTop = true } },
        onRemoveDoc = vm::clearDocuments,
        documentFile = documents.firstOrNull() as? File,
        phoneField = TextFieldState(phone.value, phone.error),
        onPhoneChange = vm::onPhoneNumberEntered,
        termsChecked = terms,
        onTermsChanged = vm::setTermsCheckboxChecked,
        newsletterChecked = marketing,
        onNewsletterChanged = vm::setMarketingEmailsChecked,
    )
}

/** The registration's name field; the keyboard's next action moves to [nextFocusRequester]. */
@Composable
fun NameField(
    nextFocusRequester: FocusRequester,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    FormField(value, onValueChange, Modifier.padding(top = 23.dp), placeholder, isError, KeyboardType.Text, ImeAction.Next) {
        nextFocusRequester.requestFocus()
    }
}

/** The registration's email field, focused by [focusRequester]; next moves to [nextFocusRequester]. */
@Composable
fun EmailField(
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    placeholder: String,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    FormField(value, onValueChange, Modifier.padding(top = 23.dp).focusRequester(focusRequester), placeholder, isError, KeyboardType.Email, ImeAction.Next) {
        nextFocusRequester.requestFocus()
    }
}

/** The selected country's flag ([flag], a drawable); a click opens the country picker. */
@Composable
fun CountryFlagButton(onClick: () -> Unit, flag: Int) {
    Image(
        painter = painterResource(flag),
        contentDescription = null,
        modifier = Modifier.padding(top = 16.dp).size(24.dp).clickable(onClick = onClick),
    )
}

/** The selected country's calling code ("+44"); a click opens the country picker. */
@Composable
fun DialCodeButton(dialCode: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(dialCode, color = LocalAppColors.current.textPrimary, fontSize = 16.sp)
    }
}

/** The registration's phone number field (digits), focused by [focusRequester]. */
@Composable
fun PhoneField(
    focusRequester: FocusRequester,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    FormField(value, onValueChange, Modifier.focusRequester(focusRequester), placeholder, isError, KeyboardType.Phone, ImeAction.Done) {}
}

/** A one-line form field with [placeholder], the keyboard of [keyboardType] and its [imeAction]'s [onNext]. */
@Composable
private fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onNext: () -> Unit,
) {
    InputTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
    )
}

/**
 * The ID document row: without a [file] a link that starts the scan ([uploadText], followed by
 * the number of images asked for, [docType], when that is more than one); with one, the file's
 * name and [removeText], which drops it.
 */
@Composable
fun DocumentUpload(
    uploadText: String,
    removeText: String,
    docType: Int,
    onUpload: () -> Unit,
    onRemove: () -> Unit,
    file: File?,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        if (file == null) {
            TextButton(onClick = onUpload) {
                Text(if (docType > 1) "$uploadText ($docType)" else uploadText, color = LocalAppColors.current.accent)
            }
        } else {
            Text(file.name, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, fontSize = 14.sp)
            TextButton(onClick = onRemove) {
                Text(removeText, color = LocalAppColors.current.accent)
            }
        }
    }
}

/**
 * The terms line: [part1] [part2] [part3] [part4], where part 2 opens the terms of service and
 * part 4 the privacy policy; with [showCheckbox] a checkbox before it holds the rider's consent.
 */
@Composable
fun TermsAgreement(
    showCheckbox: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    part1: String,
    part2: String,
    part3: String,
    part4: String,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showCheckbox) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, colors = checkboxColors())
        }
        val colors = LocalAppColors.current
        val link = SpanStyle(color = colors.accent, fontWeight = FontWeight.SemiBold)
        val text = buildAnnotatedString {
            append("$part1 ")
            pushStringAnnotation("link", "terms")
            withStyle(link) { append(part2) }
            pop()
            append(" $part3 ")
            pushStringAnnotation("link", "privacy")
            withStyle(link) { append(part4) }
            pop()
        }
        ClickableText(text = text, style = TextStyle(color = colors.textPrimary, fontSize = 14.sp)) { offset ->
            when (text.getStringAnnotations("link", offset, offset).firstOrNull()?.item) {
                "terms" -> onTermsClick()
                "privacy" -> onPrivacyClick()
            }
        }
    }
}

/** The consent to marketing emails: a checkbox with [text]. */
@Composable
fun MarketingCheckbox(text: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, colors = checkboxColors())
        Text(text, color = LocalAppColors.current.textPrimary, fontSize = 14.sp)
    }
}

/**
 * Takes the form's scroll offset, read by its caller, so that the caller recomposes as the form
 * scrolls; it draws nothing.
 */
@Composable
fun ScrollPositionEffect(offset: Int) {
}
