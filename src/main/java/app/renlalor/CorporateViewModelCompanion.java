/*
 * Empty holder type with no fields or methods of its own.
 */
package app.renlalor;

public final class CorporateViewModelCompanion {
}
