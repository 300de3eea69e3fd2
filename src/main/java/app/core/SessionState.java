/*
 * An immutable snapshot of five session values copied from a builder.
 */
package app.core;

import app.task.SessionStateBuilder;

public final class SessionState {
    public final SessionConfig config;
    public final ValueWrapper customer;
    public final ImmutableArray paymentMethod;
    public final ImmutableArray shipping;
    public final KeyedState setupIntent;

    /**
     * Each builder field is cast to the declared type, so a builder holding another type fails
     * here with ClassCastException.
     */
    public SessionState(SessionStateBuilder builder) {
        this.config = (SessionConfig) builder.config;
        this.customer = (ValueWrapper) builder.customer;
        this.paymentMethod = (ImmutableArray) builder.paymentMethod;
        this.shipping = (ImmutableArray) builder.shipping;
        this.setupIntent = (KeyedState) builder.setupIntent;
    }
}
