package app.dispatch;

import app.auth.AuthRepository;
import app.coroutines.CoroutineUtils;

import core.EventRouter;

import payment2.PaymentRepository;

/**
 * What the payment methods screen is given for its payment requests: the session's request
 * launcher, the payment and account repositories, and either the router that a failed request's
 * error goes to or, without one, a fixed kind.
 */
public final class ConfigSource {
    public final CoroutineUtils sessionScope;
    public final PaymentRepository paymentRepository;
    public final AuthRepository authRepository;
    public final EventRouter errorRouter;
    public final int kind;

    public ConfigSource(CoroutineUtils sessionScope, PaymentRepository paymentRepository, AuthRepository authRepository, EventRouter errorRouter) {
        this.sessionScope = sessionScope;
        this.paymentRepository = paymentRepository;
        this.authRepository = authRepository;
        this.errorRouter = errorRouter;
        this.kind = 0;
    }

    public ConfigSource(CoroutineUtils sessionScope, PaymentRepository paymentRepository, AuthRepository authRepository, int kind) {
        this.sessionScope = sessionScope;
        this.paymentRepository = paymentRepository;
        this.authRepository = authRepository;
        this.errorRouter = null;
        this.kind = kind;
    }
}
