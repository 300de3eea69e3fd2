/*
 * Forwards each data-source call to SNSSumsubIdApi, adding null handling for the optional request
 * bodies. Calls that take a nullable request return null without any network call when that
 * request is null, and the rest pass straight through. Only getAccountData reshapes the result,
 * merging a response header into the body.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ActionResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.AuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import ui.Response

internal class SNSSumsubIdRemoteDataSourceImpl(
    private val api: SNSSumsubIdApi,
) : SNSSumsubIdRemoteDataSource {

    /**
     * A null email skips the request entirely and yields null; with a non-null email the result is
     * whatever the API call returns.
     */
    override suspend fun login(email: EmailRequest?): AuthResponse? = email?.let { api.login(it) }

    override suspend fun loginPreview(email: EmailRequest?): AuthResponse? = email?.let { api.loginPreview(it) }

    override suspend fun acceptAgreement() {
        api.acceptAgreement()
    }

    override suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse? {
        return api.checkCode(id, code)
    }

    override suspend fun getAccountData(): AccountData? {
        // If the body is null the whole result is null and the header is dropped; otherwise the
        // body is copied with its cookie field set from the Set-Cookie header, which may itself be
        // null.
        val response: Response<AccountData> = api.getAccountData()
        // The session cookie from the response headers is kept alongside the account data.
        return response.body()?.copy(
            cookie = response.raw().headers()["Set-Cookie"],
        )
    }

    override suspend fun getReusePreview(): ReusePreviewResponse {
        return api.getReusePreview()
    }

    /**
     * Same rule as login: with no body there is no request and the result is null.
     */
    override suspend fun reuse(body: ReuseRequest?): ActionResponse? = body?.let { api.reuse(it) }
}
