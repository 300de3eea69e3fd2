/*
 * Sends one result code into the view model's events channel; the send may suspend until it is
 * accepted.
 */
package app.ui.util

import app.auth.sms.ResultCode

class ChannelSendJob constructor(
    private val scopedViewModel: ScopedViewModel,
    private val resultCode: ResultCode,
) {
    suspend fun run() {
        scopedViewModel.events.send(resultCode)
    }
}
