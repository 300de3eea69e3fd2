/*
 * Declares suspend-style operations to list, save and clear cached in-app messages, each
 * completing through a Kotlin Continuation.
 */
package app.taldezo;

import com.onesignal.inAppMessages.internal.InAppMessage;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface InAppMessageRepository {
  Object listTaldeZo(Continuation<? super List<InAppMessage>> continuation);
  Object saveInAppMessage(InAppMessage aom, Continuation<? super Unit> continuation);
  Object cleanCachedTaldeZo(Continuation<? super Unit> continuation);
}
