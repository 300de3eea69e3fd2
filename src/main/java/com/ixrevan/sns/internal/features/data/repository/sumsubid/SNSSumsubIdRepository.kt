/*
 * Defines the contract for the login and data-reuse flow: network operations as suspend functions,
 * plus a LoginData snapshot that callers can watch through getState or read once through
 * getCurrentState, and that reset returns to its defaults.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import Eh.StateFlow
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.AuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse

internal interface SNSSumsubIdRepository {

    fun getState(): StateFlow<LoginData>

    suspend fun login(email: String): AuthResponse?

    suspend fun loginPreview(email: String): AuthResponse?

    suspend fun acceptAgreement()

    /**
     * Both arguments are nullable here, so checking id and code is left to the implementation.
     */
    suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse?

    suspend fun getAccountData(): AccountData?

    suspend fun getReusePreview(): ReusePreviewResponse?

    suspend fun submit(documents: List<String>?, forms: List<String>?, selfie: Int?): ApplicantProfile?

    fun getCurrentState(): LoginData

    fun reset()

    /**
     * The defaults make an empty LoginData the signed-out state: no email, not logged in, no
     * documents.
     */
    data class LoginData(
        val email: String? = null,
        val isLoggedIn: Boolean = false,
        val hasDocs: Boolean = false,
    )
}
