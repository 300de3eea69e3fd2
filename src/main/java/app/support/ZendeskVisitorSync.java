/*
 * Suspend lambda that copies a User's name, email and phone into Zendesk chat visitor info. create
 * stores the user on a fresh instance, and invoke runs the body at once and returns Unit.
 */
package app.support;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.user.User;

import zendesk.chat.Chat;
import zendesk.chat.ChatProvidersConfiguration;
import zendesk.chat.VisitorInfo;

public final class ZendeskVisitorSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;

    @Override
    public final Continuation create(Object user, Continuation completion) {
        ZendeskVisitorSync zendeskVisitorSync = new ZendeskVisitorSync(2, completion);
        zendeskVisitorSync.user = user;
        return zendeskVisitorSync;
    }

    @Override
    public final Object invoke(Object user, Object completion) {
        ZendeskVisitorSync zendeskVisitorSync = (ZendeskVisitorSync) create((User) user, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        zendeskVisitorSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        User user = (User) this.user;
        // A new provider configuration is built and set on every call, replacing the visitor
        // details with this user's name, email and phone.
        Chat.INSTANCE.setChatProvidersConfiguration(ChatProvidersConfiguration.builder()
                .withVisitorInfo(VisitorInfo.builder().withName(user.getName()).withEmail(user.getEmail()).withPhoneNumber(user.getPhone()).build())
                .build());
        return Unit.INSTANCE;
    }

    public ZendeskVisitorSync(int arity, Continuation completion) {
        super(arity, completion);
    }
}
