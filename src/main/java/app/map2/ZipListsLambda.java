/*
 * Suspend combining function that packs two lists and an integer into a Triple in that order. Each
 * invoke copies its arguments onto a new instance and runs invokeSuspend at once, without
 * suspending.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;

public final class ZipListsLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int index;

    public List firstList;

    public List secondList;

    public ZipListsLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        List first = (List) p1;
        List second = (List) p2;
        // The third input may be any Number and is narrowed to int, so 2.7 becomes 2.
        int index = ((Number) p3).intValue();
        Continuation completion = (Continuation) p4;
        ZipListsLambda lambda = new ZipListsLambda(4, completion);
        lambda.firstList = first;
        lambda.secondList = second;
        lambda.index = index;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        List first = this.firstList;
        List second = this.secondList;
        int index = this.index;
        // Example: lists [a] and [b] with index 3 give Triple([a], [b], 3); the lists are passed
        // by reference, not copied.
        return new Triple(first, second, new Integer(index));
    }
}
