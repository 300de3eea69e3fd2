package app.lottie.compose

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import androidx.compose.runtime.MutableState
import app.ui.payment.loadLottieResult
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.model.Font
import java.io.IOException

/** A composition load as a screen reads it: the composition once loaded, or the error that ended the load. */
class LoadState(
    val value: LottieComposition? = null,
    val error: Throwable? = null,
)

/**
 * Loads the raw resource's composition into [state], with its images and fonts from the assets.
 * A failed load is tried again for as long as [onRetry] (given the failure count and the last
 * error) says so; the last error ends the load otherwise.
 */
suspend fun loadCompositionInto(
    onRetry: suspend (Int, Throwable) -> Boolean,
    context: Context,
    spec: LottieCompositionSpec.RawRes,
    state: MutableState<LoadState>,
) {
    var failedCount = 0
    var exception: Throwable? = null
    while (state.value.value == null && (failedCount == 0 || onRetry(failedCount, exception!!))) {
        try {
            val composition = loadLottieResult(context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__")
            state.value = LoadState(value = composition)
        } catch (e: Throwable) {
            exception = e
            failedCount++
        }
    }
    if (state.value.value == null && exception != null) {
        state.value = LoadState(error = exception)
    }
}

/**
 * Gives each image of the composition that has no bitmap yet its bitmap: decoded from a base64
 * data URL, or read from [imagesFolder] in the assets when a folder is given.
 */
fun loadImages(composition: LottieComposition, context: Context, imagesFolder: String?) {
    for (asset in composition.images.values) {
        decodeBase64Image(asset)
        loadImageFromAssets(context, asset, imagesFolder)
    }
}

private fun decodeBase64Image(asset: LottieImageAsset) {
    if (asset.bitmap != null) return
    val fileName = asset.fileName
    if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
        val data = try {
            Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return
        }
        val options = BitmapFactory.Options()
        options.inScaled = true
        options.inDensity = 160
        asset.bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }
}

private fun loadImageFromAssets(context: Context, asset: LottieImageAsset, imagesFolder: String?) {
    if (asset.bitmap != null || imagesFolder == null) return
    val folder = if (imagesFolder.isEmpty() || imagesFolder.endsWith("/")) imagesFolder else "$imagesFolder/"
    val inputStream = try {
        context.assets.open(folder + asset.fileName)
    } catch (e: IOException) {
        return
    }
    val bitmap = try {
        val options = BitmapFactory.Options()
        options.inScaled = true
        options.inDensity = 160
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: IllegalArgumentException) {
        return
    } ?: return
    asset.bitmap = bitmap
}

/**
 * Gives each font of the composition its typeface from [fontsFolder] in the assets (the font's
 * family and [fontExtension]), in the style that the font names.
 */
fun loadFonts(composition: LottieComposition, context: Context, fontsFolder: String?, fontExtension: String?) {
    for (font in composition.fonts.values) {
        loadTypefaceFromAssets(context, font, fontsFolder, fontExtension)
    }
}

private fun loadTypefaceFromAssets(context: Context, font: Font, fontsFolder: String?, fontExtension: String?) {
    val folder = fontsFolder.orEmpty().let { if (it.isEmpty() || it.endsWith("/")) it else "$it/" }
    val extension = fontExtension.orEmpty().let { if (it.isEmpty() || it.startsWith(".")) it else ".$it" }
    val typeface = try {
        Typeface.createFromAsset(context.assets, folder + font.family + extension)
    } catch (e: Exception) {
        return
    }
    val style = font.style
    val italic = style.contains("Italic")
    val bold = style.contains("Bold")
    val styleInt = when {
        italic && bold -> Typeface.BOLD_ITALIC
        italic -> Typeface.ITALIC
        bold -> Typeface.BOLD
        else -> Typeface.NORMAL
    }
    font.typeface = if (typeface.style == styleInt) typeface else Typeface.create(typeface, styleInt)
}
