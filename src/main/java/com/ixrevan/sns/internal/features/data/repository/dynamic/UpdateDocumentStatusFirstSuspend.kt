/*
 * Reloads one store chosen at construction: the strings store when flag is true, otherwise the
 * applicant store. The scope argument is not used.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class UpdateDocumentStatusFirstSuspend(
    private val flag: Boolean,
    private val repository: DataRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        if (flag) {
            repository.stringsStore.reload()
        } else {
            repository.applicantStore.reload()
        }
    }
}
