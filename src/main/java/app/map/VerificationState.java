/*
 * Empty abstract base for verification states; UserLimitState extends it.
 */
package app.map;

public abstract class VerificationState {}
