/*
 * Marker interface that adds nothing to java.io.Serializable beyond a common type.
 */
package app.model2;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {}
