/*
 * Suspend-style contract that processes an Intent with a Context, returning a result or a
 * coroutine suspension marker.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IntentProcessor {
	Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}
