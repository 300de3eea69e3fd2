package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.log.logger.d
import com.ixrevan.sns.core.AppLogger
import com.ixrevan.sns.internal.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class DataRepositoryImpl {
    private suspend fun updateDocumentStatusAndApplicant(scope: CoroutineScope, isAction: Boolean) {
        coroutineScope {
            // Any failure in the refresh is caught and only logged, so this method never throws to
            // its caller.
            runCatching {
                // The old level name is read before the refresh so it can be compared with the
                // level stored after the applicant and config calls finish.
                val oldLevelName: String? = documentsStore.b(false).level?.name
                // The applicant (or applicant action) and config requests run concurrently on the
                // given scope, and both must finish before the level is compared again.
                awaitAll(
                    scope.async { if (isAction) getApplicantActionOrThrow(null, false) else getApplicantOrThrow(null, false) },
                    scope.async { getConfigOrThrow(false) },
                )

                // A level only counts as changed when the new level name is known and differs from the old one
                val levelChanged: Boolean = documentsStore.b(false).level?.name.let { newLevelName ->
                    oldLevelName != newLevelName && newLevelName != null
                }

                AppLogger.d("DataRepository", "level changed $levelChanged")

                // When the level changed, the config is fetched again with isSilent set to true,
                // because the config loaded in parallel may belong to the old level.
                if (levelChanged) {
                    configStore.a(true)
                }

                // The data flow is refreshed only after the stores are updated, so consumers see
                // the new level and config together.
                refreshDataFlow()
            }.onFailure {
                AppLogger.d("DataRepository", "updateDocumentStatusAndApplicant: isAction=$isAction, update error ${it.message}")
                Log.d("DataRepository", "update exception: $it")
            }
        }
    }

    private suspend fun getAll4() {
        sdkRequirementsStore.a()
    }

    private suspend fun getAll5() {
        documentsStore.a()
    }

    private suspend fun getAll6() {
        refreshDataFlow()
    }

    private suspend fun getApplicantActionAsResult2(isSilent: Boolean, id: String) =
        actions.a(isSilent, id)

    suspend fun getApplicantActionOrThrow(id: String?, isSilent: Boolean) =
        actions.b(isSilent, id)

    private suspend fun getApplicantAsResult2(isSilent: Boolean, id: String) =
        applicant.a(isSilent, id)

    suspend fun getApplicantByFlowTypeAsResult(isSilent: Boolean) =
        applicant.a(isSilent)

    suspend fun getApplicantByFlowTypeOrThrow(isSilent: Boolean) =
        applicant.b(isSilent)

    suspend fun getApplicantOrThrow(id: String?, isSilent: Boolean) =
        applicant.b(isSilent, id)

    private suspend fun getConfigAsResult2(isSilent: Boolean) =
        configStore.a(isSilent)

    suspend fun getConfigAsResult(isSilent: Boolean) =
        getConfigAsResult2(isSilent)

    suspend fun getConfigOrThrow(isSilent: Boolean) =
        configStore.b(isSilent)

    private suspend fun getRequiredIdDocStatus2(isSilent: Boolean) =
        documentsStore.a(isSilent)
}
