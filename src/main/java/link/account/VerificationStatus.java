/*
 * Account verification states; LinkAccount's constructor picks among three of them.
 */
package link.account;

public enum VerificationStatus {
    Verified,
    NeedsVerification,
    VerificationStarted,
    SignedOut,
    Error
}
