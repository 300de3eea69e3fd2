package com.ixrevan.sns.internal.core.domain.base;

import kotlin.Unit;

import com.ixrevan.sns.internal.features.data.model.common.Either;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A utility class to dispatch actions based on the result of an Either type.
 */
public abstract class ResultDispatcher {


    /**
     * Dispatches actions based on the result of an Either type.
     *
     * @param <L>         The type of the left result.
     * @param <R>         The type of the right result.
     * @param either      The Either instance to dispatch.
     * @param onLeft      A suspend function to handle the left result.
     * @param onRight     A suspend function to handle the right result.
     * @param cont        The continuation used for coroutine support.
     * @return            The suspension marker if the handler suspended, otherwise Unit.
     */
    public static <L, R> Object dispatch(
            Either<? extends L, ? extends R> either,
            Function2 onLeft,
            Function2 onRight,
            Continuation<? super Unit> cont) {

        // Right is checked first; an Either that is neither side just returns Unit without calling
        // a handler.
        if (either.isRight()) {
            Object result = onRight.invoke(((Either.Right) either).getValue(), cont);
            // The suspension marker must be passed through unchanged so the caller suspends; any
            // other handler result collapses to Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (either.isLeft()) {
            Object result = onLeft.invoke(((Either.Left) either).getValue(), cont);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
