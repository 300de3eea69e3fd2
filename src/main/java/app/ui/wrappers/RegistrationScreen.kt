/*
 * Draws the registration form as a stateless composable: the caller owns every value, including
 * the text field contents and errors, the checkbox flags, the chosen document file and the loading
 * flags, and gets edits back through the matching callbacks. User actions leave through two
 * channels. onEvent carries Register and ContinueWithGoogle, and onNavigate carries the country
 * picker, terms, privacy and login destinations. Settings flags decide whether the document
 * upload, marketing checkbox and Google sign-in sections appear. While either request is loading,
 * a full-size overlay on top of the form takes the taps.
 */
package app.ui.wrappers

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.wrappers.AppConfig
import country.CountryOption as Country
import app.ui.StringResolver
import app.theme.AppColors as BrandColors
import app.theme.LocalAppColors as LocalPalette
import app.ui.components.LoadingButton
import app.core.ScrollPositionEffect
import app.ui.modifier.noRippleClickable
import app.core.CountryFlagButton
import app.core.DialCodeButton
import app.core.DocumentUpload
import app.core.EmailField
import app.core.MarketingCheckbox
import app.core.NameField
import app.core.PhoneField
import app.core.TermsAgreement
import app.ui.util.TextFieldState
import app.ui.util.translate
import tormevan.app.R
import tormevan.rider.data.app.RiderSettings
import java.io.File

