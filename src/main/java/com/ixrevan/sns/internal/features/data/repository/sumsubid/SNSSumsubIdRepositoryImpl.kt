/*
 * Wraps the remote data source and keeps a single MutableStateFlow of LoginData that records how
 * far the flow has got. login stores the email and whether the server reports documents, checkCode
 * sets isLoggedIn from the verification status, and reset restores the defaults; the other calls
 * pass results through without touching state. Because each field is written by a different call,
 * calling checkCode without login leaves email unset.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import Eh.MutableStateFlow
import Eh.update
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ResponseMappers
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.AuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

internal class SNSSumsubIdRepositoryImpl(
    private val remoteDataSource: SNSSumsubIdRemoteDataSource,
) : SNSSumsubIdRepository {
    /**
     * Each write below copies the current value and changes only its own fields, so login and
     * checkCode do not clear each other's fields.
     */
    private val state = MutableStateFlow(SNSSumsubIdRepository.LoginData())

    override fun getState(): MutableStateFlow<SNSSumsubIdRepository.LoginData> = state

    override suspend fun login(email: String): AuthResponse? {
        val response = remoteDataSource.login(EmailRequest(email))
        // The email is stored even when the response is null: a reply with hasDocs true sets true,
        // while a null reply or a false value leaves false.
        state.update { it.copy(email = email, hasDocs = response?.hasDocs ?: false) }
        return response
    }

    override suspend fun loginPreview(email: String): AuthResponse? {
        return remoteDataSource.loginPreview(EmailRequest(email))
    }

    override suspend fun acceptAgreement() {
        remoteDataSource.acceptAgreement()
    }

    override fun getCurrentState(): SNSSumsubIdRepository.LoginData {
        return state.value
    }

    override suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse? {
        // A null or blank id or code throws IllegalStateException before any request, e.g. code "
        // " fails here; these checks also smart-cast both values to String for the call below.
        if (id.isNullOrBlank()) error("Invalid id, $id")
        if (code.isNullOrBlank()) error("Invalid code, $code")

        val response = remoteDataSource.checkCode(id, code)
        // isLoggedIn is recomputed on every check, so a null response or any status other than
        // verified sets it back to false, even after an earlier success.
        state.update { it.copy(isLoggedIn = response?.status == SNSSumsubIdCheckCodeResponse.Status.VERIFIED.status) }
        return response
    }

    override suspend fun getAccountData(): AccountData? {
        return remoteDataSource.getAccountData()
    }

    override suspend fun getReusePreview(): ReusePreviewResponse? {
        return remoteDataSource.getReusePreview()
    }

    override fun reset() {
        // Replaces the whole value, dropping email, isLoggedIn and hasDocs at once.
        state.update { SNSSumsubIdRepository.LoginData() }
    }

    /**
     * State is neither read nor changed here. For example, documents = [] and selfie = -1 are sent
     * as null fields, while selfie = 0 is sent as 0.
     */
    override suspend fun submit(documents: List<String>?, forms: List<String>?, selfie: Int?): ApplicantProfile? {
        // Empty lists and negative values are sent as absent.
        val reuseResponse = remoteDataSource.reuse(
            ReuseRequest(
                documents?.ifEmpty { null },
                forms?.ifEmpty { null },
                selfie?.takeIf { it >= 0 },
            )
        )
        // A null reply from the data source gives null; otherwise the reply is mapped into an
        // ApplicantProfile.
        return reuseResponse?.let { ResponseMappers.toApplicantProfile(it) }
    }
}
