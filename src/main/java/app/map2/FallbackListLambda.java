/*
 * Suspend combining function over a list, optional fetcher args and a range. It passes the list
 * through unchanged unless the args are null and the range is below 1, in which case it yields an
 * empty list. Each invoke copies its arguments onto a new instance and runs it at once.
 */
package app.map2;

import kotlin.ResultKt;
import app.scooter.ride.VehicleFetcherArgs;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import java.util.List;
import kotlin.Unit;

public final class FallbackListLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List list;

    public VehicleFetcherArgs vehicleFetcherArgs;

    public long range;

    public FallbackListLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        List list = (List) p1;
        VehicleFetcherArgs args = (VehicleFetcherArgs) p2;
        // Any Number is accepted and narrowed to long, so 0.5 becomes 0 and counts as below 1.
        long range = ((Number) p3).longValue();
        Continuation completion = (Continuation) p4;
        FallbackListLambda lambda = new FallbackListLambda(4, completion);
        lambda.list = list;
        lambda.vehicleFetcherArgs = args;
        lambda.range = range;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        List list = this.list;
        VehicleFetcherArgs vehicleFetcherArgs = this.vehicleFetcherArgs;
        long range = this.range;
        // Example: args null and range 0 give emptyList(); args null with range 3, or any non-null
        // args, return the incoming list itself.
        return vehicleFetcherArgs == null && range < 1L ? CollectionsKt.emptyList() : list;
    }
}
