/*
 * A one-method contract for objects that expose their contents as a raw Map.
 */
package app.parcel4;

import java.util.Map;

public interface MapSource {
    Map asMap();
}
