package app.codeinput

import androidx.lifecycle.SavedStateHandle
import app.navigation.PopBackStackUpTo
import app.scancode.ScanCodeResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The code input sheet of the scanner: the vehicle code typed in goes back to the scan screen as
 * its result, marked as coming from the scan button when the sheet was opened from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CodeInputViewModelTest {
    @get:Rule val rider = SignedInRider("code-input-test")

    @Test
    fun theTypedCodeGoesBackToTheScanScreen() {
        val sheet = CodeInputViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"isFromScanButton\":true}", "utf-8"))),
            rider.localization(),
        )

        sheet.onCodeChange("AB12")
        sheet.onSubmitCode()

        val back = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("scanCodeRoute/{argumentPlaceholder}" to true, back.route to back.inclusive)
        assertEquals("ScanCodeNavigationResult", back.result?.key)
        assertEquals(ScanCodeResult("AB12", "", true), back.result?.value)
    }
}
