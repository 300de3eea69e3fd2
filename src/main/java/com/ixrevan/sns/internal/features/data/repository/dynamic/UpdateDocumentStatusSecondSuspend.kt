/*
 * Reloads the repository's documents store each time it is invoked; the coroutine scope argument
 * is not used.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class UpdateDocumentStatusSecondSuspend(
    private val repository: DataRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.documentsStore.reload()
    }
}
