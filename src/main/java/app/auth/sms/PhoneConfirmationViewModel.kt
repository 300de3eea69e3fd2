package app.auth.sms

import android.content.Context
import android.content.IntentFilter
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.ui.util.ScopedViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import link.confirm.MultiTypeHolder
import serialization.ApiJsonAdapterFactory
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.rider.data.user.RequestSmsResponse
import tormevan.rider.data.user.VerifySmsCodeResponse

/**
 * The phone confirmation screen: the six digits of the code sent by SMS (typed, pasted or read
 * from the SMS itself), the countdown until a new code may be asked for, the resend request, and
 * the check of the code. A checked code either signs the rider in (login: the token logs in, the
 * user is loaded and the home graph opens) or goes back to the screen that asked for the phone as
 * the "PhoneNumberVerifiedNavigationResult" result.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class PhoneConfirmationViewModel(
    @JvmField val smsReceiver: SmsCodeReceiver,
    @JvmField val translationStore: LocalizationRepository,
    savedStateHandle: SavedStateHandle,
    @JvmField val stateStore: CoroutineUtils,
    @JvmField val authRepository: AuthRepository,
) : ScopedViewModel() {

    /**
     * The screen's arguments: URL-decoded JSON under "argumentPlaceholder", as the route carries
     * them; a missing key throws.
     */
    @JvmField
    val args: PhoneConfirmationArgs = Moshi.Builder().add(ApiJsonAdapterFactory).build()
        .adapter(PhoneConfirmationArgs::class.java)
        .fromJson(
            URLDecoder.decode(
                savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
                "utf-8",
            )
        )!!

    /** When a new code may be asked for, on the since-boot clock; saved with the screen's state. */
    var nextSmsCodeResendMillisInFuture: Long by savedStateHandle.saveable { mutableStateOf(args.nextSmsCodeResendMillisInFuture) }

    /** The phone token that the code is checked against; a resend brings a new one. */
    var tokenForPhoneVerification: String by savedStateHandle.saveable { mutableStateOf(args.phoneToken) }

    /** One entry per digit field, null where the field is empty. */
    var codeDigits: List<Char?> by savedStateHandle.saveable { mutableStateOf(List<Char?>(CODE_LENGTH) { null }) }

    /** The digits as they change (LazyValueSupplier kind 2 reads them). */
    @Suppress("UNCHECKED_CAST")
    val smsCodeState: StateFlow<List<Char?>> =
        snapshotFlow(LazyValueSupplier(this, 2) as () -> List<Char?>).stateIn(viewModelScope, SharingStarted.Eagerly, codeDigits)

    @JvmField
    val resendSecondsLeft = MutableStateFlow(0)

    /** Whole seconds until a new code may be asked for; 0 once it may. */
    val nextSmsCodeResendMillis: StateFlow<Int> = resendSecondsLeft.asStateFlow()

    private val state = MultiTypeHolder(viewModelScope, PhoneConfirmationViewState(false, false, false))

    private var resendTimer: CountDownTimer? = null

    init {
        // The start (StartupCoroutine): the continue button's collector (CollectOtpLambda), the
        // SMS codes' collector (FlowCollectSuspendLambda: a code read from the SMS fills every
        // field and is checked at once), then the countdown from the saved deadline, so it
        // survives the screen's recreation.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = StartupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The continue button is enabled once no field is empty; runs until the scope ends. */
    suspend fun collectContinueEnabled() {
        smsCodeState.collect { digits ->
            state.update { current ->
                PhoneConfirmationViewState(current.isContinueButtonLoading, current.isResendLoading, !digits.contains(null))
            }
        }
    }

    override val config: MultiTypeHolder<*> get() = state

    @Suppress("UNCHECKED_CAST")
    fun uiState(): StateFlow<PhoneConfirmationViewState> = state.context as StateFlow<PhoneConfirmationViewState>

    /** Listens for the SMS Retriever's broadcast, which only Play services may send. */
    fun registerSmsReceiver(context: Context) {
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    fun unregisterSmsReceiver(context: Context) {
        context.unregisterReceiver(smsReceiver)
    }

    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo(ROUTE, true))
    }

    /**
     * A digit typed into the field at [index], or a whole code pasted into the first field. Only
     * the last character typed counts; an empty value clears the field, and a character that is
     * not a digit changes nothing. With every field filled the code is checked; otherwise focus
     * stays on a cleared field or moves to the next one.
     */
    fun onSmsCodeValueChange(index: Int, code: String) {
        if (index == 0 && code.length == CODE_LENGTH) {
            if (!code.all { it.isDigit() }) {
                return
            }
            Snapshot.withMutableSnapshot {
                codeDigits = code.toList()
            }
            confirmCode()
            return
        }
        val charCode = if (code.isEmpty()) null else code[code.length - 1]
        if (charCode != null && !charCode.isDigit()) {
            return
        }
        Snapshot.withMutableSnapshot {
            val digits = ArrayList(codeDigits)
            digits[index] = charCode
            codeDigits = digits
        }
        if (!codeDigits.contains(null)) {
            confirmCode()
        } else if (charCode == null) {
            viewModelScope.launch { sendEvent(ResultCode(index)) }
        } else if (index < CODE_LENGTH - 1) {
            viewModelScope.launch { sendEvent(ResultCode(index + 1)) }
        }
    }

    /** Hands an event (the index of the field to focus, as a [ResultCode]) to the screen. */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendEvent(event: Any) {
        (events as Channel<Any>).send(event)
    }

    fun onContinueButtonClick() {
        confirmCode()
    }

    /** Checks the entered code against the phone token. */
    fun confirmCode() {
        val code = codeDigits.joinToString("") { it?.toString().orEmpty() }
        stateStore.launchRequest(
            scope = viewModelScope,
            onStart = SetLoadingCoroutine(this, null) as suspend () -> Unit,
            block = { authRepository.verifyPhone(tokenForPhoneVerification, code, SMS_SECRET) },
            // A checked code signs the rider in or goes back with the token (VerifySmsCodeCoroutine).
            onSuccess = VerifySmsCodeCoroutine(this, null) as suspend (VerifySmsCodeResponse) -> Unit,
            // Loading ends, and the failure goes on to the shared error handler.
            onError = ClearLoadingErrorHandler(this, null) as suspend (Throwable) -> Unit,
        )
    }

    /** Asks for a new code for the same phone; the answer sets the next deadline and token. */
    @Suppress("UNCHECKED_CAST")
    fun onResendClick() {
        stateStore.launchRequest(
            scope = viewModelScope,
            onStart = ShowDialogCoroutine(this, null) as suspend () -> Unit,
            block = {
                authRepository.requestCode(args.phoneNumber, args.countryCode, args.signInAfterVerification, SMS_SECRET)
            },
            // The answer's resend deadline and token are saved and the countdown restarts
            // (SaveSmsResponseCoroutine).
            onSuccess = SaveSmsResponseCoroutine(this, null) as suspend (RequestSmsResponse) -> Unit,
            // Resend loading ends, and the failure goes on to the shared error handler.
            onError = SmsErrorHandler(this, null) as suspend (Throwable) -> Unit,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun setLoading(loading: Boolean) {
        launchInScope(this, LoadingStateUpdater(loading, 0) as (Any?) -> Any?)
    }

    /** Counts down to the next allowed resend, once a second; a deadline already past shows 0. */
    private fun startResendTimer(millisInFuture: Long) {
        resendTimer?.cancel()
        if (millisInFuture <= 0) {
            resendSecondsLeft.value = 0
            return
        }
        // Publishes the seconds left to resendSecondsLeft once a second, then 0.
        resendTimer = ResendCountdownTimer(millisInFuture, this).also { it.start() }
    }

    override fun onCleared() {
        resendTimer?.cancel()
    }

    companion object {
        /** The number of digits of a code. */
        const val CODE_LENGTH = 6

        private const val ROUTE = "phoneConfirmationRoute/{argumentPlaceholder}"

        /** The key that the SMS requests and checks are signed with. */
        private const val SMS_SECRET = "YOUR_SMS_REQUEST_SECRET"

        /**
         * The saved properties, in declaration order: the resend deadline, the phone token, the
         * code digits (the compiled steps name them by index).
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PhoneConfirmationViewModel::nextSmsCodeResendMillisInFuture,
            PhoneConfirmationViewModel::tokenForPhoneVerification,
            PhoneConfirmationViewModel::codeDigits,
        )

        /** Restarts [viewModel]'s resend countdown, for the compiled start and resend steps. */
        @JvmStatic
        fun startResendTimer(millisInFuture: Long, viewModel: PhoneConfirmationViewModel) {
            viewModel.startResendTimer(millisInFuture)
        }

        /** Sets the loading flag of [viewModel]'s state, for the steps of its requests. */
        @JvmStatic
        fun setLoading(viewModel: PhoneConfirmationViewModel, loading: Boolean) {
            viewModel.setLoading(loading)
        }
    }
}
