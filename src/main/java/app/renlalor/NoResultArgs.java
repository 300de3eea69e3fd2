/*
 * Serializable singleton passed as a result payload that carries no data.
 */
package app.renlalor;

import java.io.Serializable;

public final class NoResultArgs implements Serializable {
    public static final NoResultArgs INSTANCE = new NoResultArgs();
}
