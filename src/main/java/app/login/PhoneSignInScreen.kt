/*
 * Draws the phone sign-in form from state owned by the caller and reports user actions outward
 * instead of acting on them. The caller supplies the country code, phone number and loading flags.
 * It gets back a ContinueWithPhone or ContinueWithGoogle through onContinue, or a LoginNavigation
 * target through onCountryPick. Typed digits reach the field again only if the caller feeds the
 * value from onPhoneNumberChange back in as phoneNumber. While showFooter or googleEnabled is
 * true, a transparent layer over the content swallows every touch.
 */
package app.login

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme2.Palette
import app.ui.components.AppButton
import app.ui.components.CountryCodeButton
import app.ui.components.CountryDropdownWithCode
import app.ui.components.GoogleLogo
import app.ui.components.PhoneNumberInput
import app.ui.modifier.clickableNoRipple
import app.ui.sheet.ScrollEffect
import app.ui.util.resolveString
import app.ui.StringResolver
import tormevan.rider.data.app.RiderSettings

/**
 * Phone sign-in screen
 */
@Composable
fun PhoneSignInScreen(
    settings: RiderSettings?,
    showFooter: Boolean,
    googleEnabled: Boolean,
    strings: StringResolver,
    onContinue: (SignInMethod) -> Unit,
    countryCode: String,
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    isLoading: Boolean,
    context: Context,
    onCountryPick: (LoginNavigation) -> Unit,
    phoneMaxLength: Int
) {
    // Until settings is non-null nothing is drawn; a later recomposition with settings present
    // draws the whole screen.
    settings ?: return
    Column {
        // The title comes from an Android string resource; because padding comes before
        // statusBarsPadding, the 18dp top gap is added on top of the status bar inset.
        Text(
            text = stringResource(2132017182),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 20.5.dp)
                .statusBarsPadding(),
            color = Palette.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 27.sp
        )

        // The Box stacks its children, so ScrollEffect and the touch-blocking layer, declared
        // after the column, draw above it.
        Box {
            // Remembered so the scroll position survives recomposition; the same state also feeds
            // ScrollEffect below.
            val scrollState = rememberScrollState()
            // imePadding precedes verticalScroll so the viewport shrinks above the keyboard and
            // the form can scroll into view; navigationBarsPadding comes after it, so that inset
            // pads the scrolled content itself.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .verticalScroll(scrollState)
                    .navigationBarsPadding()
            ) {
                Column(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp)
                ) {
                    // The heading comes from the resolver key "log.in", not from Android resources
                    // like the title.
                    Text(
                        text = strings.resolveString("log.in"),
                        modifier = Modifier.padding(top = 9.dp),
                        color = Palette.textPrimary,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 44.sp
                    )

                    // Country code and phone input
                    Row(
                        modifier = Modifier.padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The dropdown and the code button both send the same
                        // LoginNavigation.CountryPicker target.
                        CountryDropdownWithCode({ onCountryPick(LoginNavigation.CountryPicker) }, phoneMaxLength)
                        CountryCodeButton("+$countryCode", { onCountryPick(LoginNavigation.CountryPicker) })
                        // The field shows only the phoneNumber passed in; edits leave through
                        // onPhoneNumberChange.
                        PhoneNumberInput(phoneNumber, strings.resolveString("phone.placeholder"), onPhoneNumberChange)
                    }
                }

                Spacer(Modifier.weight(1f))

                // Continue button
                val continueText = strings.resolveString("continue.button.text")
                // The click lambda is rebuilt on each recomposition, so it sends the countryCode
                // and phoneNumber of the latest composition together with the change callback.
                AppButton(
                    onClick = { onContinue(ContinueWithPhone(countryCode, phoneNumber, onPhoneNumberChange)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    enabled = isLoading,
                    text = continueText,
                    isLoading = showFooter
                )

                // The divider and the Google button exist only when settings enables them.
                if (settings.showGoogleSignInButton) {
                    // Divider with "or"
                    Row(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both dividers take weight 1f, so they split equally the row width left
                        // over after the "or" text.
                        HorizontalDivider(modifier = Modifier.weight(1f), color = Palette.divider)
                        // Cached per resolver instance; the lookup reruns only when a different
                        // strings object arrives.
                        val orText = remember(strings) { strings.translate("or") }
                        // Kept to one line, so a long translation cannot make the divider row
                        // taller.
                        Text(
                            text = orText,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = Palette.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            maxLines = 1
                        )
                        HorizontalDivider(modifier = Modifier.weight(1f), color = Palette.divider)
                    }

                    // Google sign-in button
                    val continueWithText = remember(strings) { strings.translate("continue.with") }
                    // Read during composition because CompositionLocal values cannot be read
                    // inside the click lambda; it may be null, hence the safe call.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // Hides the keyboard before handing off, then passes the context and the
                    // possibly null server client id from settings; the label is the translated
                    // prefix followed by the word Google.
                    AppButton(
                        onClick = {
                            keyboardController?.hide()
                            onContinue(ContinueWithGoogle(context, settings.googleSignInServerClientId))
                        },
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        border = BorderStroke(1.dp, Palette.divider),
                        text = "$continueWithText Google",
                        isLoading = googleEnabled,
                        progressColor = Color.Black,
                        icon = { GoogleLogo() }
                    )
                }

                // Register text
                val noAccountText = strings.resolveString("no.account")
                val registrationText = strings.resolveString("registration.title")
                // The whole full-width row, at least 48dp tall, is the tap target and sends
                // LoginNavigation.Registration through onCountryPick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .clickableNoRipple { onCountryPick(LoginNavigation.Registration) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // The plain prefix and a space come first, then the registration title
                            // in the primary colour from LocalAppColors.
                            append(noAccountText)
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = LocalAppColors.current.primary,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                // Spaces become no-break spaces so the registration title is never
                                // split across lines when the text wraps.
                                append(registrationText.replace(" ", "\u00A0"))
                            }
                        },
                        color = Palette.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp
                    )
                }
            }

            // Receives the column's maximum scroll offset; drawn after the column, so it lies over
            // the content.
            ScrollEffect(scrollState.maxValue)

            // The overlay exists only while either flag is true; once both turn false it leaves
            // composition and touches reach the form again.
            if (showFooter || googleEnabled) {
                // Blocks touches while a sign-in is in progress
                Box(
                    Modifier
                        .pointerInput(Unit) {
                            // The loop never returns, so the handler keeps running for as long as
                            // the overlay stays composed.
                            awaitPointerEventScope {
                                while (true) {
                                    // Consuming each change marks it as handled, so handlers that
                                    // check consumption ignore it.
                                    awaitPointerEvent().changes.forEach { it.consume() }
                                }
                            }
                        }
                        .matchParentSize()
                )
            }
        }
    }
}
