/*
 * Turns the system connectivity-change broadcast into updates for the inherited base: g registers
 * that action, c computes a value with j_2.a, and h recomputes it for each matching intent and
 * passes it to d.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import H4.r_2

class ConnectivityReceiver(context: Context, stateChangedListener: T4.b) :
    d_2(context, stateChangedListener) {
    val connectivityManager = (b_4 as Context).getSystemService("connectivity") as ConnectivityManager

    override fun c(): Any = j_2.a(connectivityManager)

    override fun g(): IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun h(intent: Intent) {
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            r_2.d().a(j_2.a, "Network broadcast received")
            d(j_2.a(connectivityManager))
        }
    }
}
