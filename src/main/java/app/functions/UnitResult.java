/*
 * A context key type with one shared instance and no members of its own.
 */
package app.functions;

public final class UnitResult implements kotlin.coroutines.CoroutineContext.Key {
    public static final UnitResult instance = new UnitResult();
}
