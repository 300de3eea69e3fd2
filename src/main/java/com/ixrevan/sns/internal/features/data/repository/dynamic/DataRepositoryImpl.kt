/*
 * Keeps the applicant or action, documents, config, strings and feature flags in separate
 * DynamicStore caches, and publishes them together as one DynamicRepository.Data once every
 * required part is ready. Each load goes through fetchAndUpdate, which calls updateDataFlow to
 * rebuild the combined value whenever a store's state changed. dataFlow runs a full reload for
 * each applicant emission. Socket events and a two-minute timer start applicant updates through
 * launchApplicantUpdate, where updateMutex queues them one after another. Config has to load
 * before the applicant or action, because its flowType decides which store is used.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.log.logger.d
import com.ixrevan.sns.core.AppLogger
import com.ixrevan.sns.core.CoreLogger
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.domain.SuspendValueSource
import com.ixrevan.sns.internal.core.domain.ValueSource
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.Config
import com.ixrevan.sns.internal.features.data.model.common.Documents
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountry
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountryCode
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountryInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.SNSMessage
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ResponseMappers
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.ff.FeatureFlagStorage
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * applicantIdFlow feeds dataFlow. clientIdSource gates reloadAll and is the fallback id in
 * applicantKeeper. tokenSource is the fallback id in applicantActionKeeper.
 */
