/*
 * Turns one function type into many small behaviours picked by an integer kind. Each branch casts
 * target and the argument p to the types that kind expects, so a mismatched pair throws
 * ClassCastException. Some branches build and return a value, such as a label, a button state, an
 * offset or an intent. The others change shared state, launch coroutines or call other objects,
 * then return Unit. The class keeps no state of its own besides the two constructor values.
 */
package app.dispatch3

import actions.ActionLambda
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import cache.DiskCache
import callbacks.ScreenCallback
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import damage.ReportDamageViewModel
import descriptors.DescriptorBuilder
import entry.EntryState
import entry.EntryViewModel
import forms.FormBuilder
import geometry.Offsets
import handlers.EventAction
import inputs.InputEvent
import java.io.File
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LocationTarget
import mandate.BackPressed
import mapnodes.DecorationApplier
import mapnodes.MarkerDecoration
import maps.MapMarker
import mode.EntryMode
import navigation.NavigationClosed
import navigation.NavigationController
import navigation.NavigationEvent
import navigation.NavigationOpened
import app.quadedor.QuadeDorResult
import processing.ProcessingDone
import reload.ReloadableModel
import results.ResultItem
import scan.ScannedCode
import scanner.ScanCallback
import scanner.ScannerViewModel
import screens.FormScreen
import screens.ProcessingScreen
import screens.SelectionScreen
import selection.SelectItemJob
import selection.SelectionViewModel
import sheet.ButtonState
import sheet.ResultEvent
import sheet.SelectionState
import sinks.EventSink
import states.MutableFloatHolder
import swipe.SwipeRow
import toggle.ToggleModel
import tree.TreeNode
import treeencoding.TreeEncoder
import units.PackedSize
import units.PixelOffset
import units.ScreenDensity
import worker.BackgroundWorker
import worker.WorkerJob

