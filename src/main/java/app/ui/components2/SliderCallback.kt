package app.ui.components2

import kotlin.jvm.internal.Ref

/**
 * Callback for slider range changes.
 * Pushes the new range into the view model and records the start value in [holder].
 *
 * @property state holder of the view model that receives the range
 * @property holder Holder to track the current slider value
 * @property kind Callback variant; both variants behave the same
 */
class SliderCallback(
    val state: ComposeState,
    val holder: Ref.FloatRef,
    val kind: Int
) : Function2<Float, Float, Unit> {

    /**
     * Both branches are identical, so any value of kind gives the same result.
     */
    override fun invoke(min: Float, max: Float) {
        when (kind) {
            0 -> {
                val vm = state.viewModel
                // Start and end are written before the holder, so the view model already has the
                // full new range when holder is updated.
                vm.rangeStart.value = min
                vm.rangeEnd.value = max
                holder.element = min
            }
            else -> {
                val vm = state.viewModel
                vm.rangeStart.value = min
                vm.rangeEnd.value = max
                holder.element = min
            }
        }
    }
}
