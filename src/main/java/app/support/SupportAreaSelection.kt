package app.support

import app.screen.SupportViewModel
import app.supportselectarea.CloseSelectArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The support area selector's choice, kind 4 of the merged app.conversation.ui.MultiActionLambda
 * (its ThreadSelectionTask): in the sheet's scope the chosen area id is stored for the support
 * screen's topic and the screen reloads with it, then the sheet closes (CloseSelectArea to
 * [onNavigate]). The close comes last, since it ends the scope.
 */
class SupportAreaSelection(
    @JvmField val scope: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val onNavigate: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val areaId = p as Int
        val supportViewModel = viewModel as SupportViewModel
        @Suppress("UNCHECKED_CAST")
        val navigate = onNavigate as (Any?) -> Any?
        (scope as CoroutineScope).launch {
            supportViewModel.sendSelection(areaId)
            navigate(CloseSelectArea)
        }
        return Unit
    }
}