/** Runs one of several small callbacks, picked by [kind], against the captured [target]. */
class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 have their own branches, and every other kind, including negative ones, goes
     * to the EventSink branch at the end.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // p must be a valid position in names, otherwise the lookup throws before
            // elementDescriptor is called.
            0 -> with(target as LabelHolder) { "${names[p as Int]}: ${elementDescriptor(p).serialName}" }
            1 -> {
                val builder = p as DescriptorBuilder
                val fields = target as EncodedFields<*, *, *>
                // The builder receives the three elements in the order first, second, third.
                DescriptorBuilder.element(builder, "first", fields.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", fields.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", fields.thirdSerializer.descriptor)
                Unit
            }
            2 -> {
                // tags.last() throws NoSuchElementException when tags is empty.
                with(target as TreeEncoder) { putElement(p as TreeNode, tags.last()) }
                Unit
            }
            3 -> {
                (target as Ref.ObjectRef<TreeNode>).element = p as TreeNode
                Unit
            }
            4 -> with(target as ReportDamageViewModel) {
                val result = p as QuadeDorResult
                // Only the first empty slot receives the new photo.
                var replaced = false
                // For example, [a, null, null] becomes [a, File(path), null]. With no null slot
                // the list keeps its contents but is still reassigned, and the branch returns true
                // either way.
                mutablePhotos.value = photos.value.map { file ->
                    if (file == null && !replaced) {
                        replaced = true
                        File(result.imagePath)
                    } else {
                        file
                    }
                }
                true
            }
            5 -> {
                // Only the first scanned code is used. An empty list or a null first element
                // returns Unit without calling the callback.
                val scanned = (p as List<*>).firstOrNull() as ScannedCode?
                if (scanned != null) {
                    with(scanned.source) {
                        // The bytes are copied before decoding, and a null rawBytes skips the
                        // callback.
                        val data = rawBytes()?.let { it.copyOf(it.size) }
                        if (data != null) {
                            val text = String(data, Charset.forName("UTF-8"))
                            val code = format
                            // Unknown formats count as -1; 4096 is the Aztec format.
                            val type = if ((if (code > 4096 || code == 0) -1 else code) == 4096) "aztec" else "qr"
                            (target as ScanCallback).onCodeScanned.invoke(text, type)
                        }
                    }
                }
                Unit
            }
            6 -> {
                (target as ScannerViewModel).isScanning.value = false
                Unit
            }
            // target is not used here, only the input event is wrapped.
            7 -> EventAction(0, p as InputEvent)
            8 -> {
                val ui = target as PaymentAuthWebViewActivity
                if (ui.w().d.canGoBack()) ui.w().d.goBack() else ui.u()
                Unit
            }
            9 -> {
                // The enabled flag is read at call time, loading is always false, and the last
                // flag is true only when p is ProcessingDone.
                val isEnabled = (target as ProcessingScreen).interactor.state.value.isEnabled
                ButtonState(ActionLambda(9), isEnabled, false, p is ProcessingDone)
            }
            10 -> with(p as FormBuilder) { build((target as FormScreen).arguments) }
            11 -> with(p as SelectionState) {
                val screen = target as SelectionScreen
                // The button is enabled only when the config is not read-only, and the loading and
                // complete flags come straight from the selection state.
                ButtonState(ScreenCallback(17, screen), !screen.config.isReadOnly, isLoading, isComplete)
            }
            12 -> with(target as SwipeRow) {
                val offset = state.offset.floatValue
                // roundToInt throws on NaN, so NaN becomes a packed 0 instead. An offset of 12.6
                // packs as (13, 0).
                PixelOffset(if (offset.isNaN()) 0L else Offsets.pack(offset.roundToInt(), 0))
            }
            13 -> (target as ScreenDensity).toDp(56)
            14 -> {
                (target as DiskCache).hasWriteErrors = true
                Unit
            }
            // Returns the captured target unchanged and ignores p.
            15 -> target
            16 -> with(target as EntryViewModel) {
                val mode = p as EntryMode
                // The pending job is cancelled before the state loop starts.
                pendingJob.cancel(null)
                // Retries until the state update is applied without a concurrent change.
                do {
                    val flow = uiState
                    val previous = flow.value
                    // Modes 0 and 1 keep the previous input, while mode 2 rebuilds it from the
                    // three fields. Every retry reads the field text again.
                    val input = when (mode.ordinal) {
                        0, 1 -> previous.input
                        2 -> buildInput(firstField.text(), secondField.text(), thirdField.text())
                        else -> throw NoWhenBranchMatchedException()
                    }
                } while (!flow.compareAndSet(previous, EntryState.copyWith(previous, input, false, false, mode, 126)))
                Unit
            }
            // Printing a marker instead of the collection itself keeps a self-containing
            // collection from recursing forever in toString.
            17 -> if (p === target) "(this Collection)" else p.toString()
            18 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "${if (key === target) "(this Map)" else key.toString()}=${if (value !== target) value.toString() else "(this Map)"}"
            }
            19 -> {
                // Each call builds a new scope from the given context, and the returned Job is
                // discarded.
                CoroutineScope(p as CoroutineContext).launch(block = WorkerJob(target as BackgroundWorker, null))
                Unit
            }
            20 -> {
                val event = p as NavigationEvent
                val controller = target as NavigationController
                // Any other event type throws NoWhenBranchMatchedException.
                when (event) {
                    NavigationOpened -> controller.navigate(true)
                    NavigationClosed -> controller.navigate(false)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            21 -> {
                with(target as BacsMandateConfirmationActivity) { u().handleAction(BackPressed) }
                Unit
            }
            22 -> target
            23 -> {
                with(target as ReloadableModel) { reload() }
                Unit
            }
            24 -> {
                val model = target as SelectionViewModel
                // The coroutine runs in viewModelScope, so clearing the view model cancels it. p
                // must be an Int.
                model.viewModelScope.launch(block = SelectItemJob(model, p as Int, null))
                Unit
            }
            25 -> {
                val model = target as ToggleModel
                // p must be a non-null Boolean, otherwise the cast throws.
                if (p as Boolean) model.enable() else model.disable()
                Unit
            }
            26 -> with(target as DecorationApplier) {
                val marker = p as MapMarker
                // Returns the first MarkerDecoration whose marker equals p, or null when there is
                // none.
                decorations.find { it is MarkerDecoration && it.marker == marker } as MarkerDecoration?
            }
            27 -> with((target as LocationTarget).coordinates) {
                // Latitude 1.5 and longitude 2.5 give "geo:1.5,2.5?q=1.5,2.5", and the chooser
                // title is empty.
                Intent.createChooser(Intent("android.intent.action.VIEW", Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")), "")
            }
            28 -> {
                // The low 32 bits of the packed size hold the height.
                val height = ((p as PackedSize).packed and 0xFFFFFFFFL).toInt().toFloat()
                (target as MutableFloatHolder).updateValue(height)
                Unit
            }
            else -> {
                // Only the value inside the ResultItem is forwarded, wrapped in a new ResultEvent.
                with(target as EventSink) { send(ResultEvent((p as ResultItem).value)) }
                Unit
            }
        }
    }
}
