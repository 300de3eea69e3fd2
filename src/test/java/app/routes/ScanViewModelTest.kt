/*
 * ScanViewModel gets its step count from a SettingsRepository that reads the backend on
 * Dispatchers.IO, and it navigates through rider.navigation, which is set after construction. Each
 * onImageSaved and onNextClick is followed by an await on uiState, so each call runs only once the
 * state it relies on has arrived.
 */
package app.routes

import app.navigation.NavigationDispatcher
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.io.File

/**
 * The identity document scan: it asks for as many photos as the server's settings name, one step
 * each, and the last step's next hands the photos, in step order, to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanViewModelTest {
    @get:Rule val rider = SignedInRider("scan-id-test")

    @Test
    fun eachStepsPhotoGoesBackToTheOpenerInOrder() {
        val scan = ScanViewModel(
            rider.localization(),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            NavigationDispatcher(),
        ).apply { navigationController = rider.navigation }
        // The step count comes from the server's settings; two means a front and a back photo.
        rider.await { scan.uiState.value.takeIf { it.documentUploadCount == 2 } }
        val front = File.createTempFile("front", ".jpg")
        val back = File.createTempFile("back", ".jpg")

        scan.onImageSaved(front.path)
        // On the first of two steps the done button stays hidden.
        rider.await { scan.uiState.value.takeIf { it.image == front && !it.showDoneButton } }
        scan.onNextClick()
        // Next moves to step 2 and clears the shown image.
        rider.await { scan.uiState.value.takeIf { it.currentStep == 2 && it.image == null } }
        scan.onImageSaved(back.path)
        // The last step shows the done button.
        rider.await { scan.uiState.value.takeIf { it.image == back && it.showDoneButton } }
        scan.onNextClick()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("scanIdRoute", closed.route)
        assertEquals("ImagesNavigationResult", closed.result?.key)
        // The photos come back in step order, front then back.
        assertEquals(listOf(front, back), closed.result?.value)
    }
}
