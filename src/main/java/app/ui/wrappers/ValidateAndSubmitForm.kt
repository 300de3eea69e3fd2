/*
 * Chooses between two phases using the first value read from Eh.q0_2 over uiState. While that
 * value is false, it validates the name, email and phone fields and stores the combined result in
 * isVerifying. It also marks each failing field. Once the value is true, it either starts sign-up
 * with an already verified phone number or requests an SMS code through CoroutineUtils.runRequest,
 * with OnSmsResponseAction handling the response.
 */
package app.ui.wrappers

import android.util.Patterns
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import app.country.Country
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.RiderSettings

class ValidateAndSubmitForm(private val viewModel: SignUpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The emitted value is cast to Boolean, so any other type throws ClassCastException.
        if (!(Eh.q0_2(viewModel.uiState, 0).first() as Boolean)) {
            val isValidName = viewModel.nameField.text.length > 0
            val text = viewModel.emailField.text
            val isValidEmail =
                (text.length > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches())
            val isValidPhone = SignUpViewModel.isNonEmpty(viewModel.phoneNumberField.text)
            val settings: RiderSettings? = viewModel.countryCodeLazy.value.value
            val countriesCheckEnabled = settings?.countriesCheckEnabled == true
            val countries = viewModel.countries.value
            val extraFieldValid =
                if (countriesCheckEnabled) countries.isEmpty()
                else false
            val isValid = isValidName && isValidEmail && isValidPhone && extraFieldValid
            viewModel.isVerifying.value = isValid
            // An empty error string marks the field as invalid
            Snapshot.withMutableSnapshot {
                viewModel.nameField =
                    viewModel.nameField.copy(error = if (isValidName) null else "")
                viewModel.emailField =
                    viewModel.emailField.copy(error = if (isValidEmail) null else "")
                viewModel.phoneNumberField =
                    viewModel.phoneNumberField.copy(error = if (isValidPhone) null else "")
            }
        } else {
            val verifiedPhoneNumber: String? = viewModel.verifiedPhoneNumber
            // A phone that is already verified skips the SMS step and goes straight to
            // launchSignUp.
            if (verifiedPhoneNumber != null) {
                SignUpViewModel.launchSignUp(viewModel, verifiedPhoneNumber)
            } else {
                val iso: String = viewModel.countryIsoCode
                val country = Country.fromIsoCode(iso)
                val phoneNumber: String = viewModel.phoneNumberField.text
                val dialCode = country.dialCode
                // The dial code comes from the country resolved by ISO code, and the same dial
                // code and raw phone text feed both the code request and its response handler.
                CoroutineUtils.runRequest(
                    viewModel.runner,
                    viewModel.viewModelScope,
                    SendCodeAction(viewModel),
                    RequestCodeAction(viewModel, dialCode, phoneNumber),
                    OnSmsResponseAction(viewModel, dialCode, phoneNumber),
                    ResetLoadingAction(viewModel)
                )
            }
        }
    }
}
