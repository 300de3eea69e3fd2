package app.intercom.ui

/**
 * Whether a form field is left out, may be left empty, or must be filled.
 */
enum class FieldVisibility {
    HIDDEN,
    OPTIONAL,
    REQUIRED,
}
