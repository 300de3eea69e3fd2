package app.intent;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Handles Huawei Mobile Services (HMS) notification open intents.
 */
public interface HmsIntentHandler {

    /**
     * Handles an HMS notification open intent.
     *
     * @param activity the current activity
     * @param intent the intent from the HMS notification
     * @param continuation the continuation for coroutine handling
     */
    Object handleHMSNotificationOpenIntent(
        Activity activity,
        Intent intent,
        Continuation<? super Unit> continuation);
}
