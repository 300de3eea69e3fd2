package testsupport

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is made once in the JVM, and
 * keeps its "frame asked for" mark across tests: the frame callback that it gave the main
 * thread's Choreographer in an earlier test is gone with that test's frames, so it asks for no
 * frame again, and nothing waiting on one (the recomposer's frames) runs: the screens never
 * recompose. Its marks are cleared (it is pointed at this test's Choreographer, where that is
 * a new one) and its waiting work posted anew.
 */
fun composeFramesOnThisTestsChoreographer() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(main)!!) {
        if (main.choreographer !== Choreographer.getInstance()) field("choreographer").set(main, Choreographer.getInstance())
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }
    main.dispatch(EmptyCoroutineContext, Runnable {})
}
