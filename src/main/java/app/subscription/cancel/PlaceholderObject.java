/*
 * A serializable singleton, used as the payload of the subscription-canceled navigation result.
 */
package app.subscription.cancel;

import java.io.Serializable;

public final class PlaceholderObject implements Serializable {
    public static final PlaceholderObject INSTANCE = new PlaceholderObject();
}
