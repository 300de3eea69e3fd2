/*
 * Two validation outcomes a field can be given: TooShort or InvalidInput.
 */
package app.questionnaire;

public enum FieldValidationMode {
    TooShort,
    InvalidInput
}
