package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.SNSEkycViewModel.State

/**
 * Replaces the state with an [State.OAuthRequest] for the given values.
 */
class RequestOAuthLambda(
    private val clientId: String,
    private val redirectUri: String,
) : suspend (State) -> State {
    /**
     * The previous state is discarded entirely, whatever it was.
     */
    override suspend fun invoke(state: State): State = State.OAuthRequest(clientId, redirectUri)
}
