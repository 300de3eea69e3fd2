package app.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import testsupport.HostedRiderApplication
import testsupport.WindowFrames
import testsupport.startBackend
import tormevan.app.RiderApplication

/**
 * The app's background work: OneSignal, set up in RiderApplication.onCreate (app.work holds
 * copies of its restore interfaces), queues its notification restore work at the start, once a
 * process. WorkManager starts with the process, as the manifest's startup provider gives it
 * (OneSignal has no failure to log and set it up itself), and the queued work, started as the
 * system's job service starts it once its time has come, runs to its end. OneSignal outlives a
 * test in the JVM, its restore queued once there: the queue is called as a new process's start
 * calls it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class)
class NotificationRestoreWorkTest {
    @Test
    fun theRestoreWorkQueuedAtTheStartRunsToItsEnd() {
        val backend = startBackend()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            // There before any screen, as the process's start sets it up.
            val manager = WorkManagerImpl.getInstance(application)
            // OneSignal's queue, internal to it, as a new process's start calls it.
            val restore = Class.forName("com.onesignal.notifications.internal.restoration.impl.NotificationRestoreWorkManager")
            restore.getMethod("beginEnqueueingWork", android.content.Context::class.java, Boolean::class.java).invoke(restore.getDeclaredConstructor().newInstance(), application, false)
            WindowFrames().idle(2)
            fun queued() = manager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get().single()
            val work = queued()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            assertTrue(ShadowLog.getLogs().none { it.msg.orEmpty().startsWith("OSWorkManagerHelper") })

            WorkLauncherImpl(manager.processor, manager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)), null)
            val until = System.currentTimeMillis() + 20_000
            while (queued().state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < until) WindowFrames().idle(1)
            assertEquals(WorkInfo.State.SUCCEEDED, queued().state)
        } finally {
            backend.stop()
        }
    }
}
