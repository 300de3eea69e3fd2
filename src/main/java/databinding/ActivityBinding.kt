package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import tormevan.app.R

/**
 * View binding shared by two layouts. Kind 0 binds activity_main: its root and the ComposeView
 * that holds the screens. Kind 1 binds fragment_map: its root and the overlay drawn above the map.
 */
class ActivityBinding(private val rootView: View, private val child: View, val kind: Int) : ViewBinding {

    override fun getRoot(): View = rootView

    // The ComposeView of activity_main (kind 0).
    val composeView: View
        get() = child

    // The overlay view of fragment_map (kind 1).
    val overlay: View
        get() = child

    companion object {
        /**
         * Binds an inflated fragment_map; a missing overlay fails at once, naming the absent id.
         */
        @JvmStatic
        fun bind(view: View): ActivityBinding {
            val overlay = ViewBindings.findChildViewById<View>(view, R.id.map_overlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.map_overlay)
                )
            return ActivityBinding(view, overlay, 1)
        }
    }
}
