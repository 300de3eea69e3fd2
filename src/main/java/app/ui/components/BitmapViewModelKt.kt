/*
 * Converts a Drawable into a Bitmap and resolves ViewModels from a ViewModelStoreOwner. toBitmap
 * returns the drawable's own bitmap when its config already matches and no rescale is needed.
 * Otherwise it draws the drawable into a new bitmap of the scaled size. resolveViewModel chooses a
 * factory in order: the given one, then the owner's default factory, then ViewModelFactory. When
 * no key is given it builds a per-class default key, and the two composable viewModel overloads
 * just forward to it.
 */
package app.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle2.ViewModelFactory
import app.holder.TypedHolder
import link.confirm.MultiTypeHolder
import kotlin.math.roundToInt
import kotlin.reflect.KClass

fun Drawable.toBitmap(config: Bitmap.Config?, size: SizePair, scale: Scale, allowInexactSize: Boolean): Bitmap {
    if (this is BitmapDrawable) {
        val bitmap = this.bitmap
        // A null or hardware config is compared as ARGB_8888, so an ARGB_8888 bitmap passes this
        // check when the caller asks for no config or a hardware one.
        if (bitmap.config == (if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888)) {
            // With inexact size allowed, the existing bitmap is returned whatever its dimensions.
            if (allowInexactSize) {
                return bitmap
            }
            // For SizePair.ORIGINAL the target is the bitmap's own width and height; otherwise
            // both sides go through convertToPixels with the same scale.
            val multiplier = bitmap.width.computeDstMultiplier(
                bitmap.height,
                if (size == SizePair.ORIGINAL) bitmap.width else size.width.convertToPixels(scale),
                if (size == SizePair.ORIGINAL) bitmap.height else size.height.convertToPixels(scale),
                scale
            )
            // A multiplier of exactly 1.0 means the existing bitmap object itself is returned
            // rather than a new one.
            if (multiplier == 1.0) {
                return bitmap
            }
        }
    }

    // mutate() is called before the bounds are changed and drawn below.
    val safeDrawable = mutate()
    val width = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
    // A missing intrinsic size (0 or the -1 that drawables without one report) falls back to 512
    // pixels on that side.
    val safeWidth = if (width > 0) width else 512
    val height = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
    val safeHeight = if (height > 0) height else 512
    val dstWidth = if (size == SizePair.ORIGINAL) safeWidth else size.width.convertToPixels(scale)
    val dstHeight = if (size == SizePair.ORIGINAL) safeHeight else size.height.convertToPixels(scale)
    val multiplier = safeWidth.computeDstMultiplier(safeHeight, dstWidth, dstHeight, scale)
    // Both sides use the same multiplier, which keeps the aspect ratio up to rounding; e.g. a
    // 300x200 source with multiplier 0.5 gives 150x100.
    val outWidth = multiplier.times(safeWidth).roundToInt()
    val outHeight = multiplier.times(safeHeight).roundToInt()

    // Uses the same fallback rule as the reuse check above, so a null or hardware config becomes
    // ARGB_8888 and the bitmap can be drawn into through a Canvas.
    val bitmap = Bitmap.createBitmap(outWidth, outHeight, if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config)

    // Draw at the target size, then restore the drawable's original bounds
    val bounds = safeDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // The drawable fills the whole output bitmap, and its previous bounds are put back afterwards
    // so its layout elsewhere is unchanged.
    safeDrawable.setBounds(0, 0, outWidth, outHeight)
    safeDrawable.draw(Canvas(bitmap))
    safeDrawable.setBounds(left, top, right, bottom)
    return bitmap
}

fun ViewModelStoreOwner.resolveViewModel(
    modelClass: KClass<*>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel {
    val resolvedHolder = if (factory != null) {
        TypedHolder(
            viewModelStore,
            factory,
            extras
        )
    } else {
        if (this is HasDefaultViewModelProviderFactory) {
            TypedHolder(
                viewModelStore,
                defaultViewModelProviderFactory,
                extras
            )
        } else {
            // Without any factory, the extras argument is dropped and CreationExtras.Empty is used
            // instead.
            TypedHolder(
                viewModelStore,
                ViewModelFactory,
                CreationExtras.Empty
            )
        }
    }
    // The cast throws ClassCastException if the holder's value is not a MultiTypeHolder.
    val holder = resolvedHolder.value as MultiTypeHolder
    return if (key != null) {
        holder.getOrCreateViewModel(modelClass, key)
    } else {
        // qualifiedName is null for local and anonymous classes, so requireNotNull throws
        // IllegalArgumentException for them.
        val canonicalName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key depends only on the class name; e.g. app.FooModel gives
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.FooModel".
        holder.getOrCreateViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }
}

/**
 * The Class overload converts to KClass and always passes a null key, so the default per-class key
 * is used.
 */
@Composable
fun viewModel(
    modelClass: Class<out ViewModel>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel = viewModelStoreOwner.resolveViewModel(
    modelClass = modelClass.kotlin,
    key = null, factory = factory, extras = extras
)

@Composable
fun viewModel(
    modelClass: KClass<out ViewModel>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel = viewModelStoreOwner.resolveViewModel(modelClass, key, factory, extras)
