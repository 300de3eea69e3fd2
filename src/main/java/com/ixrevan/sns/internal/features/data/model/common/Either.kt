package com.ixrevan.sns.internal.features.data.model.common

/**
 * Result of an operation that gives either a failure (Left) or a value (Right).
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    val isLeft: Boolean
        get() = this is Left<*>

    val isRight: Boolean
        get() = this is Right<*>
}
