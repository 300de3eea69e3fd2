/*
 * Cancels the repository's current update job, if one exists, whether the cause is an error or
 * null.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.flow.FlowCollector

internal class SocketEventsErrorSuspend(
    private val repository: DataRepositoryImpl
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        repository.updateJob?.cancel(null)
    }
}
