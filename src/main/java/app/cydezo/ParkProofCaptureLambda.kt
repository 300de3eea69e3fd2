/*
 * Builds the park proof screen as a column: a title looked up under the key park.proof.info.title,
 * the item list for the current step, and then a clipped box holding the camera sheet. The
 * ImageCapture is created once and then reused, while the capture callback is rebuilt only when
 * that ImageCapture changes. The sheet content is a ParkProofContent that carries most constructor
 * values plus the same capture instance. Whether the camera counts as open is derived from
 * allowCapture and photoFile, and step indexes steps from 1.
 */
package app.cydezo

import D0.e0_2
import J.K_2
import N7.F5_2
import P7.N_2
import Qh.a0_2
import Tk.A_2
import android.content.Context
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import java.io.File

// Park proof screen: the step info list above a camera sheet that captures the proof photo.
class ParkProofCaptureLambda(
    val resources: Lk.a_2,
    val step: Int,
    val steps: List<*>,
    val onDone: ph.a_2,
    val allowCapture: Boolean,
    val photoFile: File?,
    val onClose: ph.a_2,
    val onPhotoTaken: ph.a_2,
    val isLoading: Boolean,
    val isFrontCamera: Boolean,
    val onRetry: ph.a_2,
    val context: Context,
    val photoLimit: Int,
    val onPhotoUri: Function1<Any?, Any?>,
    val proofState: A_2,
    val onBack: ph.a_2,
    val onResult: Function1<Any?, Any?>,
    val colors: e0_2
) : ph.d_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).C()) {
            (composer as androidx.compose.runtime.Composer).P()
        } else {
            val empty = P0.n.a
            val columnPolicy = h0.x_2.a(h0.l_2.c, P0.b.m, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.a_2.c(composer, empty)
            val factory = o1.j_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = o1.j_2.f
            D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = o1.j_2.e
            D0.d_2.b0(composer, localMap, setLocalMap)
            val setCompositeKeyHash = o1.j_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                K_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = o1.j_2.d
            D0.d_2.b0(composer, materialized, setModifier)
            val resources = this.resources
            val title = Vk.m_2.i(resources, "park.proof.info.title", composer)
            composerImpl.V(-888310732)
            val step = this.step
            val stepChanged = composerImpl.d(step)
            val steps = this.steps
            val changed = stepChanged or composerImpl.f(steps)
            var rememberedItems = composerImpl.L()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            // The step's items are recomputed only when step or steps changes, or on a pass where
            // the slot is still Composer.Empty; otherwise the stored list is reused.
            if (changed || rememberedItems == emptySlot) {
                // step is 1-based: step 1 reads steps[0] and step 3 reads steps[2]; step 0 or a
                // step above steps.size throws IndexOutOfBoundsException, and an element that is
                // not a List throws ClassCastException.
                rememberedItems = steps[step - 1] as List<*>
                composerImpl.f0(rememberedItems)
            }
            val stepItems = rememberedItems as List<*>
            composerImpl.p(false)
            F5_2.e(title, stepItems, onDone, composer, 0)
            val sheetModifier = androidx.compose.foundation.layout.a_2.p(empty, 0.0f, 10f, 0.0f, 0.0f, 13)
                .i(androidx.compose.foundation.layout.d_2.c)
            val corner = 24f
            // The clip passes 24 for the first two corner values and 0 for the other two, so only
            // two corners differ from square.
            val clipped = N_2.a(sheetModifier, o0.g_2.d(corner, corner, 0.0f, 0.0f, 12))
            val boxPolicy = h0.r_2.e(P0.b.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxMaterialized = P0.a_2.c(composer, clipped)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            D0.d_2.b0(composer, boxPolicy, setMeasurePolicy)
            D0.d_2.b0(composer, boxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                K_2.s(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            D0.d_2.b0(composer, boxMaterialized, setModifier)
            composerImpl.V(98551496)
            var rememberedCapture = composerImpl.L()
            // Unlike the other stored values, the ImageCapture has no change check: it is built on
            // the pass where the slot is Composer.Empty, with JPEG quality 75 and a 1050 by 1400
            // target size, and that same instance is used on every later pass.
            if (rememberedCapture == emptySlot) {
                rememberedCapture = ImageCapture.Builder().setJpegQuality(75)
                    .setResolutionSelector(
                        ResolutionSelector.Builder()
                            .setResolutionStrategy(ResolutionStrategy(Size(1050, 1400), 3)).build()
                    ).build()
                composerImpl.f0(rememberedCapture)
            }
            val capture = rememberedCapture as ImageCapture
            composerImpl.p(false)
            val allowCapture = this.allowCapture
            val photoFile = this.photoFile
            // The camera counts as open only when capture is allowed and no photo exists yet:
            // allowCapture true with photoFile null gives true, while a stored photoFile or
            // allowCapture false gives false.
            val cameraOpen = allowCapture && photoFile == null
            // The content closes over the same capture instance that the callback below receives,
            // so both act on one ImageCapture.
            val content = L0.c_2.d(
                2062832349, composer,
                ParkProofContent(
                    resources, photoFile, step, steps, onPhotoTaken, isLoading, isFrontCamera, onRetry, context,
                    photoLimit, capture, onPhotoUri, proofState, onBack, allowCapture, onResult, colors
                )
            )
            composerImpl.V(98577656)
            val captureChanged = composerImpl.h(capture)
            var rememberedCallback = composerImpl.L()
            // The callback wrapping capture is replaced only when the change check on capture
            // reports true or the slot is Empty; since capture itself is kept across passes, the
            // callback normally stays the same too.
            if (captureChanged || rememberedCallback == emptySlot) {
                rememberedCallback = a0_2(22, capture)
                composerImpl.f0(rememberedCallback)
            }
            val onCapture = rememberedCallback as Function1<*, *>
            composerImpl.p(false)
            // The content, the callback, cameraOpen and onClose are passed together, and the two
            // true arguments are fixed for this screen.
            Fk.m_2.b(content, onCapture, true, cameraOpen, onClose, true, null, composer, 196998, 64)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }
}
