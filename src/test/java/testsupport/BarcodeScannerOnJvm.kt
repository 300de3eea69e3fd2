package testsupport

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import java.nio.ByteBuffer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.Feature
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.interfaces.Detector
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * ML Kit's barcode scanning entry, BarcodeScanning.getClient(options), with a client that runs on
 * the JVM: ML Kit's own client (play-services-mlkit-barcode-scanning's) reads through Android's
 * native library or Play services' module, which Robolectric can't load (nor can it instrument
 * that client's classes), so the client given here decodes the image with ZXing's pure-Java
 * readers instead. process(InputImage) reads the image's pixels (a bitmap, or the luma plane of a
 * YUV media image or NV21 buffer) for the formats that the options ask for (QR code, Aztec, or all
 * that ZXing reads) and answers as ML Kit does: a completed task with a list of ML Kit Barcodes
 * (format, raw value and the content's raw bytes, display value, TYPE_TEXT or TYPE_URL, bounding
 * box and corner points), empty when no code is found.
 */
@Implements(BarcodeScanning::class)
class BarcodeScannerOnJvm {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = JvmBarcodeScanner(options.zza())

        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner = JvmBarcodeScanner(Barcode.FORMAT_ALL_FORMATS)

        /** ML Kit's formats and ZXing's names for them. */
        val ML_KIT_FORMATS = listOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
            Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
        )
    }
}

/** The barcode scanner client on ZXing, reading the ML Kit formats of the bit mask [asked]. */
class JvmBarcodeScanner(private val asked: Int) : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> {
        val source = luminance(image) ?: return Tasks.forResult(emptyList())
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats(), DecodeHintType.TRY_HARDER to true))
        }
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (notFound: NotFoundException) {
            return Tasks.forResult(emptyList())
        }
        return Tasks.forResult(listOf(Barcode(ZxingBarcode(result))))
    }

    override fun process(bitmap: Bitmap, rotationDegrees: Int) = process(InputImage.fromBitmap(bitmap, rotationDegrees))

    override fun process(image: Image, rotationDegrees: Int) = process(InputImage.fromMediaImage(image, rotationDegrees))

    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix) =
        process(InputImage.fromMediaImage(image, rotationDegrees, matrix))

    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int) =
        process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format))

    override fun process(image: MlImage): Task<List<Barcode>> =
        Tasks.forException(UnsupportedOperationException("Only InputImage is read on the JVM"))

    override fun close() {}

    override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()

    /** The ZXing formats for the ML Kit formats that the client's options ask for. */
    private fun formats(): List<BarcodeFormat> {
        return BarcodeScannerOnJvm.ML_KIT_FORMATS.filter { (mlKit, _) -> asked == Barcode.FORMAT_ALL_FORMATS || asked and mlKit != 0 }
            .map { it.second }
    }

    private fun luminance(image: InputImage): LuminanceSource? {
        image.bitmapInternal?.let { bitmap ->
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        }
        val luma = image.mediaImage?.planes?.get(0)?.buffer ?: image.byteBuffer ?: return null
        val bytes = ByteArray(image.width * image.height)
        luma.rewind()
        luma.get(bytes, 0, minOf(bytes.size, luma.remaining()))
        return PlanarYUVLuminanceSource(bytes, image.width, image.height, 0, 0, image.width, image.height, false)
    }

    /** ML Kit's view of a code that ZXing read. */
    private class ZxingBarcode(private val result: Result) : BarcodeSource {
        private val points = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }

        override fun getFormat(): Int = BarcodeScannerOnJvm.ML_KIT_FORMATS.first { it.second == result.barcodeFormat }.first
        override fun getValueType(): Int =
            if (result.text.startsWith("http://") || result.text.startsWith("https://")) Barcode.TYPE_URL else Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = if (points.isEmpty()) null else
            Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text

        /** The content's bytes: a byte-mode code's own bytes, otherwise the text as UTF-8. */
        @Suppress("UNCHECKED_CAST")
        override fun getRawBytes(): ByteArray {
            val segments = result.resultMetadata?.get(ResultMetadataType.BYTE_SEGMENTS) as List<ByteArray>?
            return segments?.takeIf { it.isNotEmpty() }?.reduce { all, next -> all + next }
                ?: result.text.toByteArray(Charsets.UTF_8)
        }

        override fun getCornerPoints(): Array<Point>? = if (points.isEmpty()) null else points.toTypedArray()
    }
}
