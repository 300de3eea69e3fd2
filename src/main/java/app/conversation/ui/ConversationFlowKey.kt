package app.conversation.ui

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The first value of a view model's saved-state property, by [kind]: 10 the payment method
 * screen's pending add action (empty), 11 its chosen add method as JSON (none yet), 12 the amount
 * to charge once a method is added (none yet, 0).
 */
class ConversationFlowKey(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> mutableStateOf("")
        11 -> mutableStateOf<String?>(null)
        12 -> mutableLongStateOf(0L)
        else -> throw IllegalArgumentException("No saved state of kind $kind")
    }
}
