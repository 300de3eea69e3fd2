package app.conversation.ui

/**
 * Receives what the barcode analyzer reads from the camera frames: the text of the first code
 * found in a frame and its kind, "aztec" for an Aztec code and "qr" for any other format.
 */
interface ScanCallback {
    val onCodeScanned: (String, String) -> Unit
}
