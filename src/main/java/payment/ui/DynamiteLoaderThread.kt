package payment.ui

import android.os.Process

/**
 * The "GmsDynamite" thread of getDynamiteClassLoader: it runs at the lowest priority and waits
 * on itself until it is interrupted, so that its context class loader stays available.
 */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        Process.setThreadPriority(19)
        synchronized(this) {
            try {
                while (true) {
                    (this as Object).wait()
                }
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
