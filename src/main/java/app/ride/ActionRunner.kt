/*
 * Runs one no-argument action picked by an integer kind, so a single class can stand in for many
 * small callbacks. Each kind casts payload to its own type and either changes state on it, sends
 * it an event, or builds and returns a new object. Several kinds only reset a loading or
 * cancelling flag to false. Kind 16 sizes an image memory cache from the device's memory class.
 * Kind 19 is a full bitmap decode that reads bounds and EXIF data first, then picks sampling,
 * scaling and pixel config before decoding.
 */
package app.ride

import Bh.v_2
import N7.E5_2
import N7.T4_2
import N7.j7_2
import Vh.G_2
import Vh.i_2
import W0.B_2
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.widget.FrameLayout
import app.flow5.DelayedCallback
import app.location.LocationObserver
import app.location2.RideScreenState
import app.loyalty.LoyaltyViewModel
import app.navigation.PopBackStackUpTo
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import app.taxi.calendar.TaxiCalendarViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.paymentsheet.ui.PrimaryButton
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import java.util.Collections
import ok.ScheduledRideViewModel
import okhttp3.Call
import p5.l_2
import r0.t_2
import taxi.comment.TaxiAddCommentViewModel
import taxi.progress.ProgressViewModel
import bravevan.CancelBraveVanViewModel
import xf.w_2
import y.A_2

/**
 * kind must match the runtime type of payload, because each branch casts payload with an unchecked
 * `as`, which throws ClassCastException on a mismatch.
 */
