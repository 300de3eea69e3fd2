/*
 * Declares an empty final class with no fields or methods, so it holds no state or behavior.
 */
package app.auth.sms;

public final class PhoneConfirmationKeys {
}
