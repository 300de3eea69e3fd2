/*
 * An abstract details source whose subclasses supply a ResultDetails value through getDetails.
 */
package app.parcel4;

import payments.DetailsSource;

public abstract class ResultHolder implements DetailsSource {
    public abstract ResultDetails getDetails();
}
