/*
 * Loads the repository's applicant store when invoked; the coroutine scope argument is not used.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class GetAllSuspend(
    private val repository: DataRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.applicantStore.load()
    }
}
