package app.functions;

/**
 * Stateless key type with one shared instance.
 */
public final class UnitResult implements eh.i_2 {
    public static final UnitResult instance = new UnitResult();
}
