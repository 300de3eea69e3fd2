/*
 * Loads the strings store only when the repository's source value is non-blank; an empty or
 * whitespace-only source skips loading.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class GetAllSuspendSecond(
    private val repository: DataRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!repository.source.get().isBlank()) {
            repository.stringsStore.load()
        }
    }
}
