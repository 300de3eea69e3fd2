/*
 * After a configured pause, builds a header from SDK info and a payload from the transaction
 * context plus the STIN value, then wraps both with the key pair and timeout into a StinResult.
 */
package threeds

import config.ConnectionConfig
import crypto.KeyPairHolder
import kotlinx.coroutines.delay
import message.RequestHeader
import message.StinRequestData
import message.VisualTransformationImpl
import sdk.SdkInfo
import java.security.KeyPair

class StinRequestCoroutine(
    private val sdkInfo: SdkInfo,
    private val keyPairHolder: KeyPairHolder,
    private val timeout: Int,
    private val transactionContext: TransactionContext,
    private val stinValue: String
) {
    suspend fun execute(): StinResult {
        // This suspends rather than blocks, so execute must be called from a coroutine.
        delay(ConnectionConfig.delayMillis)

        val header = RequestHeader(
            sdkInfo.sdkAppId,
            sdkInfo.sdkEphemPubKey,
            null,
            sdkInfo.sdkTransId,
            null
        )

        val data = StinRequestData(
            transactionContext.deviceInfo.idProvider.deviceId().orEmpty(),
            stinValue,
            transactionContext.transactionData.sdkTransId,
            transactionContext.transactionData.messageVersion
        )

        val dto = VisualTransformationImpl(
            "3DS_LOA_SDK_STIN_020200_00960",
            keyPairHolder.keyPair as KeyPair,
            header,
            // the timeout is never below 5
            if (timeout < 5) 5 else timeout,
            data
        )

        return StinResult(dto)
    }

}
