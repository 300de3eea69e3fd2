/*
 * Serializable base whose readResolve swaps every deserialized instance for the result of
 * qi.c_2.c("NOP").
 */
package app.logging;

import java.io.Serializable;

public abstract class AbstractNopMarker implements qi.b, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    public Object readResolve() {
        return qi.c_2.c("NOP");
    }
}
