/*
 * Renders a two-stage sign-up form driven by a SignUpViewModel's state. SignUpScreen collects that
 * state and passes the view model's fields and a remembered submit callback to
 * SignUpFieldsSection. That section shows a header, a greeting with the email, and the email
 * field. It reveals the detail fields and the finish button only once the step is
 * InputtingRemainingFields. Errors appear under the email field before that step and inside the
 * submit section during it, so at most one error text is visible.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import buttons.AppButton
import buttons.ButtonState
import forms.FormField
import forms.FormFieldContainer
import forms.FormFieldGroup
import forms.FormTextInput
import signup.SignUpDetailFields
import signup.SignUpState
import signup.SignUpStep
import signup.SignUpViewModel
import theme.FormTheme
import theme.LocalAppColors

/**
 * Subclasses decide how a failed or finished sign-up is reported; a failure carries both a display
 * message and its underlying cause.
 */
abstract class SignUpContent {

    abstract fun onError(message: String, cause: Throwable)

    abstract fun onComplete()
}

@Composable
fun SignUpFieldsSection(
    emailField: FormField,
    fieldGroup: FormFieldGroup,
    extraField: FormField,
    state: SignUpState,
    onSubmit: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = stringResource(R.string.goodtobehere)
        androidx.compose.material.Text(
            text = title,
            modifier = Modifier.testTag("signUpHeaderTag").padding(vertical = 4.dp),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )

        // The current email is substituted into the resource's format argument, so the greeting
        // recomposes whenever state.email changes.
        val formatted = stringResource(R.string.sinceitsyourfirsttime, state.email)
        androidx.compose.material.Text(
            text = formatted,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 30.dp),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        FormTheme {
            SignUpFormContent(field = emailField, state = state)
        }

        // Hidden during InputtingRemainingFields because SignUpSubmitSection shows the same error
        // then, which avoids a duplicate message.
        AnimatedVisibility(
            visible = state.step != SignUpStep.InputtingRemainingFields && state.error != null,
            modifier = Modifier.fillMaxWidth()
        ) {
            // orEmpty keeps the text non-null while the exit animation still composes this content
            // after error has become null.
            androidx.compose.material.Text(text = state.error.orEmpty())
        }

        AnimatedVisibility(visible = state.step == SignUpStep.InputtingRemainingFields) {
            SignUpSubmitSection(
                fieldGroup = fieldGroup,
                field = extraField,
                state = state,
                onSubmit = onSubmit
            )
        }
    }
}

@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel
) {
    // Each new emission from the view model's state flow triggers recomposition of this screen
    // with the latest value.
    val state = viewModel.state.collectAsState().value

    // Remembered per view model so the lambda keeps the same identity across recompositions and
    // the downstream remember keyed on it is not rebuilt.
    val onSignUp = remember(viewModel) { { viewModel.onSignUpClick() } }

    SignUpFieldsSection(
        emailField = viewModel.emailField,
        fieldGroup = viewModel.detailFields,
        extraField = viewModel.extraField,
        state = state,
        onSubmit = onSignUp
    )
}

@Composable
fun SignUpSubmitSection(
    fieldGroup: FormFieldGroup,
    field: FormField,
    state: SignUpState,
    onSubmit: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = Modifier.fillMaxWidth()) {
        FormTheme {
            SignUpDetailFields(fieldGroup = fieldGroup, field = field, state = state)
        }

        AnimatedVisibility(visible = state.error != null) {
            androidx.compose.material.Text(text = state.error.orEmpty())
        }

        val label = stringResource(R.string.finishsignup)
        // Rebuilt only when onSubmit or the keyboard controller changes. The keyboard is hidden
        // before submitting so it is dismissed as the work starts; the controller may be null, in
        // which case only onSubmit runs.
        val onClick = remember(onSubmit, keyboardController) {
            {
                keyboardController?.hide()
                onSubmit()
            }
        }
        // The button stays disabled until state.canSubmit is true, so onClick cannot fire on an
        // incomplete form.
        AppButton(
            text = label,
            state = if (state.canSubmit) ButtonState.Enabled else ButtonState.Disabled,
            onClick = onClick
        )
    }
}

/**
 * The default FocusRequester is remembered so it survives recomposition; a caller can pass its own
 * to move focus into the email input.
 */
@Composable
fun SignUpFormContent(
    field: FormField,
    state: SignUpState,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // CenterEnd alignment lets the spinner overlay the right end of the text field instead of
    // sitting below it.
    Box(
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        FormFieldContainer(modifier = Modifier.padding(vertical = 8.dp), field = field) {
            FormTextInput(field = field, state = state, focusRequester = focusRequester)
        }

        // Spinner at the end of the field while the email is being verified
        if (state.step == SignUpStep.VerifyingEmail) {
            // Indeterminate range info tells accessibility services that no progress fraction is
            // available while verification runs.
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp)
                    .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
                color = LocalAppColors.current.accent,
                strokeWidth = 2.dp
            )
        }
    }
}
