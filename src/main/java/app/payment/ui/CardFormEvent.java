/*
 * Empty abstract base type that subclasses share as a common supertype.
 */
package app.payment.ui;

public abstract class CardFormEvent {}
