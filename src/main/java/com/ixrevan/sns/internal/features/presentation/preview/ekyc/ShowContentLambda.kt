/*
 * Ignores its input and yields ContentVisible, whatever kind of state came before.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.SNSEkycViewModel.State

/**
 * Replaces the state with [State.ContentVisible].
 */
class ShowContentLambda : suspend (State) -> State {
    override suspend fun invoke(state: State): State = State.ContentVisible
}
