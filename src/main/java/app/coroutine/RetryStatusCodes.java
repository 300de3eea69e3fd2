/*
 * Holds the HTTP status codes 429, 502 and 504 in one list, built once when the class is first
 * loaded.
 */
package app.coroutine;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class RetryStatusCodes {

    public static final List retryableStatusCodes;

    static {
        Integer[] numArr = {429, 502, 504};
        retryableStatusCodes = CollectionsKt.listOf(numArr);
    }
}
