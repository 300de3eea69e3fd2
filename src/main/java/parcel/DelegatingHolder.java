/*
 * Abstract JsonModel base that keeps the Delegate given at construction in a public final field.
 */
package parcel;

import model.JsonModel;

public abstract class DelegatingHolder implements JsonModel {
    public final Delegate delegate;

    public DelegatingHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