internal class DataRepositoryImpl(
    private val applicantRepository: ApplicantRepository,
    private val commonRepository: CommonRepository,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val applicantIdFlow: ValueSource<String>,
    private val tokenFlow: ValueSource<String>,
    private val clientIdSource: SuspendValueSource<String>,
    private val tokenSource: SuspendValueSource<String>
) : DynamicRepository {

    companion object {
        /**
         * Used only by loadCountries, which picks from it at random, with repeats allowed, to pad
         * the country list.
         */
        private val countryCodes = listOf(
            "ARG", "BRA", "ARM", "ATA", "ATF", "ATG", "AUS", "AUT", "AZE", "BDI", "BEL", "BEN"
        )

        /**
         * Trims or pads the country list to the size given by the feature flag.
         */
        private suspend fun loadCountries(commonRepository: CommonRepository): List<RemoteCountry> {
            val countries = commonRepository.getCountries()
            // A missing or non-numeric flag value gives limit = countries.size, so the list is
            // returned unchanged as a new copy. For example, with 12 countries a flag of "5"
            // returns the first 5.
            val limit = FeatureFlagStorage.countryCount().value?.toIntOrNull() ?: countries.size

            if (limit < countries.size) {
                return countries.take(limit)
            }
            val result = ArrayList<RemoteCountry>()
            result.addAll(countries)
            // Runs limit - size times. For example, 12 countries and a flag of "15" append 3
            // random entries whose code also serves as their name key suffix.
            for (i in 0 until limit - countries.size) {
                val code = countryCodes.random()
                result.add(
                    RemoteCountry(
                        RemoteCountryCode(code),
                        RemoteCountryInfo(code, nameKey = "countries.$code")
                    )
                )
            }
            return result
        }
    }

    private val mutableDataFlow: MutableStateFlow<DynamicRepository.Data?> = MutableStateFlow(null)
    /**
     * Exposes the backing flow itself, typed as MutableStateFlow rather than read-only.
     */
    override val dataState: MutableStateFlow<DynamicRepository.Data?> = mutableDataFlow

    /**
     * applicantJob is the forced documents refresh, updateJob the latest applicant update, and
     * manualUpdateJob the two-minute timer loop. Each is replaced after the previous one is
     * cancelled or joined.
     */
    private var applicantJob: Job? = null
    private var updateJob: Job? = null
    private var manualUpdateJob: Job? = null
    /**
     * Held while joining the old updateJob and starting the next, so concurrent callers of
     * launchApplicantUpdate queue up and never run two update jobs at once.
     */
    private val updateMutex = Mutex()

    /**
     * Each store's loader receives that store's key: an id String for action and applicant, the
     * force flag for config, and Unit for the rest.
     */
    private val actionStore =
        DynamicStore<Applicant, String>(scope, dispatcher, { id -> commonRepository.getAction(id) }, "${AppLogger.tag(this)} Action")
    private val applicantStore =
        DynamicStore<Applicant, String>(scope, dispatcher, { id -> commonRepository.getApplicant(id) }, "${AppLogger.tag(this)} Applicant")
    private val documentsStore =
        DynamicStore<Documents, Unit>(scope, dispatcher, { commonRepository.getDocuments() }, "${AppLogger.tag(this)} Documents")
    private val configStore =
        DynamicStore<Config, Boolean>(scope, dispatcher, { force -> commonRepository.getConfig(force) }, "${AppLogger.tag(this)} Config")
    private val stringsStore =
        DynamicStore<DynamicRepository.Strings, Unit>(scope, dispatcher, { commonRepository.getStrings() }, "${AppLogger.tag(this)} Strings")
    private val featureFlagsStore =
        DynamicStore<DynamicRepository.FeatureFlags, Unit>(scope, dispatcher, { commonRepository.getFeatureFlags() }, "${AppLogger.tag(this)} FeatureFlags")

    /**
     * conflate drops applicant values that arrive while reloadAll is still running, so only the
     * latest one triggers the next reload. Null data is filtered out, so subscribers only see a
     * value after updateDataFlow has published one. With replay 0, late subscribers get nothing
     * until the next emission. The upstream stops 5 seconds after the last subscriber leaves.
     */
    override val dataFlow: SharedFlow<DynamicRepository.Data?> =
        applicantRepository.observe(applicantIdFlow)
            .conflate()
            .onEach { reloadAll() }
            .map { dataState.value }
            .filter { it != null }
            .onEach { restartApplicantJob() }
            .shareIn(scope, SharingStarted.WhileSubscribed(5000L), 0)

    // Runs when the socket events flow starts collecting.
    private val onSocketEventsStart: suspend FlowCollector<SNSMessage.ServerMessage>.() -> Unit = { restartUpdateJob() }

    /**
     * Every event type except Restart, Ignored and unknown ones first saves the payload's
     * actionId, when present, into actionStore, and then queues a non-forced or forced applicant
     * update.
     */
    private val onSocketEvent: suspend (SNSMessage.ServerMessage) -> Unit = { data: SNSMessage.ServerMessage -> run {
        AppLogger.log("DataRepository", "Socket event ${data.type}: $data")
        when(data) {
            is SNSMessage.ServerMessage.Reload -> {
                data.payload?.actionId?.let{ actionStore.save(it) }
                // The update job is launched inside this short-lived coroutine's scope, so it runs
                // as that coroutine's child.
                scope.launch(dispatcher) { launchApplicantUpdate(false, this) }
            }
            is SNSMessage.ServerMessage.ReloadAndRestart -> {
                data.payload?.actionId?.let{ actionStore.save(it) }
                scope.launch(dispatcher) { launchApplicantUpdate(false, this) }
                // Also resets the timer, so the next periodic reload is two minutes after this
                // event.
                restartUpdateJob()
            }
            is SNSMessage.ServerMessage.ForcedReload -> {
                data.payload?.actionId?.let{ actionStore.save(it) }
                // Only ForcedReload passes true to launchApplicantUpdate; Reload and ReloadAndRestart
                // pass false.
                scope.launch(dispatcher) { launchApplicantUpdate(true, this) }
                restartUpdateJob()
            }
            is SNSMessage.ServerMessage.Restart -> restartUpdateJob()
            is SNSMessage.ServerMessage.Ignored -> Unit
            else -> AppLogger.log("DataRepository", "event dropped")
        }
    } }

    // Periodically reloads the data every two minutes while the scope is active.
    private val manualUpdateLoop: suspend CoroutineScope.() -> Unit = {
        while (isActive) {
            delay(120000L)
            ensureActive()
            AppLogger.log("DataRepository", "Manually updating data")
            // Launched as a child of the loop coroutine, so cancelling the loop in
            // restartUpdateJob also cancels a pending update started here.
            launch { launchApplicantUpdate(false, this) }
        }
    }

    /**
     * Ignores the profile argument. With a null applicantId it loads the action for tokenSource's
     * value instead.
     */
    private val applicantActionKeeper: suspend (String?, ApplicantProfile) -> ApplicantProfile = { applicantId, profile -> ResponseMappers.mapAction(
        commonRepository.loadApplicantAction(applicantId ?: tokenSource.get())
    ) }

    /**
     * Ignores the profile argument. With a null applicantId it loads the applicant for
     * clientIdSource's value.
     */
    private val applicantKeeper: suspend (String?, ApplicantProfile) -> ApplicantProfile = { applicantId, profile -> ResponseMappers.mapApplicant(
        commonRepository.loadApplicant(applicantId ?: clientIdSource.get())
    ) }

    /**
     * Resets the published data to null.
     */
    override fun clear() {
        // Every store is cleared before the published value is set to null.
        actionStore.clear()
        featureFlagsStore.clear()
        applicantStore.clear()
        documentsStore.clear()
        configStore.clear()
        stringsStore.clear()
        mutableDataFlow.value = null
    }

    override fun getCachedConfig(): Config? {
        // Returns the current snapshot without loading anything, so it gives null until a config
        // load has succeeded.
        return configStore.state.value.data
    }

    override fun getCachedApplicant(): Applicant? {
        return applicantStore.state.value.data
    }

    override suspend fun reloadAll() {
        // With an empty client id the method returns without loading anything or touching
        // dataState.
        if (clientIdSource.get().isEmpty()) {
            return
        }
        // Lets a running applicant update finish before the stores are reloaded.
        updateJob?.join()
        // Feature flags and config load one after the other because loadApplicantOrAction reads
        // config.flowType. The four async loads run in the repository scope, and awaitAll rethrows
        // the first failure among them.
        featureFlagsStore.load()
        configStore.load()
        awaitAll(
            scope.async { getStrings() },
            scope.async { loadApplicantOrAction(false) },
            scope.async { loadDocuments(false) },
            scope.async { loadCountries(commonRepository) }
        )
        // The countries result above is discarded. This line then queues a non-forced applicant
        // update, which in turn restarts the documents refresh.
        scope.launch { launchApplicantUpdate(false, this) }
    }

    override suspend fun loadApplicant(id: String, force: Boolean): DataResult<Applicant> {
        // The current state is read before the store call runs, so fetchAndUpdate compares the
        // state before and after the call.
        return fetchAndUpdate(applicantStore.state.value) { applicantStore.get(force, id) }
    }

    override suspend fun getApplicant(id: String, force: Boolean): Applicant {
        // Turns a failed DataResult into an exception.
        return loadApplicant(id, force).getOrThrow()
    }

    override suspend fun loadAction(id: String, force: Boolean): DataResult<Applicant> {
        return fetchAndUpdate(actionStore.state.value) { actionStore.get(force, id) }
    }

    override suspend fun getAction(id: String, force: Boolean): Applicant {
        return loadAction(id, force).getOrThrow()
    }

    override suspend fun loadApplicantOrAction(force: Boolean): DataResult<Applicant> {
        val configResult = loadConfig()
        val config = configResult.data
        if (config == null) {
            // A missing config with no error attached is treated as impossible and thrown.
            // Otherwise the config error is passed on in a DataResult with no data.
            val error = configResult.error ?: throw IllegalStateException("Config NOT loaded")
            return DataResult.create(null, error)
        }
        // Actions flow types use actionStore, and every other flow type uses applicantStore.
        return if (config.flowType == FlowType.Actions) {
            loadAction(force = force)
        } else {
            loadApplicant(force = force)
        }
    }

    override suspend fun getApplicantOrAction(force: Boolean): Applicant {
        // Throws when the config fails to load, before the applicant or action is requested.
        return if (getConfig().flowType == FlowType.Actions) {
            getAction(force = force)
        } else {
            getApplicant(force = force)
        }
    }

    override suspend fun loadDocuments(force: Boolean): DataResult<Documents> {
        return fetchAndUpdate(documentsStore.state.value) { documentsStore.get(force) }
    }

    override suspend fun loadConfig(force: Boolean): DataResult<Config> {
        // Feature flags are loaded on every config request, before the config store is asked.
        featureFlagsStore.load()
        return fetchAndUpdate(configStore.state.value) { configStore.get(force) }
    }

    override suspend fun getConfig(force: Boolean): Config {
        return loadConfig(force).getOrThrow()
    }

    override suspend fun loadStrings(): DataResult<DynamicRepository.Strings> {
        return fetchAndUpdate(stringsStore.state.value) { stringsStore.get(false) }
    }

    override suspend fun getStrings(): DynamicRepository.Strings {
        return loadStrings().getOrThrow()
    }

    suspend fun updateApplicant(applicant: Applicant?) {
        // A null applicant is ignored, so the published data stays as it was.
        if (applicant != null) {
            applicantStore.update(applicant)
            updateDataFlow()
        }
    }

    suspend fun updateAction(applicant: Applicant?) {
        if (applicant != null) {
            actionStore.update(applicant)
            updateDataFlow()
        }
    }

    override suspend fun updateApplicantOrAction(applicant: Applicant?) {
        applicant ?: return
        // Stores nothing when the config isn't cached yet, because the flow type decides the
        // target store and config is not loaded here.
        val config = configStore.state.value.data ?: return
        if (config.flowType == FlowType.Actions) {
            updateAction(applicant)
        } else {
            updateApplicant(applicant)
        }
    }

    /**
     * Waits for the previous update job and starts a new one in the given scope.
     */
    private suspend fun launchApplicantUpdate(force: Boolean, targetScope: CoroutineScope) {
        updateMutex.withLock {
            updateJob?.join()
            // The new job is tied to targetScope, so cancelling that scope also cancels the
            // update.
            updateJob = targetScope.launch(dispatcher) {
                // If this throws, the documents refresh below is skipped.
                getApplicantOrAction(force)
                restartApplicantJob()
            }
        }
    }

    private fun restartApplicantJob() {
        // Cancelling the old job first keeps at most one forced documents refresh running from
        // here.
        applicantJob?.cancel()
        applicantJob = scope.launch(dispatcher) {
            loadDocuments(true)
        }
    }

    /**
     * Cancels the running periodic update loop and starts it again, so its next reload is two
     * minutes from now.
     */
    private fun restartUpdateJob() {
        manualUpdateJob?.cancel()
        manualUpdateJob = scope.launch(dispatcher, block = manualUpdateLoop)
    }

    /**
     * Publishes the combined data once every required part is loaded.
     */
    private fun updateDataFlow() {
        val configData = configStore.state.value.data
        // When config isn't loaded, hasActions is false, but config.isReady then fails, so nothing
        // is published.
        val hasActions = configData?.actions != null
        val action = actionStore.state.value
        val applicant = applicantStore.state.value
        val documents = documentsStore.state.value
        val config = configStore.state.value
        val strings = stringsStore.state.value
        val featureFlags = featureFlagsStore.state.value

        // The action state is required only when the config has actions. For example, a loaded
        // config with actions = null publishes even if actionStore is still empty.
        if (applicant.isReady &&
            documents.isReady &&
            config.isReady &&
            strings.isReady &&
            featureFlags.isReady &&
            (!hasActions || action.isReady)
        ) {
            // Replaces the whole value. StateFlow does not re-emit a value equal to the current
            // one.
            mutableDataFlow.value =
                DynamicRepository.Data(applicant, action, documents, config, strings, featureFlags, hasActions)
            return
        }
        CoreLogger.w("DataRepository", "updateDataFlow: skipping ...")
    }

    /**
     * Runs the load and refreshes the combined data when the result differs from the current one.
     */
    private suspend fun <T> fetchAndUpdate(current: T, block: suspend () -> T): T {
        val result = block()
        // States are compared with equals. An unchanged state skips the rebuild, and the result is
        // returned either way.
        if (current != result) {
            updateDataFlow()
        }
        return result
    }

    private suspend fun updateDocumentStatusAndApplicant(scope: CoroutineScope, isAction: Boolean) {
        coroutineScope {
            runCatching {
                // The level name is read before the parallel reloads, so the comparison below sees
                // the value from before and after them.
                val oldLevelName: String? = documentsStore.b(false).level?.name
                // The asyncs run in the scope passed in, which shadows the class's scope property,
                // not in the surrounding coroutineScope.
                awaitAll(
                    scope.async { if (isAction) getApplicantActionOrThrow(null, false) else getApplicantOrThrow(null, false) },
                    scope.async { getConfigOrThrow(false) },
                )

                // A level only counts as changed when the new level name is known and differs from the old one
                val levelChanged: Boolean = documentsStore.b(false).level?.name.let { newLevelName ->
                    oldLevelName != newLevelName && newLevelName != null
                }

                AppLogger.d("DataRepository", "level changed $levelChanged")

                // For example, "basic" to "basic" or "basic" to null is no change, while null to
                // "basic" counts as a change.
                if (levelChanged) {
                    configStore.a(true)
                }

                updateDataFlow()
            }.onFailure {
                // Any failure in the block is logged here and not rethrown to the caller.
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
        updateDataFlow()
    }

    private suspend fun getApplicantActionAsResult2(isSilent: Boolean, id: String) =
        actionStore.a(isSilent, id)

    /**
     * Called by updateDocumentStatusAndApplicant with a null id in the Actions case.
     */
    suspend fun getApplicantActionOrThrow(id: String?, isSilent: Boolean) =
        actionStore.b(isSilent, id)

    private suspend fun getApplicantAsResult2(isSilent: Boolean, id: String) =
        applicantStore.a(isSilent, id)

    suspend fun getApplicantByFlowTypeAsResult(isSilent: Boolean) =
        applicantStore.a(isSilent)

    suspend fun getApplicantByFlowTypeOrThrow(isSilent: Boolean) =
        applicantStore.b(isSilent)

    suspend fun getApplicantOrThrow(id: String?, isSilent: Boolean) =
        applicantStore.b(isSilent, id)

    private suspend fun getConfigAsResult2(isSilent: Boolean) =
        configStore.a(isSilent)

    /**
     * Forwards directly to the private getConfigAsResult2.
     */
    suspend fun getConfigAsResult(isSilent: Boolean) =
        getConfigAsResult2(isSilent)

    suspend fun getConfigOrThrow(isSilent: Boolean) =
        configStore.b(isSilent)

    private suspend fun getRequiredIdDocStatus2(isSilent: Boolean) =
        documentsStore.a(isSilent)
}
