package app.scancode

import app.conversation.ui.ScanCallback
import com.google.mlkit.vision.barcode.common.Barcode
import java.nio.charset.Charset

/**
 * Hands the first code of a barcode scanner's result (its list of ML Kit barcodes) to [callback]:
 * the code's raw bytes read as UTF-8 text, and its kind, "aztec" for an Aztec code and "qr" for
 * any other format. An empty list, or a code without raw bytes, doesn't reach the callback.
 */
class FirstCodeHandler(private val callback: ScanCallback) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Only the first scanned code is used, and an empty list does nothing.
        val scanned = (p as List<*>).firstOrNull() as Barcode?
        if (scanned != null) {
            // The raw bytes are copied before decoding.
            val data = scanned.rawBytes?.let { it.copyOf(it.size) }
            if (data != null) {
                val text = String(data, Charset.forName("UTF-8"))
                val code = scanned.format
                // Unknown formats count as -1; 4096 is the Aztec format.
                val type = if ((if (code > 4096 || code == 0) -1 else code) == 4096) "aztec" else "qr"
                callback.onCodeScanned.invoke(text, type)
            }
        }
        return Unit
    }
}
