/*
 * Builds and starts coroutines from suspend blocks, and fetches serializers that are required to
 * exist. createCoroutine and startCoroutine pick a plain or a context-carrying wrapper by
 * checking, by identity, whether the completion's context is EmptyCoroutineContext. The
 * intercepted property gives back the continuation itself when it is not a ContinuationImpl. Both
 * requireDefinition functions ask the registry first and pass any miss to
 * throwSubtypeNotRegistered with the registry's baseClass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.payment

import app.codec.FieldDecoder
import app.codec.MessageEncoder
import coroutine.CreateCoroutine
import coroutine.CreateCoroutineWithContext
import coroutine.ResumeContinuation
import coroutine.ResumeContinuationWithContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.KSerializer
import serializers.SerializerRegistry
import serializers.throwSubtypeNotRegistered

fun <T> createCoroutine(
    receiver: Continuation<*>,
    completion: Continuation<T>,
    block: suspend Continuation<*>.() -> T
): Continuation<Unit> = if (block is BaseContinuationImpl) {
    block.create(receiver, completion)
} else {
    val context = completion.context
    if (context === EmptyCoroutineContext) {
        CreateCoroutine(completion, receiver, block)
    } else {
        CreateCoroutineWithContext(completion, context, block, receiver)
    }
}

fun SerializerRegistry.requireDefinitionByName(
    decoder: FieldDecoder,
    type: String
): KSerializer<*> {
    val serializer = findSerializer(decoder, type)
    if (serializer == null) {
        // The non-null return below compiles only because this call never returns normally, so a
        // miss always ends here.
        throwSubtypeNotRegistered(type, baseClass)
    }
    return serializer
}

fun SerializerRegistry.requireDefinition(
    encoder: MessageEncoder,
    value: Any
): KSerializer<*> {
    val serializer = findEncoderSerializer(encoder, value)
    if (serializer == null) {
        val kClass = value::class
        // The class string is used when simpleName is null, as it is for anonymous classes.
        throwSubtypeNotRegistered(kClass.simpleName ?: kClass.toString(), baseClass)
    }
    return serializer
}

@Suppress("UNCHECKED_CAST")
val <T> Continuation<T>.intercepted: Continuation<T>
    get() {
        // Only a ContinuationImpl can be intercepted; any other continuation is returned
        // unchanged.
        val continuationImpl = this as? ContinuationImpl
        return (continuationImpl?.intercepted() ?: this) as Continuation<T>
    }

@Suppress("UNCHECKED_CAST")
fun <T, R> ((R, Continuation<T>) -> Any?).startCoroutine(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    val continuation = if (context === EmptyCoroutineContext) {
        ResumeContinuation(completion)
    } else {
        ResumeContinuationWithContext(completion, context)
    }
    // The function's raw result is returned as is, without waiting for it to finish.
    return invoke(receiver, continuation as Continuation<T>)
}
