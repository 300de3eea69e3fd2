/*
 * Builds the phone-number form of the alternative sign-up from two view models. The sign-up view
 * model holds the form's values and settings as state flows, which the screen reads, and takes
 * input back through its setters. The registration view model takes the finished form and emits
 * the navigation events. The country list and the document scan open through that view model's
 * repository, while links, back and events leave through onNavigate. Nothing is drawn until both
 * the settings and the country have arrived.
 */
@file:JvmName("SettingsScreen")

package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dispatch2.AlternativeRegistrationViewModel
import app.dispatch2.ClearPhoneTokenSession
import app.dispatch2.CloseAlternativeRegistration
import app.dispatch2.CollectLifecycleCoroutine
import app.dispatch2.Continue
import app.dispatch2.OpenWebView
import app.dispatch2.RouteMarker
import app.dispatch2.WelcomeRequested
import app.navigation.LocalNavigator
import app.navigation.NavigateTo
import app.theme.LocalAppColors
import app.ui.components.LoadingButton
import app.ui.util.TextFieldState
import app.ui.util.translate
import app.ui.wrappers.SignUpViewModel
import java.io.File

/**
 * alternativeRegistrationRoute's screen: the rider who signed in another way gives the phone
 * number (with the country picked in the country list), the ID document images when the settings
 * ask for them, the consent to the terms and, where offered, to marketing emails; continue sends
 * them with the route's token ([vm]'s onContinue). The form's values live in the registration
 * graph's [signUpVm]; the view model's events go to [onNavigate], except the ended token session,
 * which leaves for the welcome screen. Back closes the screen.
 */
@Composable
fun Content(
    signUpVm: SignUpViewModel,
    onNavigate: (RouteMarker) -> Unit,
    vm: AlternativeRegistrationViewModel?,
) {
    // Passing null makes Hilt supply the view model from the current view model store owner.
    val vm = vm ?: hiltViewModel<AlternativeRegistrationViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the view model and the lifecycle, so the collection restarts when either changes;
    // invoking the collector with the effect's scope ties it to that scope, which is cancelled
    // when the screen leaves composition.
    LaunchedEffect(vm, lifecycle) {
        CollectLifecycleCoroutine(vm, lifecycle) { event ->
            onNavigate(if (event == ClearPhoneTokenSession) WelcomeRequested else event)
        }.invoke(this)
    }
    // System back is taken over while this screen is composed and reported as
    // CloseAlternativeRegistration instead of popping the stack here.
    BackHandler { onNavigate(CloseAlternativeRegistration) }
    // Each state read subscribes this composable, so any change in the sign-up view model redraws
    // the form.
    val settings by signUpVm.settings.collectAsState()
    val country by signUpVm.country.collectAsState()
    val phone by signUpVm.phoneNumberValidation.collectAsState()
    val terms by signUpVm.termsState.collectAsState()
    val marketing by signUpVm.marketingEmailsState.collectAsState()
    val documents by signUpVm.documents.collectAsState()
    val isLoading by vm.loading.collectAsState()
    val strings = LocalNavigator.current
    // The early returns come after the reads above, so the screen stays subscribed and draws once
    // both settings and country become non-null.
    val settings0 = settings ?: return
    val country0 = country ?: return
    // Only File entries count as images: they enable continue, fill the upload preview and are
    // sent as paths; other kinds of documents are ignored here.
    val images = documents.filterIsInstance<File>()
    // Example: phone "612", termsCheckbox false, and document verification on with no images gives
    // false; adding one image gives true. The button stays clickable either way, and its onClick
    // checks this value.
    val enabled = phone.value.isNotEmpty() && (terms || !settings0.termsCheckbox) &&
        (!settings0.isDocumentVerificationEnabled || images.isNotEmpty())
    val phoneFocusRequester = remember { FocusRequester() }
    // Shared by the flag button and the dial code button.
    val selectCountry = { vm.userRepository.navigate(NavigateTo("chooseCountryRoute", null, null)) }
    Column(modifier = Modifier.fillMaxSize().imePadding().navigationBarsPadding()) {
        Text(
            text = strings.translate("registration.title"),
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(start = 24.dp, top = 18.dp, end = 24.dp),
            color = LocalAppColors.current.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // weight(1f) gives the scrolling part the height left after the title and the button, so
        // continue stays at the bottom.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
            Row(modifier = Modifier.padding(top = 23.dp)) {
                CountryFlagButton(onClick = selectCountry, flag = country0.flagResId)
                // Shown with a leading plus (dial code 44 shows "+44"), while Continue sends the
                // dial code without it.
                DialCodeButton(dialCode = "+" + country0.dialCode, onClick = selectCountry)
                PhoneField(
                    focusRequester = phoneFocusRequester,
                    placeholder = strings.translate("phone.placeholder"),
                    value = phone.value,
                    onValueChange = signUpVm::onPhoneNumberEntered,
                    isError = TextFieldState(phone.value, phone.error).hasError(),
                )
            }
            if (settings0.isDocumentVerificationEnabled) {
                // Only the first image is previewed, and remove clears all documents in the
                // sign-up view model.
                DocumentUpload(
                    uploadText = strings.translate("upload.document"),
                    removeText = strings.translate("remove.document"),
                    docType = settings0.documentUploadCount,
                    onUpload = { vm.userRepository.navigate(NavigateTo("scanIdRoute", null, null)) },
                    onRemove = signUpVm::clearDocuments,
                    file = images.firstOrNull(),
                )
            }
            // Each link opens in a web view titled with its own part of the sentence; a null link
            // makes that click do nothing.
            TermsAgreement(
                showCheckbox = settings0.termsCheckbox,
                checked = terms,
                onCheckedChange = signUpVm::setTermsCheckboxChecked,
                part1 = strings.translate("terms.title.part.1"),
                part2 = strings.translate("terms.title.part.2"),
                part3 = strings.translate("terms.title.part.3"),
                part4 = strings.translate("terms.title.part.4"),
                onTermsClick = { settings0.termsLink?.let { onNavigate(OpenWebView(it, strings.translate("terms.title.part.2"))) } },
                onPrivacyClick = { settings0.policyLink?.let { onNavigate(OpenWebView(it, strings.translate("terms.title.part.4"))) } },
            )
            if (settings0.marketingEmailsCheckboxEnabled) {
                MarketingCheckbox(
                    text = strings.translate("registration.marketing.checkbox"),
                    onCheckedChange = signUpVm::setMarketingEmailsChecked,
                    checked = marketing,
                )
            }
        }
        // The spinner follows the registration view model's loading flow, and the gray colors show
        // a form that is not ready.
        LoadingButton(
            onClick = {
                if (enabled) {
                    // Marketing consent is sent only when the checkbox was offered; otherwise it
                    // is sent as null rather than false.
                    vm.onContinue(
                        Continue(
                            countryCallingCode = country0.dialCode,
                            phoneNumber = phone.value,
                            images = images.map { it.path },
                            agreeToMarketing = if (settings0.marketingEmailsCheckboxEnabled) marketing else null,
                        )
                    )
                }
            },
            text = strings.translate("continue.button.text"),
            modifier = Modifier.padding(24.dp).fillMaxWidth(),
            isLoading = isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) LocalAppColors.current.buttonBackground else Color.Gray
            ),
            textColor = if (enabled) LocalAppColors.current.buttonContent else Color.White,
        )
    }
}
