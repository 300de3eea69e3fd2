package app.auth.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Receives the SMS that the SMS Retriever API hands to the app while the phone confirmation screen
 * waits for its code, and passes the code on through [smsCodes]: the first six characters after
 * the message's ": ". A broadcast with another action, a failed status, no message or nothing
 * after ": " sends nothing.
 */
class SmsCodeReceiver : BroadcastReceiver() {

    // No replay: a code goes only to whoever collects when it arrives; two codes may wait in the
    // buffer, and the oldest is dropped when a third comes first.
    private val codes = MutableSharedFlow<String>(0, 2, BufferOverflow.DROP_OLDEST)

    /** The codes read from received messages. */
    val smsCodes: SharedFlow<String> = codes.asSharedFlow()

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val extras = intent.extras ?: return
        if (extras.getInt(SmsRetriever.EXTRA_STATUS) != CommonStatusCodes.SUCCESS) {
            return
        }
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        val text = message.substringAfter(": ", "")
        if (text.isNotEmpty()) {
            codes.tryEmit(text.take(6))
        }
    }
}
