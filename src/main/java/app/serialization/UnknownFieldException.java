/*
 * Serialization error for an unknown field, built from a message or from a field index.
 */
package app.serialization;

import util.StringHash;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int index) {
        super(StringHash.concat(index, "An unknown field for index "));
    }
}
