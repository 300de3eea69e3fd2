package app.navigation

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the toasts that NavigationDispatcher sends, each at the bottom centre [yOffset] pixels
 * up; a new toast cancels the one still showing, which [toastState] holds.
 */
class ToastCollector(
    private val context: Context,
    private val toastState: MutableState<Toast?>,
    private val yOffset: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val data = value as ToastData
        toastState.value?.cancel()
        val toast = Toast.makeText(context, data.message, data.duration)
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, yOffset)
        toast.show()
        toastState.value = toast
    }
}
