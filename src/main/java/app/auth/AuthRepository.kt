/*
 * Signs the rider in and keeps their account in sync with the server, and holds the current user
 * in an observable state flow. Each server call is wrapped in a CachedFetcher on the IO
 * dispatcher, and the first value of its flow is awaited. Successful login, registration and token
 * refresh store the access token through the preferences repository. Profile, marketing, language,
 * card and fleet updates write a modified copy of the cached user back to userFlow. SMS requests
 * and verification carry an HS256 JWT built in the companion from hashed, reversed strings and a
 * server-clock timestamp.
 */
package app.auth

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import app.device.appVersion
import app.device.deviceId as appDeviceId
import app.fetch.CachedFetcher
import app.logging.Logger
import app.ui.wrappers.RouteDefaults
import app.navigation.NavigationController
import app.preferences.AppPreferencesImpl
import app.preferences.AppPreferencesRepository
import app.session.clearSession
import app.session.serverNow
import io.intercom.android.sdk.Intercom
import app.support.SupportState
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import java.io.File
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tormevan.core.data.user.RefreshTokenResponse
import tormevan.rider.data.user.DeleteCardResponse
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.user.JoinPrivateFleetResponseError
import tormevan.rider.data.user.LoginResponseError
import tormevan.rider.data.user.LoginResponseSuccess
import tormevan.rider.data.user.RegisterResponseError
import tormevan.rider.data.user.RegisterResponseSuccess
import tormevan.rider.data.user.RequestSmsResponse
import tormevan.rider.data.user.SaveQuestionnaireBody
import tormevan.rider.data.user.SaveQuestionnaireResponse
import tormevan.rider.data.user.UpdateUserResponse
import tormevan.rider.data.user.User
import tormevan.rider.data.user.VerifySmsCodeResponse

/**
 * Uses the preferences repository for the session and language, the Moshi instance subjectString
 * to decode error bodies, and the navigation controller to send the user to the start route after
 * logout.
 */
