/*
 * Assembles the strings part from the current plugin locale's strings and a locale list. The
 * locale list comes from one of two sources, chosen by the current feature flags. Strings from the
 * init config are overlaid last, and a default SNSInitConfig stands in when none is registered.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.internal.core.common.LocaleUtils
import com.ixrevan.sns.internal.core.common.PluginRegistry
import com.ixrevan.sns.internal.ff.FeatureFlags

internal class StringsKeeperSuspend(
    private val repository: DataRepositoryImpl
) : suspend (Unit, DataPart.Strings) -> DataPart.Strings {

    override suspend fun invoke(
        unit: Unit,
        previous: DataPart.Strings
    ): DataPart.Strings {
        // Entries with non-String values, such as numbers or nested objects, are dropped.
        val stringsMap = repository.commonRepository.getStrings(LocaleUtils.toLanguage(PluginRegistry.locale))
            .filterValues { it is String }.map {
                Pair(
                    it.key,
                    it.value as String
                )
            }.toMap()
            .toMutableMap()
        val remoteStrings =
            if (!FeatureFlags.current().enabled) repository.commonRepository.getLocales() else DataRepositoryImpl.loadLocales(repository.commonRepository)
        val conf = PluginRegistry.conf ?: SNSInitConfig()
        // Config strings override remote ones: remote "a"→"x" plus config "a"→"y" leaves "a"→"y".
        conf.strings?.forEach { (key, value) -> stringsMap[key] = value }
        return DataPart.Strings(
            stringsMap,
            remoteStrings
        )
    }
}
