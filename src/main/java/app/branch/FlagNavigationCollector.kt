package app.branch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import androidx.fragment.app.Fragment

/**
 * Collects the fragment's flag and, while it is false, navigates along action 2131361856; a true
 * value does nothing. Kind 0 of the merged app.branch.EventCollector (caseIndex 0, receiver the
 * BlankFragment, taken here as its Fragment).
 */
class FlagNavigationCollector(
    val caseIndex: Int,
    val receiver: Any?
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        if (!(value as Boolean)) {
            (receiver as Fragment).findNavController().navigate(ActionOnlyNavDirections(2131361856))
        }
    }
}
