package app.common

import android.content.Context
import android.content.Intent

/**
 * The intent of a StartActivity request, made for the context that starts it: kind 15 is an
 * intent built beforehand (the invite screen's share sheet), started as it is.
 */
class ContextAction(val kind: Int, val intent: Intent) : (Context) -> Intent {
    override fun invoke(context: Context): Intent = when (kind) {
        15 -> intent
        else -> throw IllegalArgumentException("No intent of kind $kind")
    }
}
