/*
 * Runs a one-time-code verification screen and publishes its state as a StateFlow seeded from the
 * account's masked phone and email. Typing a non-empty code into the OTP element makes an eager
 * collector, started in init, call verifyCode. verifyCode asks the repository, then either calls
 * onVerified or clears the fields and shows an error. sendCode requests a new code in
 * viewModelScope and records whether that succeeded.
 */
package verification

import link.account.LinkAccount
import link.account.VerificationStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.SerializerSupplier
import forms.FieldIdentifier
import forms.OtpController
import forms.OtpElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.PaymentConfig
import navigation.FlowCoordinator
import repository.VerificationRepository

/**
 * ViewModel for handling verification logic.
 */
internal class VerificationViewModel(
    linkAccount: LinkAccount,
    val repository: VerificationRepository,
    private val flowCoordinator: FlowCoordinator,
    private val logger: PaymentConfig,
    isDialog: Boolean,
    private val onVerified: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        VerificationViewState(
            isProcessing = false,
            requestFocus = true,
            errorMessage = null,
            isSendingNewCode = false,
            didSendNewCode = false,
            redactedPhoneNumber = linkAccount.maskedPhone,
            email = linkAccount.account.email,
            isDialog = isDialog
        )
    )
    val state: StateFlow<VerificationViewState> = mutableState

    val otpController = OtpElement(
        FieldIdentifier.create("otp"),
        OtpController()
    )

    // Code entered in the OTP field, null until there is one
    private val eventFlow: StateFlow<String?> = otpController.codeFlow()
        .map { code -> code.takeIf { it.isNotEmpty() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // A code is sent at construction only if the account's verification has not already
        // started.
        if (linkAccount.verificationStatus != VerificationStatus.VerificationStarted) {
            sendCode()
        }

        viewModelScope.launch {
            // The collector suspends inside verifyCode and StateFlow conflates, so of the codes
            // typed during a request only the latest is seen, and an unchanged code never
            // re-triggers verification.
            eventFlow.collect { code ->
                if (code != null) {
                    verifyCode(code)
                }
            }
        }
    }

    fun clearError() {
        mutableState.update { it.copy(errorMessage = null) }
    }

    suspend fun verifyCode(otp: String) {
        // Clears any earlier error before the request so a stale message is not shown while
        // processing.
        mutableState.update { it.copy(isProcessing = true, errorMessage = null) }

        val result = repository.verifyCode(otp)
        result.fold(
            onSuccess = {
                mutableState.update { it.copy(isProcessing = false) }
                onVerified()
            },
            onFailure = { error ->
                // Clear the entered code
                for (holder in otpController.controller.fieldValues) {
                    // Emptying each field makes the user retype the whole code after a failed
                    // attempt.
                    holder.value = ""
                }
                val errorMessage = SerializerSupplier.toErrorMessage(error)
                logger.log("VerificationViewModel Error: ", error)
                mutableState.update { it.copy(isProcessing = false, errorMessage = errorMessage) }
            }
        )
    }

    fun sendCode() {
        mutableState.update { it.copy(errorMessage = null) }
        // sendCode returns at once; the outcome is applied to state when the repository's Result
        // arrives.
        viewModelScope.launch {
            repository.sendCode()
                .onSuccess {
                    mutableState.update { it.copy(errorMessage = null, isSendingNewCode = false, didSendNewCode = true) }
                }
                .onFailure { error ->
                    val errorMessage = SerializerSupplier.toErrorMessage(error)
                    // didSendNewCode is reset on failure, so it stays true only after the latest
                    // send succeeded.
                    mutableState.update { it.copy(errorMessage = errorMessage, isSendingNewCode = false, didSendNewCode = false) }
                }
        }
    }
}
