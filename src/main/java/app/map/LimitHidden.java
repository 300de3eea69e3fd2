package app.map;

/**
 * A verified rider whose balance bar asks to top up; the limit status itself stays hidden.
 */
public final class LimitHidden extends VerificationState {
    public static final LimitHidden INSTANCE = new LimitHidden();

    private LimitHidden() {
    }

    public final String toString() {
        return "LimitHidden";
    }
}
