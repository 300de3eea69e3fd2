/*
 * Marker type with no methods that only requires implementations to be Serializable.
 */
package messaging.transform;

import java.io.Serializable;

public interface MessageTransformer extends Serializable {
}
