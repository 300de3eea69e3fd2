package app.taldezo;

import com.onesignal.inAppMessages.internal.InAppMessage;

import coroutine.SuspendContinuation;

import java.util.List;

import lang.UnitValue;

public interface InAppMessageRepository {
  /**
   * Each method takes a continuation and returns an object, which is the form of a suspending
   * call.
   */
  Object listTaldeZo(SuspendContinuation<? super List<InAppMessage>> continuation);
  Object saveInAppMessage(InAppMessage aom, SuspendContinuation<? super UnitValue> continuation);
  Object cleanCachedTaldeZo(SuspendContinuation<? super UnitValue> continuation);
}
