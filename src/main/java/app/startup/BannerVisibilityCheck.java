/*
 * Suspend lambda that decides whether a banner shows. invoke copies its four arguments (settings,
 * string resolver, boolean flag, continuation) into a fresh instance and runs invokeSuspend at
 * once, without suspending. The result is true only when settings exist, the resolver has items,
 * no update is required and the flag is on.
 */
package app.startup;

import kotlin.ResultKt;

import app.ui.StringResolver;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;

import tormevan.rider.data.app.RiderSettings;

public final class BannerVisibilityCheck extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public RiderSettings settings;
    public StringResolver items;
    public boolean enabled;

    public BannerVisibilityCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object flag, Object b) {
        RiderSettings settings = (RiderSettings) a1;
        StringResolver items = (StringResolver) a2;
        boolean on = (Boolean) flag;
        Object result = b;

        // A new instance per call keeps separate invocations from sharing the captured fields.
        BannerVisibilityCheck copy = new BannerVisibilityCheck(4, (Continuation) result);
        copy.settings = settings;
        copy.items = items;
        copy.enabled = on;

        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        ResultKt.throwOnFailure(res);

        RiderSettings settings = this.settings;
        StringResolver items = this.items;
        boolean on = this.enabled;

        // settings is null-checked before getUpdateRequired is read, while items must be non-null.
        // Example: an empty item list gives false whatever the flag is.
        return settings != null && !items.getItems().isEmpty() && !settings.getUpdateRequired() && on;
    }
}
