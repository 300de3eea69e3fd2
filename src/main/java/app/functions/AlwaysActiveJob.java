/*
 * A job whose state is fixed: it always reports active and never cancelled, and getSelf returns
 * this same instance.
 */
package app.functions;

public final class AlwaysActiveJob extends Gh.i_2 implements FlowHolder {
    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final AlwaysActiveJob getSelf() {
        return this;
    }
}
