/*
 * Shared stateless singleton that never reports being at maximum length.
 */
package app.intercom.ui;

public final class NoopPhoneFieldState extends BasePhoneFieldState {
    public static final NoopPhoneFieldState INSTANCE = new NoopPhoneFieldState();

    @Override
    public final boolean isAtMaxLength() {
        return false;
    }
}
