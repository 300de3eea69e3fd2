/*
 * Resolves a display label for a key, trying these in order: the group config for the page derived
 * from the path, the section config, the string table, and finally the raw key. For example, with
 * qualifier "field", key "dob" and no config entries, it returns the "sns_data_field_dob" string,
 * or "dob" if that string is missing.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.common.NavigationEvent
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.Strings

class FieldResolver(
    private val path: String,
    private val stateHolder: SNSEkycViewModel,
    private val sectionKey: String,
    private val strings: Strings,
) : (String, String?) -> String? {
    override fun invoke(qualifier: String, key: String?): String? {
        val pageKey = NavigationEvent.pathKey(path.split('.'))
        // Config labels count only for the "field" qualifier.
        val groupLabel = stateHolder.appData()?.config()?.groups()?.get(pageKey)?.fields()?.get(key)
            .takeIf { qualifier == "field" }
        val sectionLabel = stateHolder.appData()?.config()?.sections()?.get(sectionKey)?.get(key)
            .takeIf { qualifier == "field" }
        val lookedUp = strings.lookup("sns_data_%s_%s".format(qualifier, key))
        // For any other qualifier only the string table is used, and a miss gives null.
        return groupLabel ?: sectionLabel ?: lookedUp ?: key.takeIf { qualifier == "field" }
    }
}
