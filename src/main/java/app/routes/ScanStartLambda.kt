package app.routes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The start block of the ID scan screen's state holder, which the holder calls once with the view
 * model's scope (kind 19): it keeps the state's document upload count on the rider settings while
 * the view model lives. The collection is posted to the main thread, so it starts once the view
 * model that holds the state is built.
 */
class ScanStartLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            19 -> (p as CoroutineScope).launch(Dispatchers.Main) {
                ScanStateCollector(target as ScanViewModel).invoke()
            }
            else -> throw IllegalArgumentException("No scan start block of kind $kind")
        }
    }
}
