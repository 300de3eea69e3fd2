/*
 * Validates form text against a single Validation rule, maps the outcome to a message looked up by
 * key, and sets up an EditText's filters and keyboard type for that rule. getValidationMessage
 * relies on isValidInput, and applyInputFilters relies on getInputType. A null rule and null or
 * blank input both count as valid, so emptiness is rejected only through the isRequired flag.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.telephony.PhoneNumberUtils
import android.widget.EditText
import com.ixrevan.sns.internal.core.presentation.screen.base.TextValidators
import com.ixrevan.sns.internal.features.data.model.common.Validation
import java.util.regex.Pattern

fun isValidInput(rule: Validation?, s: String?): Boolean {
    if (rule == null) return true
    // Blank input passes every rule, MinLength included, and whether a field is required is
    // checked separately in getValidationMessage.
    if (s.isNullOrBlank()) return true
    // Non-numeric text counts as 0.0 for MinValue and MaxValue, so "abc" passes MaxValue 10 but
    // fails MinValue 1, and Predicate receives null for such text.
    return when (rule) {
        is Validation.Any -> true
        is Validation.DigitsOnly -> TextUtils.isDigitsOnly(s)
        is Validation.Email -> TextValidators.isValidText(s)
        is Validation.LettersOnly -> isLettersOnly(s.toString())
        is Validation.MaxLength -> s.length <= rule.length
        is Validation.MaxValue -> ((s.toString().toDoubleOrNull() ?: 0.0) <= rule.value)
        is Validation.MinLength -> s.length >= rule.length
        is Validation.MinValue -> ((s.toString().toDoubleOrNull() ?: 0.0) >= rule.value)
        is Validation.Predicate -> rule.validator.validate(s.toString().toDoubleOrNull())
        is Validation.RegexPattern -> {
            // The pattern is compiled on each call, and matches() requires the whole string to
            // match, so "\\d+" rejects "12a".
            Pattern.compile(rule.pattern).matcher(s).matches()
        }
        is Validation.Text -> TextValidators.isValidText(s)
        is Validation.Phone -> PhoneNumberUtils.isGlobalPhoneNumber(s.toString())
    }
}

fun isLettersOnly(text: String): Boolean {
    val chars: CharArray = text.toCharArray()
    for (letter in chars) {
        // Spaces are allowed between letters, so "Ann Lee" passes but "Ann-Lee" or any digit
        // fails, and an empty string passes.
        if (!Character.isLetter(letter) && !Character.isSpaceChar(letter)) {
            return false
        }
    }
    return true
}

/**
 * Return the corresponding error message for the failed value as described by the configured validation rules.
 *
 */
fun getValidationMessage(
    rule: Validation?,
    messages: Map<String, String>,
    value: String?,
    isRequired: Boolean?,
): String {
    // The required check wins over the rule check, and a null value is not treated as blank. An
    // empty result means no error, and a missing message key also yields an empty string.
    val isRequiredValue = if (isRequired == true && value?.isBlank() == true) {
        messages["sns_quiestionnaire_field_isRequired"].orEmpty()
    } else if (!isValidInput(rule, value)) {
        messages["sns_quiestionnaire_field_isNotValid"].orEmpty()
    } else {
        ""
    }
    return isRequiredValue
}

/**
 * Configure the edit text field input filter and input type
 *
 * @param rule the SDK data validation rule
 * @param text the edit text
 */
fun applyInputFilters(rule: Validation?, text: EditText?): Unit? {
    // MaxLength only installs a length filter and leaves the input type as it was, while every
    // other rule first clears any existing filters.
    if (rule is Validation.MaxLength) {
        text?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(rule.length))
        return Unit
    }
    text?.filters = arrayOf<InputFilter>()

    // Returns null and keeps the current inputType when getInputType has no mapping, for example
    // for LettersOnly, MinLength, RegexPattern, Phone or a null rule.
    return getInputType(rule)?.let {
        text?.inputType = it
    }
}

fun getInputType(rule: Validation?): Int? {
    return when {
        // Value-range rules get a decimal-capable number keyboard, while DigitsOnly below gets
        // integers only.
        rule is Validation.MinValue
                || rule is Validation.MaxValue
                || rule is Validation.Predicate -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        rule is Validation.DigitsOnly -> InputType.TYPE_CLASS_NUMBER
        rule is Validation.Email -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        rule is Validation.Any -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        rule is Validation.Text -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> null
    }
}
