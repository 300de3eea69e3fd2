/*
 * Source of a UUID through a suspend-style call that takes the continuation receiving the id.
 */
package common.types;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface IdProvider {
    Object getId(Continuation<? super UUID> continuation);
}
