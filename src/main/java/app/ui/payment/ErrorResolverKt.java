/*
 * Finds the model behind a result: a Failure yields its model, a Wrapped result is unwrapped
 * recursively through its inner value, and anything else gives null.
 */
package app.ui.payment;

import app.dispatch3.Wrapped;
import app.reflect.ModelClass;
import outcomes.Failure;
import outcomes.Obj;

public abstract class ErrorResolverKt {
    public static final int STABILITY = 0;

    public static final ModelClass resolveResult(Obj result) {
        if (result instanceof Failure) {
            return ((Failure) result).model;
        }
        if (result instanceof Wrapped) {
            return resolveResult(((Wrapped) result).inner);
        }
        return null;
    }
}
