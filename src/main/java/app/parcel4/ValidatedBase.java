package app.parcel4;

/**
 * A card expiry date; ValidatedMonthYear is the form that holds a checked month and year.
 */
public abstract class ValidatedBase {
}
