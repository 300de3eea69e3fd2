/*
 * Holds the sign-up form and drives registration. Each field and checkbox is a Compose snapshot
 * state saved in the SavedStateHandle and exposed as a StateFlow through snapshotFlow. uiState
 * combines these with the document verification setting and the scanned images to say whether the
 * form may be sent. register() does one of three things: it marks the failing fields, signs up
 * with an earlier phone confirmation, or requests an SMS code and opens phone confirmation.
 * consumeNavigationResults brings back the confirmation token and the images and starts the
 * sign-up; outcomes reach the UI as one-shot events on eventFlow.
 */
package app.ui.wrappers

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.analytics.Analytics
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import core.EventRouter as CallbackDispatcher
import dispatch.DispatchChannel as AlternativeLoginDispatch
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import country.CountryOption
import com.onesignal.OneSignal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.core.ui.base.TextField
import android.util.Patterns
import app.core.createPhoneConfirmationRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.rider.data.user.RequestSmsResponse

@OptIn(SavedStateHandleSaveableApi::class)
class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: LocalizationRepository,
    private val loginUseCase: AppPreferencesRepository,
    private val tracker: Analytics,
    private val runner: CoroutineUtils,
    private val resourceProvider: AuthRepository,
    private val settingsRepository: SettingsRepository,
    private val countryRepository: NavigationController,
    private val alternativeLogin: AlternativeLoginDispatch,
    private val config: CallbackDispatcher
) : ViewModel() {
    /**
     * Set only in consumeNavigationResults. Because register checks isInitialized, every later
     * register call signs up directly instead of requesting a new SMS code.
     */
    lateinit var verificationToken: String

    /**
     * Buffered, so events sent while nothing collects wait in the channel; receiveAsFlow hands
     * each event to one collector only, and events are never replayed.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    val settings by lazy { settingsRepository.dataStore }

    private val images = MutableStateFlow<List<*>>(emptyList<Any>())

    /**
     * Restored from the SavedStateHandle when the view model is recreated, which is why init only
     * fills it while it is still empty.
     */
    private var countryIsoCode by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * Null while no CountryOption has this ISO code, for example before init has set one; register
     * takes the calling code from country.value.
     */
    val country = snapshotFlow { countryIsoCode }
        .map { code -> CountryOption.values().firstOrNull { it.isoCode == code } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private var _nameField by savedStateHandle.saveable { mutableStateOf(TextField()) }

    val nameValidation = snapshotFlow { _nameField }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        TextField()
    )

    private var _emailField by savedStateHandle.saveable { mutableStateOf(TextField()) }

    val emailValidation = snapshotFlow { _emailField }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        TextField()
    )

    private var _phoneNumberField by savedStateHandle.saveable { mutableStateOf(TextField()) }

    val phoneNumberValidation = snapshotFlow { _phoneNumberField }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        TextField()
    )

    private var _isTermsCheckboxChecked by savedStateHandle.saveable { mutableStateOf(false) }

    val termsState = snapshotFlow { _isTermsCheckboxChecked }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false
    )

    private var _isMarketingEmailsChecked by savedStateHandle.saveable { mutableStateOf(false) }

    val marketingEmailsState = snapshotFlow { _isMarketingEmailsChecked }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        false
    )

    /**
     * The three busy flags are ORed into loadingState; loadingFlag exposes isLoading to the
     * request steps.
     */
    private val isSubmitting = MutableStateFlow(false)
    private val isVerifying = MutableStateFlow(false)
    private val isLoading = MutableStateFlow(false)

    // The sign-up's request steps (app.ui.wrappers' FetchTokenAction, HandleErrorAction,
    // RequestCodeAction, OnSmsResponseAction, ClearAndWaitAction) reach the repository, the
    // navigation, the error handling and the busy flags through these.
    internal val authRepository: AuthRepository get() = resourceProvider
    internal val navigation: NavigationController get() = countryRepository
    internal val errorRouter: CallbackDispatcher get() = config
    internal val submittingFlag: MutableStateFlow<Boolean> get() = isSubmitting
    internal val loadingFlag: MutableStateFlow<Boolean> get() = isLoading

    /**
     * True only when name, email and phone are non-empty, the terms are checked and, if document
     * verification is enabled, images holds at least one entry; for example, verification on with
     * no images gives false. It stays null until settings emit a non-null value, because
     * filterNotNull holds back the inner combine.
     */
    val uiState = combine(
        combine(nameValidation, emailValidation, phoneNumberValidation) { name, email, phone ->
            Triple(name, email, phone)
        },
        combine(settings.filterNotNull().map { it.isDocumentVerificationEnabled }, images, termsState) { x, y, z -> Triple(x, y, z) }
    ) { (name, email, phone), (imagesRequired, imageList, termsChecked) ->
        isNonEmpty(name.value) && isNonEmpty(email.value) && isNonEmpty(phone.value) &&
            termsChecked && (!imagesRequired || imageList.isNotEmpty())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        OneSignal.InAppMessages.addTrigger("screen", "sign_up")
        viewModelScope.launch {
            // The code from the repository is used only if no restored or user-chosen code is
            // present when the call returns, so an earlier pick is kept.
            val code = userRepository.getCountryIsoCode()
            if (countryIsoCode.isEmpty()) updateCountryIsoCode(code)
        }
    }

    private fun isNonEmpty(value: String): Boolean = value.isNotEmpty()

    /**
     * Sends the current field values and only the java.io.File entries of images. A
     * RegisterResponseSuccess becomes the RegistrationFinished event, any other result goes to
     * eventFlow unchanged, and isSubmitting is cleared in onFinally.
     */
    private fun launchSignUp(token: String) {
        val scope = viewModelScope
        runner.launchRequest(
            scope,
            { isSubmitting.value = true },
            { resourceProvider.registerUser(phoneToken = token, name = _nameField.value, email = _emailField.value, agreeMarketing = _isMarketingEmailsChecked, images = images.value.filterIsInstance<java.io.File>()) },
            { result -> scope.launch { eventChannel.send(if (result is tormevan.rider.data.user.RegisterResponseSuccess) RegistrationFinished else result) } },
            onFinally = { isSubmitting.value = false }
        )
    }

    fun setTermsCheckboxChecked(checked: Boolean) {
        Snapshot.withMutableSnapshot { _isTermsCheckboxChecked = checked }
    }

    fun setMarketingEmailsChecked(checked: Boolean) {
        Snapshot.withMutableSnapshot { _isMarketingEmailsChecked = checked }
    }

    /** The document images that the ID scan left for the sign-up; empty while there are none. */
    val documents: StateFlow<List<*>> get() = images

    /** True while the SMS code is requested or the sign-up is sent. */
    val loadingState: StateFlow<Boolean> = combine(isSubmitting, isVerifying, isLoading) { submitting, verifying, loading ->
        submitting || verifying || loading
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    fun setName(name: String) {
        Snapshot.withMutableSnapshot { _nameField = TextField(name) }
    }

    fun setEmail(email: String) {
        Snapshot.withMutableSnapshot { _emailField = TextField(email) }
    }

    /** Drops the scanned document images, so that the ID can be scanned again. */
    fun clearDocuments() {
        // With document verification enabled, this turns uiState false again until new images
        // arrive.
        images.value = emptyList<Any>()
    }

    /**
     * The registration's continue button. While the form is incomplete ([uiState] not true) the
     * name, email and phone fields are checked and each one that fails gets an (empty) error.
     * A complete form whose phone number was confirmed already signs up with that confirmation;
     * otherwise the registration SMS code is requested for the number with the country's
     * calling code and the phone confirmation opens with the server's answer.
     */
    fun register() {
        // uiState is null before its first value and, under WhileSubscribed, is only updated while
        // collected, so any value other than true counts as incomplete here.
        if (uiState.value != true) {
            val isValidName = isNonEmpty(_nameField.value)
            val email = _emailField.value
            // The email pattern check runs only in this branch; uiState itself asks only for a
            // non-empty email.
            val isValidEmail = isNonEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            val isValidPhone = isNonEmpty(_phoneNumberField.value)
            Snapshot.withMutableSnapshot {
                // All three errors are set in one snapshot, so collectors see them together: null
                // for a field that passes, the empty error for one that fails.
                _nameField = _nameField.copy(error = if (isValidName) null else "")
                _emailField = _emailField.copy(error = if (isValidEmail) null else "")
                _phoneNumberField = _phoneNumberField.copy(error = if (isValidPhone) null else "")
            }
            return
        }
        if (::verificationToken.isInitialized) {
            launchSignUp(verificationToken)
            return
        }
        // Without a matched country there is no calling code, and register returns without a
        // request and without marking any field.
        val callingCode = country.value?.dialCode ?: return
        val phone = _phoneNumberField.value
        runner.launchRequest(
            viewModelScope,
            { isVerifying.value = true },
            { resourceProvider.requestCode(phone, callingCode, false, "YOUR_SMS_REQUEST_SECRET") },
            { response: RequestSmsResponse ->
                response.phone?.let { onPhoneNumberEntered(it) }
                // The expiry is in the boot-time clock: a timestamp of 10_000 ms with 60 seconds
                // left gives 70_000.
                val expiresAt = response.millisSinceBootTimestamp + response.leftSeconds * 1000
                countryRepository.navigate(
                    createPhoneConfirmationRoute(
                        PhoneConfirmationArgs(response.phoneToken ?: "", callingCode, expiresAt, false, response.phone ?: phone)
                    )
                )
                // The success callback waits 300 ms after navigating before it returns.
                delay(300L)
            },
            onFinally = { isVerifying.value = false },
        )
    }

    fun onPhoneNumberEntered(input: String) {
        // Keeps only digits and plus signs, so "+49 (151) 123" becomes "+49151123". Input without
        // a leading plus is stored as it is, and the country does not change.
        val filtered = input.filter { it.isDigit() || it == '+' }
        if (!filtered.startsWith("+")) {
            setPhoneNumber(filtered)
            return
        }
        val number = filtered.substringAfter("+")
        // Tries dial code prefixes of one to three digits; every match updates the number and country.
        for (i in 1..3) {
            // Only prefixes that leave more than one digit are tried. For "4915112345678", if an
            // option's dialCode equals "49", then at i = 2 the number becomes "15112345678" and
            // that country is set.
            if (number.length > i + 1) {
                val country = CountryOption.values().find { it.dialCode.equals(number.substring(0, i), ignoreCase = true) }
                if (country != null && setPhoneNumber(number.substring(i))) {
                    updateCountryIsoCode(country.isoCode)
                }
            }
        }
    }

    /**
     * The country picked in the country list, an (ISO 3166 code, name) pair: it becomes the
     * phone number's country; a country without a calling code changes nothing.
     */
    fun onCountrySelected(country: Pair<String, String>) {
        CountryOption.fromCode(country.first)?.let { updateCountryIsoCode(it.isoCode) }
    }

    fun updateCountryIsoCode(code: String) {
        Snapshot.withMutableSnapshot { countryIsoCode = code }
    }

    fun setPhoneNumber(phone: String): Boolean {
        // Rejects a number longer than 32 characters or with any non-digit, and leaves the field
        // unchanged. onPhoneNumberEntered uses the false result to skip the country change.
        if (phone.length > 32 || !TextUtils.isDigitsOnly(phone)) {
            return false
        }

        Snapshot.withMutableSnapshot {
            // The error is cleared unless the current field's isValid is true and the new number
            // is empty; in that case the empty error is set.
            val newField = if (!_phoneNumberField.isValid || phone.isNotEmpty()) null
            else ""
            _phoneNumberField = TextField(phone, newField)
        }
        return true
    }

    fun consumeNavigationResults(savedStateHandle: SavedStateHandle) {
        // Each result is removed after use, so a later call, for example on returning to the
        // screen, does not sign up twice or replace the images again.
        savedStateHandle.get<Any>("PhoneNumberVerifiedNavigationResult")?.let {
            // Keeping the token lets a later register call retry the sign-up without a new SMS
            // code.
            verificationToken = it as String
            launchSignUp(verificationToken)
            savedStateHandle.set<Any>("PhoneNumberVerifiedNavigationResult", null)
        }
        savedStateHandle.get<Any>("ImagesNavigationResult")?.let {
            images.value = it as List<*>
            savedStateHandle.set<Any>("ImagesNavigationResult", null)
        }
    }

    companion object {
        /** The view model's saved-state properties, in declaration order. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
            SignUpViewModel::countryIsoCode,
            SignUpViewModel::_nameField,
            SignUpViewModel::_emailField,
            SignUpViewModel::_phoneNumberField,
            SignUpViewModel::_isTermsCheckboxChecked,
            SignUpViewModel::_isMarketingEmailsChecked,
        )
    }
}
