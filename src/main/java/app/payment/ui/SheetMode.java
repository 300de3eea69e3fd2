/*
 * Two sheet modes, Complete and Custom, with no extra members or data.
 */
package app.payment.ui;

public enum SheetMode {
    Complete,
    Custom
}
