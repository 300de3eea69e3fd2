/*
 * Builds a fresh DocumentList from the stored config. It reads the config's first emission and
 * picks one of two remote sources, depending on whether the config names required docs. It then
 * flattens the resulting type-to-document map into Document entries. The previous list passed in
 * does not feed into the result.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.core.common.createJson
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentList
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument
import com.ixrevan.sns.internal.features.data.model.common.remote.toDomain
import com.ixrevan.sns.internal.features.data.model.common.remote.response.DocumentsResponse
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString

internal class DocumentsKeeperSuspend(
    private val repository: DataRepositoryImpl
) : suspend (Unit, DocumentList) -> DocumentList {

    override suspend fun invoke(
        unit: Unit,
        previous: DocumentList
    ): DocumentList {
        val config = repository.configStore.flow().first()?.data
        // Throws IllegalStateException when the store's first emission, or its data, is null, so a
        // config must be stored before this runs.
        checkNotNull(config) { "Config missing" }
        val configOrLevel = config.requiredDocs
        // With requiredDocs set, the JSON for that id is decoded here and the level name and flow
        // type stay null; otherwise the repository's response supplies all three.
        val response = if (configOrLevel == null) {
            repository.commonRepository.getRequiredDocuments()
        } else {
            val element = repository.commonRepository.getRequiredDocumentsJson(
                configOrLevel.id
            )
            // The raw JSON is a map of document type names to documents
            DocumentsResponse(
                null,
                createJson().decodeFromString<Map<String, RemoteDocument?>>(element.toString())
                    .mapKeys { DocumentType(it.key) },
                null
            )
        }
        val documentList = response.documents
        // A null remote document becomes a Document with a null domain value instead of being
        // dropped, so each type keeps one entry.
        val documents = documentList.map { entry ->
            Document(
                entry.key,
                entry.value?.toDomain())
        }.toList()
        return DocumentList(
            response.levelName,
            documents,
            response.flowType
        )
    }
}
