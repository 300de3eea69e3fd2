/*
 * Pairs a shared flag with a suspending permission request that yields Boolean.
 */
package permission.support;

import kotlin.coroutines.Continuation;

public interface SharedPermission {
    boolean isShared();

    Object requestPermission(Continuation<? super Boolean> continuation);

    void setShared(boolean shared);
}
