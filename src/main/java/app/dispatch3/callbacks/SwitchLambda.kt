package app.dispatch3.callbacks

import android.content.Intent
import android.net.Uri
import app.booking.ui.NavigateAction
import app.conversation.ui.ScanCallback
import app.scancode.ScanCodeViewModel
import com.google.mlkit.vision.barcode.common.Barcode
import java.nio.charset.Charset

/**
 * The app's own callbacks among those that app.dispatch3.SwitchLambda merges with library ones,
 * by the same [kind] against the captured [target]: 5 hands the first scanned code to the scan
 * callback, 6 marks the code scan as no longer active, 27 builds the chooser that opens a
 * vehicle's place in a map app.
 */
class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            5 -> {
                // Only the first scanned code is used, and an empty list does nothing.
                val scanned = (p as List<*>).firstOrNull() as Barcode?
                if (scanned != null) {
                    // The raw bytes are copied before decoding, and when a code has no raw bytes
                    // the callback is never invoked.
                    val data = scanned.rawBytes?.let { it.copyOf(it.size) }
                    if (data != null) {
                        val text = String(data, Charset.forName("UTF-8"))
                        val code = scanned.format
                        // Unknown formats count as -1; 4096 is the Aztec format.
                        val type = if ((if (code > 4096 || code == 0) -1 else code) == 4096) "aztec" else "qr"
                        (target as ScanCallback).onCodeScanned.invoke(text, type)
                    }
                }
                Unit
            }
            6 -> {
                (target as ScanCodeViewModel).isScanCodeRouteActive.value = false
                Unit
            }
            27 -> with((target as NavigateAction).coordinates) {
                // The coordinates appear both as the geo point and as the query, and the chooser
                // has an empty title.
                Intent.createChooser(Intent("android.intent.action.VIEW", Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")), "")
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
