/*
 * Refreshes feature flags from the backend. It requests values for the locally known flag names,
 * turns each returned entry into a Flags.Entry, publishes them through FeatureFlags.update and
 * returns them. Any failure other than cancellation returns the previous part.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.Logger
import com.ixrevan.sns.internal.log.e
import com.ixrevan.sns.internal.log.logTag
import java.util.concurrent.CancellationException

internal class FeatureFlagsKeeperSuspend(
    private val repository: DataRepositoryImpl
) : suspend (Unit, DataPart.Flags) -> DataPart.Flags {

    override suspend fun invoke(
        unit: Unit,
        previous: DataPart.Flags
    ): DataPart.Flags = try {
        val remoteFLags = repository.commonRepository.getFeatureFlags(FeatureFlags.knownFlags())
        val data = DataPart.Flags(remoteFLags.entries.map { (key, flag) -> DataPart.Flags.Entry(key, flag.enabled, flag.value) })
        // Global FeatureFlags state changes only after the fetch and mapping succeed; an earlier
        // failure leaves it untouched.
        FeatureFlags.update(data)
        data
    } catch (exception: Exception) {
        // Cancellation is rethrown; other failures are logged and keep the previous flags.
        if (exception is CancellationException) {
            throw exception
        }
        Logger.e(repository.logTag(), "Failed to parse remote FFs", exception)
        previous
    }
}
