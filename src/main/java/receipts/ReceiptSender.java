/*
 * Suspend-style sender of a receive receipt for an app, user and message, which may throw
 * JSONException.
 */
package receipts;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface ReceiptSender {
    Object sendReceiveReceipt(String appId, String userId, String messageId, Continuation<? super Unit> continuation) throws JSONException;
}