class ActionRunner(
    private val kind: Int,
    private val payload: Any?,
) : () -> Any? {
    /**
     * The value of the chosen branch is returned, and branches that end in Unit return Unit. Any
     * kind outside 0..28, negative ones included, falls to the final else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Kinds 0, 12, 21, 22 and 23 each set a view model's boolean flag to false and nothing
            // else.
            val loading = (payload as StartRideViewModel).loadingFlow
            loading.value = false
            Unit
        }
        1 -> fa.Y_2(payload as LatLng)
        2 -> {
            // The offset is 8f when f() on the payload's a is above zero, and 0f when it is zero
            // or negative.
            val offset = if ((payload as c0.E0_2).a.f() > 0) 8f else 0f
            K1.e_2(offset)
        }
        3 -> {
            PrimaryButton.o
            (payload as Ae.k_2).invoke()
            Unit
        }
        4 -> {
            val event = hf.y1_2.a
            (payload as app.payment.ui.D_2).b(event)
            Unit
        }
        5 -> {
            val event = app.payment.ui.O1_2.a
            (payload as app.payment.ui.M_2).d(event)
            Unit
        }
        6 -> HelpCenterViewModel.a(payload as HelpCenterViewModel)
        7 -> InboxViewModel.a(payload as InboxViewModel)
        8 -> QuestionState.a(payload as QuestionState)
        9 -> TicketsScreenViewModel.a(payload as TicketRepository)
        10 -> {
            val event = jf.u_2.a
            (payload as jf.f_2).a(event)
            Unit
        }
        11 -> {
            (payload as jf.r_2).i.invoke()
            Unit
        }
        12 -> {
            val loading = (payload as TaxiChoosePlaceOnMapViewModel).isLoading
            loading.value = false
            Unit
        }
        13 -> {
            Kl.a_2.a.r("LocationObserverBase")
            P9.c_2.g()
            j9.b.a().b("LocationObserverBase | init fusedLocationProviderClient")
            val context = (payload as LocationObserver).context
            T7.d_2.a
            val apiOptions = k7.b.J0
            val settings = k7.g_2.c
            val api = K7.f_2.m
            // Builds a K7.f_2 from the observer's context after logging the init message. The
            // value of this call is the branch result.
            K7.f_2(context, null, api, apiOptions, settings)
        }
        14 -> {
            (payload as RideScreenState).refreshTrigger.c()
            Unit
        }
        15 -> Collections.singletonList(payload as Zg.i_2)
        16 -> {
            val context = (payload as com.google.firebase.messaging.s_2).a as Context

            // Share of the app's memory class used for the image memory cache.
            var percent = 0.20
            // If the service lookup throws, the exception is swallowed and percent stays at 0.20.
            try {
                val am = b2.g_2.f(context, ActivityManager::class.java) as ActivityManager
                if (am.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (_: Exception) {
            }

            // With only 0.20 or 0.15 possible here this check passes, but it keeps any later
            // change to percent inside [0.0, 1.0].
            require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

            val weakCache = e5.f_2(1)
            // Default used when the ActivityManager lookup or read throws.
            var memoryClass = 256
            try {
                val manager = b2.g_2.f(context, ActivityManager::class.java) as ActivityManager
                // When that bit of the application flags is set, largeMemoryClass is used instead
                // of memoryClass. Both values are in megabytes.
                memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass else manager.memoryClass
            } catch (_: Exception) {
            }
            // Example: memoryClass 256 at 0.20 gives 256 × 1048576 = 268435456 bytes, and × 0.20
            // gives 53687091. On a low-RAM device the 0.15 share gives 40265318.
            val maxSizeBytes = (percent * (memoryClass * 1048576L)).toLong()
            // A size of zero or less gets a v5.a_2 built on the weak cache only, with no
            // size-bounded strong cache.
            val strongCache: v5.g_2 = if (maxSizeBytes > 0L) t_2(maxSizeBytes, weakCache) else v5.a_2(weakCache)
            v5.d_2(strongCache, weakCache)
        }
        17 -> {
            val comment = (payload as TaxiAddCommentViewModel).args.comment
            val length = comment.length
            // Start and end are both the comment length, so the cursor sits after the last
            // character with nothing selected.
            val selection = j7_2.b(length, length)
            D0.d_2.R(D1.D_2(4, selection, comment), D0.V_2.f)
        }
        18 -> {
            val viewModel = payload as ScheduledRideViewModel
            val event = PopBackStackUpTo("taxiScheduledRidesRoute", true)
            viewModel.navigationEvents.c(event)
            Unit
        }
        19 -> {
            val options = BitmapFactory.Options()

            // Only decode the bounds first, so the sample size can be chosen from the image size.
            val decoder = payload as p5.d_2
            val source = decoder.a.source()
            // The wrapper keeps any exception raised while reading in its b field. That field is
            // checked and rethrown after the bounds read, the EXIF read and the final decode.
            val exceptionSource = X4.b(source, 1)
            val bufferedSource = G_2(exceptionSource)
            options.inJustDecodeBounds = true
            // The bounds pass reads from a peek of the buffered source. Only the final decode
            // under use consumes and closes the source itself.
            val boundsSource = bufferedSource.peek()
            BitmapFactory.decodeStream(i_2(boundsSource, 1), null, options)
            val boundsError = exceptionSource.b as Exception?
            if (boundsError != null) {
                throw boundsError
            }
            options.inJustDecodeBounds = false

            l_2.a
            val outMimeType = options.outMimeType
            // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF. Any other
            // value reads it for every type.
            val readExif = when (decoder.d.a) {
                0 -> outMimeType != null && (outMimeType == "image/jpeg" || outMimeType == "image/webp" || outMimeType == "image/heic" || outMimeType == "image/heif")
                else -> true
            }
            val exifData = if (readExif) {
                O2.h_2.v
                val exifStream = i_2(bufferedSource.peek(), 1)
                val exifInput = X4.k_2(exifStream, 1)
                val exifInterface = O2.h_2(exifInput)
                val orientation = exifInterface.e(1, "Orientation")
                // These EXIF orientation values are the ones that include a mirror, so the image
                // is flipped as well as rotated.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val degrees = exifInterface.n()
                p5.j_2(isFlipped, degrees)
            } else {
                // When EXIF is not read, the default p5.j_2.c is used.
                p5.j_2.c
            }

            val exifError = exceptionSource.b as Exception?
            if (exifError != null) {
                throw exifError
            }

            options.inMutable = false

            val sdkInt = Build.VERSION.SDK_INT
            val request = decoder.b
            if (sdkInt >= 26) {
                val colorSpaceKey = A5.h_2.c
                if (m5.m_2.e(request, colorSpaceKey) as ColorSpace? != null) {
                    B_2.s(options, m5.m_2.e(request, colorSpaceKey) as ColorSpace)
                }
            }
            options.inPremultiplied = m5.m_2.e(request, A5.h_2.d) as Boolean

            var config = m5.m_2.e(request, A5.h_2.b) as Bitmap.Config?
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            // A flipped or rotated image gets ARGB_8888 when no config was given or E5_2.d accepts
            // the given one, because it is redrawn onto a new bitmap later.
            if ((isFlipped || rotationDegrees > 0) && (config == null || E5_2.d(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // When the request's g option is on, an ARGB_8888 JPEG drops to RGB_565.
            if (m5.m_2.e(request, A5.h_2.g) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // On API 26 and later, an RGBA_F16 source keeps F16 unless HARDWARE was chosen.
            options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            // When the bounds pass found no size, the image is decoded at full size with no
            // sampling or scaling.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Width and height as seen after the EXIF rotation.
                val srcWidth: Int
                val srcHeight: Int
                // A 90 or 270 degree rotation swaps the sides, so sampling is computed against the
                // size as displayed.
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    srcWidth = options.outHeight
                    srcHeight = options.outWidth
                } else {
                    srcWidth = options.outWidth
                    srcHeight = options.outHeight
                }

                val precision = m5.m_2.e(request, A5.g_2.b) as B5.f_2
                val target = request.b
                val scaleMode = request.c
                // The destination width and height are packed into one long.
                val dstSize = I4.s_2.b(srcWidth, srcHeight, target, scaleMode, precision)
                // The high 32 bits hold the width and the low 32 bits hold the height.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xFFFFFFFFL).toInt()

                // Example: a 4000×3000 source with a 1000×1000 target gives a width sample of
                // highestOneBit(4) = 4 and a height sample of highestOneBit(3) = 2. Mode 0 takes
                // the smaller, 2, and mode 1 takes the larger, 4.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (A_2.n(scaleMode)) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw v_2(0)
                }
                // When the target is larger than the source, the integer division gives 0 and
                // highestOneBit(0) is 0, so the sample size is raised to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // Continuing the example with sample 2: xScale = 1000/2000 = 0.5 and yScale =
                // 1000/1500 ≈ 0.667. Mode 0 takes the max, 0.667, and mode 1 takes the min, 0.5.
                val xScale = dstWidth / (srcWidth / sampleSize.toDouble())
                val yScale = dstHeight / (srcHeight / sampleSize.toDouble())
                var scale = when (A_2.n(scaleMode)) {
                    0 -> Math.max(xScale, yScale)
                    1 -> Math.min(xScale, yScale)
                    else -> throw v_2(0)
                }
                // When request.d is 2, upscaling is capped at 1.0.
                if (request.d == 2 && scale > 1.0) {
                    scale = 1.0
                }
                val isUnscaled = scale == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (scale > 1.0) {
                        // BitmapFactory scales by inTargetDensity/inDensity. Putting Int.MAX_VALUE
                        // on one side and a rounded value on the other gives that ratio with the
                        // most precision the ints allow.
                        options.inDensity = rh.a_2.b(Int.MAX_VALUE / scale)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = rh.a_2.b(Int.MAX_VALUE * scale)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source once the full decode finishes.
            var bitmap = bufferedSource.use { source ->
                BitmapFactory.decodeStream(i_2(source, 1), null, options)
            }
            val decodeError = exceptionSource.b as Exception?
            if (decodeError != null) {
                throw decodeError
            }
            // A null result with no recorded exception means the data was not a decodable image.
            checkNotNull(bitmap) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
            val context = request.a
            // The density is taken from the request's context display metrics.
            bitmap.setDensity(context.resources.displayMetrics.densityDpi)

            // Apply the EXIF flip and rotation.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val cx = bitmap.width / 2f
                val cy = bitmap.height / 2f

                if (isFlipped) {
                    matrix.postScale(-1f, 1f, cx, cy)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                }

                // Move the transformed image back to the origin.
                val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Example: a 400×300 bitmap rotated 90 degrees about (200,150) maps to left 50,
                // top −50. It is shifted by (−50, 50) so it lands at 0..300 by 0..400.
                matrix.mapRect(bounds)
                if (bounds.left != 0f || bounds.top != 0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }

                val width: Int
                val height: Int
                // The output canvas uses the same swapped sides as the sampling step, so a 90 or
                // 270 degree turn fits exactly.
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    width = bitmap.height
                    height = bitmap.width
                } else {
                    width = bitmap.width
                    height = bitmap.height
                }

                val rotatedBitmap = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(rotatedBitmap)
                canvas.drawBitmap(bitmap, matrix, l_2.a)
                // The original is recycled once it has been drawn, so only the transformed bitmap
                // remains in use.
                bitmap.recycle()
                bitmap = rotatedBitmap
            }

            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val image = m5.m_2.c(drawable)
            // The result is marked sampled when the decode was subsampled or density-scaled, so it
            // may hold less detail than the source.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            p5.g_2(image, isSampled)
        }
        20 -> payload as pd.j_2
        21 -> {
            val viewModel = payload as TaxiCalendarViewModel
            val loading = viewModel.loading
            loading.value = false
            Unit
        }
        22 -> {
            val loading = (payload as ProgressViewModel).isLoading
            loading.value = false
            Unit
        }
        23 -> {
            val cancelling = (payload as CancelBraveVanViewModel).isCancelling
            cancelling.value = false
            Unit
        }
        24 -> (payload as m5.u_2).a.d.value as q5.i_2
        25 -> {
            // If the progress indicator is missing from the inflated layout, a
            // NullPointerException names the resource ID.
            val viewBinding = (payload as w_2).layoutInflater.inflate(2131558703, null, false)
            val progressView = T4_2.c(viewBinding, 2131362546) as CircularProgressIndicator?
            progressView ?: throw NullPointerException("Missing required view with ID: " + viewBinding.resources.getResourceName(2131362546))
            nf.c_2(viewBinding as FrameLayout, progressView)
        }
        26 -> payload
        27 -> {
            (payload as LoyaltyViewModel).pendingLevel.o(null)
            Unit
        }
        28 -> {
            // The callback is invoked now, and its result must be a Call.Factory or the cast
            // throws.
            val factory = (payload as DelayedCallback).invoke() as Call.Factory
            z5.b(factory)
        }
        else -> Answer.MediaAnswer.MediaItem.a(payload as Answer.MediaAnswer.MediaItem)
    }
}
