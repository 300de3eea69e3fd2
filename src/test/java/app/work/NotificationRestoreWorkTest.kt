package app.work

import android.app.Activity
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
import org.robolectric.Robolectric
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
 * copies of its restore interfaces), queues its notification restore work when the app comes to
 * the front (any of its activities started). WorkManager starts with the process, as the
 * manifest's startup provider gives it (OneSignal has no failure to log and set it up itself),
 * and the queued work, started as the system's job service starts it once its time has come, runs
 * to its end.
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
            // An activity of the app comes to the front.
            Robolectric.buildActivity(Activity::class.java).setup()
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
