/*
 * Serialization error that carries a path list alongside its message, with a chained PathException
 * as its cause.
 */
package app.serialization;

import java.util.ArrayList;

public final class PathException extends SerializationException {
    public final ArrayList path;

    public PathException(ArrayList arrayList, String str, PathException pathException) {
        super(str, pathException);
        this.path = arrayList;
    }
}
