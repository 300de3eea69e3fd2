package com.ixrevan.sns.internal.features.presentation.preview.ekyc

/**
 * Returns the trimmed value of a named field. A field that is missing or null gives "".
 */
class TrimmedValueLookup(private val stateHolder: SNSEkycViewModel) : (String) -> String {
    override fun invoke(fieldName: String): String =
        stateHolder.fieldValues()[fieldName]?.trim() ?: ""
}