class AuthRepository(
    val context: Context,
    val api: UserApi,
    val authService: AppPreferencesRepository,
    private val subjectString: Moshi,
    val events: NavigationController
) {

    /**
     * Holds the cached user, or null while signed out; every update method replaces the whole
     * value with a copy rather than changing fields in place.
     */
    val userFlow = MutableStateFlow<User?>(null)
    /**
     * A read-only view of userFlow, which the update methods read before writing a new copy.
     */
    val userFlowReader = userFlow.asStateFlow()

    /**
     * Each call builds a new fetcher; a 401 clears the session and navigates to the initial route
     * through logoutAndNotify.
     */
    fun createUserFlow(): CachedFetcher<User> = CachedFetcher(
        request = { api.getUser() },
        dispatcher = Dispatchers.IO,
        onUnauthorized = { logoutAndNotify() }
    ).apply {
        // Each fetched user is passed through LoginAndLoadUser before the flow emits it.
        transform = { LoginAndLoadUser(it) }
    }

    /**
     * Suspends until the new fetcher's flow emits once, then returns that user.
     */
    suspend fun loadUser(): User {
        return createUserFlow().flow.first()
    }

    /**
     * Keeps the stored user fleet id valid: with fleets of ids 3 and 7 and a stored id of 5, id 7
     * (the last entry) is stored; an empty list leaves the id untouched.
     */
    suspend fun ensureFleet(fleets: List<Fleet>, state: AppPreferencesImpl) {
        if (fleets.isEmpty()) return

        if (fleets.none { it.id == state.userFleetId }) {
            authService.setUserFleetId(fleets.last().id)
        }
    }

    /**
     * Same rule as ensureFleet, applied to the stored rental fleet id.
     */
    suspend fun ensureVehicle(rentalFleets: List<Fleet>, state: AppPreferencesImpl) {
        if (rentalFleets.isEmpty()) {
            return
        }
        if (rentalFleets.none { it.id == state.rentalFleetId }) {
            authService.setRentalFleetId(rentalFleets.last().id)
        }
    }

    /**
     * The language is read once from preferences before the request is sent; error bodies are
     * decoded with LoginResponseError's adapter, and the non-null assertion throws if that adapter
     * returns null.
     */
    suspend fun login(apiKey: String): LoginResponse {
        val language = authService.appPreferences.first().appLanguageCode
        return CachedFetcher<LoginResponse>(
            request = { api.login(apiKey, context.appVersion, context.appDeviceId, "ANDROID", Build.VERSION.RELEASE, language) },
            dispatcher = Dispatchers.IO,
            parser = { subjectString.adapter(LoginResponseError::class.java).fromJson(it)!! }
        ).flow.first().also {
            // Only a success response stores its token; an error response is returned unchanged
            // with nothing saved.
            if (it is LoginResponseSuccess) {
                authService.saveAccessToken(it.token)
            }
        }
    }

    /**
     * Builds a multipart form that always carries the device fields and language, plus whichever
     * optional groups are complete, and the document images.
     */
    suspend fun registerUser(
        email: String? = null,
        name: String? = null,
        images: List<File>,
        agreeMarketing: Boolean?,
        phoneToken: String? = null,
        alternativeToken: String? = null,
        phonePrefix: String? = null,
        phone: String? = null
    ): RegisterResponse {

        val session = authService.appPreferences.first()
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("app_version", context.appVersion)
            .addFormDataPart("device_id", context.appDeviceId)
            .addFormDataPart("device_os", "ANDROID")
            .addFormDataPart("device_os_version", Build.VERSION.RELEASE)
            .addFormDataPart("language", session.appLanguageCode)

        // This group is sent only when all three values are present; if any one is null, none of
        // the three is sent.
        if (name != null && email != null && phoneToken != null) {
            multipart.addFormDataPart("phone_token", phoneToken)
            multipart.addFormDataPart("email", email)
            multipart.addFormDataPart("name", name)
        }

        // Sent as the text "true" or "false"; a null value leaves the field out.
        if ((agreeMarketing != null)) {
            multipart.addFormDataPart("agree_marketing", "$agreeMarketing")
        }

        // The alternative-token group follows the same all-or-nothing rule as the phone-token
        // group.
        if(alternativeToken != null && phone != null && phonePrefix != null) {
            multipart.addFormDataPart("alternative_token", alternativeToken)
            multipart.addFormDataPart("phone_prefix", phonePrefix)
            multipart.addFormDataPart("phone", phone)
        }

        // Parts are numbered from 1, so two files become document_file_1 and document_file_2, each
        // named with a .jpg suffix and typed image/jpeg.
        images.forEachIndexed { index, file ->
            multipart.addFormDataPart(
                "document_file_${index + 1}",
                "document_file_${index + 1}.jpg",
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
        }

        return CachedFetcher<RegisterResponse>(
            request = { api.register(multipart.build()) },
            dispatcher = Dispatchers.IO,
            parser = { subjectString.adapter(RegisterResponseError::class.java).fromJson(it)!! }
        ).flow.first().also {
            if (it is RegisterResponseSuccess) {
                authService.saveAccessToken(it.token)
            }
        }
    }

    /**
     * The new token is saved before the response is returned, so requests made after this call
     * returns use it.
     */
    suspend fun refreshToken(): RefreshTokenResponse {
        val response = CachedFetcher(
            request = { api.refreshToken() },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
        authService.saveAccessToken(response.token)
        return response
    }

    /**
     * The request that saves the pre-ride questionnaire's answers, keyed by input field id; the
     * caller takes the server's response from the fetcher's flow.
     */
    fun saveQuestionnaire(questionnaireId: Int?, answers: Map<Int, String>): CachedFetcher<SaveQuestionnaireResponse> =
        CachedFetcher(
            request = { api.saveQuestionnaire(SaveQuestionnaireBody(questionnaireId, answers)) },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        )

    suspend fun getUserFleetId(): Int {
        return authService.appPreferences.first().userFleetId
    }

    /**
     * The server is called first; the cached user is updated only if one is present, and a null
     * argument keeps the old name or email.
     */
    suspend fun updateProfile(email: String?, name: String?): UpdateUserResponse {
        val response = CachedFetcher(
            request = { updateUser(name = name, email = email) },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
        val currentUser = userFlowReader.value
        if (currentUser != null) {
            val newUser = currentUser.copy(
                name = name ?: currentUser.name,
                email = email ?: currentUser.email
            )
            userFlow.value = newUser
        }
        return response
    }

    /**
     * PUT user sends email, name and language together; the fields not given keep the cached
     * user's values and the stored language.
     */
    private suspend fun updateUser(
        name: String? = null,
        email: String? = null,
        language: String? = null,
        agreeMarketing: Boolean? = null
    ): UpdateUserResponse {
        // Fields not given fall back to the cached user's values, or to an empty string when no
        // user is cached.
        val currentUser = userFlowReader.value
        return api.updateUser(
            email ?: currentUser?.email.orEmpty(),
            name ?: currentUser?.name.orEmpty(),
            language ?: authService.appPreferences.first().appLanguageCode,
            agreeMarketing
        )
    }

    /**
     * After the call, only the agreeMarketing field of the cached user changes.
     */
    suspend fun updateMarketing(agree: Boolean): UpdateUserResponse {
        val response = CachedFetcher(
            request = { updateUser(agreeMarketing = agree) },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
        val currentUser = userFlowReader.value
        if (currentUser != null) {
            val newUser = currentUser.copy(agreeMarketing = agree)
            userFlow.value = newUser
        }
        return response
    }

    /**
     * The string passed in as phone is sent as the language and later stored as the app language
     * code.
     */
    suspend fun updatePhone(phone: String): UpdateUserResponse {
        val response = CachedFetcher(
            request = { updateUser(language = phone) },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
        // The language is saved to the session store as well as to the cached user, so both reflect
        // the new language.
        authService.updateAppLanguage(phone, authService.appPreferences.first().appLanguageName)
        // The cached user takes the same value as its languageCode.
        val currentUser = userFlowReader.value
        if (currentUser != null) {
            val newUser = currentUser.copy(languageCode = phone)
            userFlow.value = newUser
        }

        return response
    }

    /**
     * A non-empty message in the response leaves the saved-card flag as it was; a null or empty
     * message clears it on the cached user.
     */
    suspend fun deleteCard(): DeleteCardResponse {
        val response = CachedFetcher(
            request = { api.deleteCard() },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
        val hasNonEmptyMessage = !response.message.isNullOrEmpty()
        if (!hasNonEmptyMessage) {
            val currentUser = userFlowReader.value
            if (currentUser != null) {
                val newUser = currentUser.copy(isCreditCardSaved = false)
                userFlow.value = newUser
            }
        }
        return response
    }

    /**
     * The JWT covers the phone token, code, language and device id concatenated in that order,
     * with the server-clock time in its header.
     */
    suspend fun verifyPhone(apiKey: String, otp: String, privateKey: String): VerifySmsCodeResponse {
        val session = authService.appPreferences.first()
        val languageCode = session.appLanguageCode
        val deviceId = context.appDeviceId
        val timestamp = session.serverNow().toEpochMilli()
        val jwt = buildJwt(
            data = "$apiKey$otp$languageCode$deviceId",
            privateKey = privateKey,
            taken = timestamp
        )
        return CachedFetcher(
            request = {
                api.verifySmsCode(
                    phoneToken = apiKey,
                    code = otp,
                    language = languageCode,
                    deviceId = deviceId,
                    token = jwt
                )
            },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
    }

    /**
     * The signed data joins phone, reversed prefix, language, type, the literal ANDROID, OS
     * version and device id, while the request sends the prefix unreversed.
     */
    suspend fun requestCode(
        phone: String,
        phonePrefix: String,
        isLogin: Boolean,
        privateKey: String
    ): RequestSmsResponse {
        val session = authService.appPreferences.first()
        val languageCode = session.appLanguageCode
        // The request type is LOGIN for sign-in and REGISTRATION otherwise, and it enters both the
        // signature and the request.
        val type = if (isLogin) "LOGIN" else "REGISTRATION"
        val osVersion = Build.VERSION.RELEASE
        val deviceId = context.appDeviceId
        val timestamp = session.serverNow().toEpochMilli()
        // The second value enters the signed data reversed
        val reversedPrefix = phonePrefix.reversed()
        val jwt = buildJwt(
            data = "$phone$reversedPrefix$languageCode${type}ANDROID$osVersion$deviceId",
            privateKey = privateKey,
            taken = timestamp
        )
        return CachedFetcher(
            request = { api.requestSmsCode(phonePrefix, phone, languageCode, type, deviceId, "ANDROID", osVersion, jwt) },
            dispatcher = Dispatchers.IO,
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
    }

    /**
     * The request is built by JoinPrivateFleetLambda from this repository, the access code and
     * controlFlow.
     */
    suspend fun joinPrivateFleet(accessCode: String, controlFlow: String): JoinPrivateFleetResponse {
        // An error reply is decoded as JoinPrivateFleetResponseError, which carries the input error.
        return CachedFetcher<JoinPrivateFleetResponse>(
            request = JoinPrivateFleetLambda(this, accessCode, controlFlow),
            dispatcher = Dispatchers.IO,
            parser = { subjectString.adapter(JoinPrivateFleetResponseError::class.java).fromJson(it)!! },
            onUnauthorized = { logoutAndNotify() }
        ).flow.first()
    }

    /**
     * Clears the cached user before the stored session, so observers of userFlow see null first.
     */
    suspend fun logout2() {
        userFlow.value = null
        authService.clearSession()
        // The support chat's client exists only where the app set it up, as its other callers check.
        if (SupportState.intercomEnabled) Intercom.client().logout()
    }

    /**
     * Used as the unauthorized handler of most fetchers here; login and registration pass none.
     */
    suspend fun logoutAndNotify() {
        logout2()
        events.navigate(RouteDefaults.initialRoute)
    }

    /**
     * The stored rental fleet id is corrected before the cached user takes the new list; with no
     * cached user, userFlow stays null.
     */
    suspend fun updateDocuments(rentalFleets: List<Fleet>) {
        val session = authService.appPreferences.first()
        ensureVehicle(rentalFleets, session)
        val currentUser = userFlow.value
        val newUser = currentUser?.copy(rentalFleets = rentalFleets)
        userFlow.value = newUser
    }

    /**
     * Same steps as updateDocuments, applied to the user fleet id and the user's fleets list.
     */
    suspend fun updateVehicles(fleet: List<Fleet>) {
        val session = authService.appPreferences.first()
        ensureFleet(fleet, session)
        val currentUser = userFlow.value
        val newUser = currentUser?.copy(fleets = fleet)
        userFlow.value = newUser
    }

    companion object {
        /**
         * Gives the 64 lowercase hex characters of the SHA-256 digest, reversed as one string, so
         * a digest starting ab12 ends with 21ba.
         */
        fun sha256Reversed(input: String): String {
            val digest = java.security.MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
            return hash.reversed()
        }

        /**
         * Returns an empty string if JJWT throws a JwtException, after the error has been logged
         * and sent to Crashlytics.
         */
        fun buildJwt(data: String, privateKey: String, taken: Long): String {
            return try {
                // Only the reversed-hex hash of the data goes into the data claim; the raw values
                // are not included in the token.
                val shaInnerData = sha256Reversed(data)
                // The private key is reversed, then hashed and reversed again; this produces 64
                // hex characters, so the HMAC key is always 64 UTF-8 bytes.
                val shaInner = sha256Reversed(privateKey.reversed())
                val key = Keys.hmacShaKeyFor(shaInner.toByteArray(StandardCharsets.UTF_8))
                Jwts.builder()
                    .setHeaderParam("timestamp", taken)
                    .claim("data", shaInnerData)
                    .signWith(key, SignatureAlgorithm.HS256)
                    .compact()
            } catch (e: JwtException) {
                // Logged locally and sent to Crashlytics; the caller still receives the empty
                // string.
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }
    }
}
