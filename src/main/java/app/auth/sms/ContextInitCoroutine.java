/*
 * Runs a one-shot coroutine that uses an Android context to build a service client and make a
 * single remote call through it. The body puts a new client into a call builder, executes the
 * call, and attaches a completion listener and a failure listener to the returned task. It returns
 * straight away, so the listeners handle any outcome, not the caller of the coroutine.
 */
package app.auth.sms;

import actions.ClientCallAction;
import adapters.TaskListenerAdapter;
import android.content.Context;
import apis.ServiceApis;
import app.checkout.CheckoutMapper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import callbacks.SetupCallback;
import calls.CallBuilder;
import client.ClientFeatures;
import client.ServiceClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import features.ServiceFeature;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import playservices.ClientOptionDefaults;
import playservices.ClientOptions;
import playservices.ClientSettings;
import playservices.ServiceApi;
import tasks.CallbackExecutors;
import tasks.PendingTask;

public final class ContextInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ContextInitCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a new instance bound to the same context. The scope argument is not
        // kept, because the body never uses it.
        return new ContextInitCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContextInitCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. invoke passes Unit, so on a direct
        // start this does nothing.
        ResultKt.throwOnFailure(obj);
        ClientOptions options = ClientOptionDefaults.NONE;
        ClientSettings settings = ClientSettings.DEFAULT;
        ServiceApi api = ServiceApis.CLIENT_API;
        // A new client is built on every run, so nothing is shared between starts.
        ServiceClient serviceClient = new ServiceClient(this.$context, null, api, options, settings);
        CallBuilder builder = CallBuilder.builder();
        builder.action = new ClientCallAction(serviceClient);
        builder.features = new ServiceFeature[]{ClientFeatures.PRIMARY};
        builder.methodKey = 1567;
        // The call is queued, not awaited: the coroutine finishes before the task does, so code
        // added after this line cannot assume a result exists.
        PendingTask task = serviceClient.execute(1, builder.build());
        task.addCompleteListener(CallbackExecutors.DEFAULT, new TaskListenerAdapter(4, new CheckoutMapper(29)));
        task.addFailureListener(new SetupCallback(8));
        return Unit.INSTANCE;
    }
}