/**
 * The Context is never used for drawing; it is only packed into the ContinueWithGoogle event.
 * docType and documentFile are passed straight to DocumentUpload and are not read here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RegistrationScreen(
    settings: RiderSettings?,
    strings: StringResolver,
    country: Country?,
    config: AppConfig?,
    isLoading: Boolean,
    isGoogleLoading: Boolean,
    enabled: Boolean,
    onEvent: (RegistrationEvent) -> Unit,
    context: Context,
    onNavigate: (RegistrationNavigation) -> Unit,
    nameField: TextFieldState,
    onNameChange: (String) -> Unit,
    emailField: TextFieldState,
    onEmailChange: (String) -> Unit,
    docType: Int,
    onUploadDoc: () -> Unit,
    onRemoveDoc: () -> Unit,
    documentFile: File?,
    phoneField: TextFieldState,
    onPhoneChange: (String) -> Unit,
    termsChecked: Boolean,
    onTermsChanged: (Boolean) -> Unit,
    newsletterChecked: Boolean,
    onNewsletterChanged: (Boolean) -> Unit,
) {
    // Draws nothing at all, not even the header, until settings, country and config are non-null
    // and the resolver holds at least one string. For example, a resolver with zero items gives an
    // empty screen, and the form appears on the first recomposition after the strings arrive.
    // After this guard the three nullable values are smart-cast, so later code uses them without
    // null checks.
    if (settings == null || strings.items.isEmpty() || country == null || config == null) return

    // The header Text sits outside the scrolling Column, so it stays pinned at the top while the
    // form below it scrolls; statusBarsPadding keeps it clear of the status bar.
    Column {
        Text(
            text = stringResource(2132017182),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 20.5.dp)
                .statusBarsPadding(),
            color = BrandColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 27.sp,
        )

        // A Box is used so that the touch-blocking overlay declared at the end is stacked above
        // the scrolling content; it is drawn later, so it lies on top.
        Box {
            // The scroll position starts at the top and is remembered across recompositions; the
            // same state is read again further down for ScrollPositionEffect.
            val scrollState = rememberScrollState(0)
            // imePadding comes before verticalScroll, so the scrollable area shrinks while the
            // keyboard is shown and the lower fields can still be scrolled into view.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .verticalScroll(scrollState)
                    .navigationBarsPadding()
            ) {
                // Each field and the document upload share the same 24 dp horizontal inset.
                Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
                    // These two requesters link the fields in order: name moves focus to email,
                    // and email moves it to phone. Phone gets no next requester, so the chain ends
                    // there.
                    val emailFocusRequester = FocusRequester()
                    val phoneFocusRequester = FocusRequester()

                    // ── Title ──
                    Text(
                        text = strings.translate("registration.title"),
                        modifier = Modifier.padding(top = 9.dp),
                        color = BrandColors.textPrimary,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 44.sp,
                    )

                    // ── Name Field ──
                    NameField(
                        nextFocusRequester = emailFocusRequester,
                        placeholder = strings.translate("name.placeholder"),
                        value = nameField.text,
                        onValueChange = onNameChange,
                        isError = nameField.hasError(),
                    )

                    // ── Email Field ──
                    EmailField(
                        focusRequester = emailFocusRequester,
                        nextFocusRequester = phoneFocusRequester,
                        placeholder = strings.translate("email.placeholder"),
                        value = emailField.text,
                        isError = emailField.hasError(),
                        onValueChange = onEmailChange,
                    )

                    // ── Phone Field ──
                    Row(modifier = Modifier.padding(top = 23.dp)) {
                        // The flag and the dial code both open the same country picker, so tapping
                        // either one gives the same result.
                        CountryFlagButton(
                            onClick = { onNavigate(RegistrationNavigation.SelectCountry) },
                            flag = country.flagResId,
                        )
                        // The dial code is shown with a leading plus sign, so a dialCode of 44 is
                        // displayed as "+44".
                        DialCodeButton(
                            dialCode = "+" + country.dialCode,
                            onClick = { onNavigate(RegistrationNavigation.SelectCountry) },
                        )
                        // The phone field takes all the space left in the row after the flag and
                        // dial code buttons, and it is the last stop in the focus chain.
                        PhoneField(
                            focusRequester = phoneFocusRequester,
                            placeholder = strings.translate("phone.placeholder"),
                            value = phoneField.text,
                            onValueChange = onPhoneChange,
                            isError = phoneField.hasError(),
                        )
                    }

                    // ── Document Upload (conditional) ──
                    if (settings.isDocumentVerificationEnabled) {
                        // Shown only when document verification is on. The upload and remove
                        // actions, the file and the doc type are all owned by the caller, so
                        // removing a document depends on the caller clearing documentFile.
                        DocumentUpload(
                            uploadText = strings.translate("upload.document"),
                            removeText = strings.translate("remove.document"),
                            docType = docType,
                            onUpload = onUploadDoc,
                            onRemove = onRemoveDoc,
                            file = documentFile,
                        )
                    }
                }

                // The terms and marketing block uses a 10 dp start inset instead of the 24 dp used
                // by the fields above, with 8 dp of space above it.
                Column(modifier = Modifier.padding(start = 10.dp, top = 8.dp, end = 24.dp)) {
                    val termsPart1 = strings.translate("terms.title.part.1")
                    val termsPart2 = strings.translate("terms.title.part.2")
                    val termsPart3 = strings.translate("terms.title.part.3")
                    val termsPart4 = strings.translate("terms.title.part.4")
                    // The terms text arrives in four separately translated parts. The two click
                    // handlers pass the current settings, config and strings into the navigation
                    // targets, so those screens get the same data this screen was drawn with.
                    // settings.termsCheckbox decides whether a checkbox appears at all.
                    TermsAgreement(
                        showCheckbox = settings.termsCheckbox,
                        checked = termsChecked,
                        onCheckedChange = onTermsChanged,
                        part1 = termsPart1,
                        part2 = termsPart2,
                        part3 = termsPart3,
                        part4 = termsPart4,
                        onTermsClick = { onNavigate(RegistrationNavigation.TermsOfService(settings, config, strings)) },
                        onPrivacyClick = { onNavigate(RegistrationNavigation.PrivacyPolicy(settings, config, strings)) },
                    )

                    // The marketing opt-in appears only when settings enable it; otherwise
                    // newsletterChecked is simply not shown.
                    if (settings.marketingEmailsCheckboxEnabled) {
                        MarketingCheckbox(
                            text = strings.translate("registration.marketing.checkbox"),
                            onCheckedChange = onNewsletterChanged,
                            checked = newsletterChecked,
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                val continueText = strings.translate("continue.button.text")
                // enabled only picks the colours in this call: the button background and text use
                // the palette when enabled, and neutral with white text when not. The click
                // handler always sends Register. The "continue" test tag is exposed as a resource
                // ID so automation tools outside Compose can find the button.
                LoadingButton(
                    onClick = { onEvent(Register) },
                    modifier = Modifier
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                        .testTag("continue")
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (enabled) LocalPalette.current.buttonBackground else BrandColors.neutral
                    ),
                    text = continueText,
                    isLoading = isLoading,
                    textColor = if (enabled) LocalPalette.current.buttonContent else Color.White,
                )

                // ── Google Button ──
                if (settings.showGoogleSignInButton) {
                    // The "or" separator: two dividers each weighted 1f split the space on either
                    // side of the centred label.
                    Row(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HorizontalDivider(modifier = Modifier.weight(1f), color = BrandColors.neutral)
                        // The label is looked up with the resolver's get operator and cached until
                        // a different StringResolver instance is passed in.
                        val orText = remember(strings) { strings["or"] }
                        Text(
                            text = orText,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = BrandColors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                        HorizontalDivider(modifier = Modifier.weight(1f), color = BrandColors.neutral)
                    }

                    val continueWith = remember(strings) { strings["continue.with"] }
                    // The focus manager is read during composition because composition locals
                    // cannot be read inside the onClick lambda.
                    val focusManager = LocalFocusManager.current
                    // Clearing focus first ends any text editing before the Google flow starts.
                    // The event then carries the Context and the server client ID, which may be
                    // null. The label is formed by concatenation, so a "Continue with" translation
                    // is shown as "Continue with Google". This button shows its own spinner
                    // through isGoogleLoading, separate from the Continue button's isLoading.
                    LoadingButton(
                        onClick = {
                            focusManager.clearFocus()
                            onEvent(ContinueWithGoogle(context, settings.googleSignInServerClientId))
                        },
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                        border = BorderStroke(1.dp, BrandColors.neutral),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        text = continueWith + " Google",
                        isLoading = isGoogleLoading,
                        textColor = Color.Black,
                        icon = {
                            Image(
                                painter = painterResource(R.drawable.ic_google),
                                contentDescription = null,
                            )
                        },
                    )
                }

                // ── Log in link ──
                val haveAccount = strings.translate("have.account")
                // Both halves of the login prompt are translated separately, so the styled link
                // part can be marked out in the annotated string below.
                val logIn = strings.translate("log.in")
                // The whole row is the click target, not just the styled words, and heightIn keeps
                // it at least 48 dp tall. noRippleClickable sends the Login navigation without a
                // visible press effect.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp)
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .noRippleClickable { onNavigate(RegistrationNavigation.Login) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val loginText = buildAnnotatedString {
                        append(haveAccount)
                        append(" ")
                        withStyle(SpanStyle(color = LocalPalette.current.accent, fontWeight = FontWeight.SemiBold)) {
                            // Non-breaking spaces keep the link on one line
                            append(logIn.replace(" ", "\u00a0"))
                        }
                    }
                    Text(
                        text = loginText,
                        color = BrandColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }
            }

            // Reading scrollState.value here during composition makes this scope recompose on
            // every scroll change, so ScrollPositionEffect always receives the current pixel
            // offset.
            ScrollPositionEffect(scrollState.value)

            // Swallows touches while a request is running
            if (isLoading || isGoogleLoading) {
                // The overlay fills the Box and has an empty tap detector, so taps are consumed
                // before they reach the fields or buttons beneath it. It exists only while
                // isLoading or isGoogleLoading is true, and it disappears on the recomposition
                // after both become false.
                Box(
                    modifier = Modifier
                        .pointerInput(Unit) { detectTapGestures { } }
                        .fillMaxSize()
                )
            }
        }
    }
}
