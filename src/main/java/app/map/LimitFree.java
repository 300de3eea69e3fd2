package app.map;

/**
 * A verified rider with nothing to limit or show: no countdown, no balance bar.
 */
public final class LimitFree extends VerificationState {
    public static final LimitFree INSTANCE = new LimitFree();

    private LimitFree() {
    }

    public final String toString() {
        return "LimitFree";
    }
}
