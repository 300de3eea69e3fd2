package tormevan.app

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.LocationOnDevice
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice

/**
 * Every route of the navigation graph opens from the program's start for a signed-in rider, with
 * nothing failing on the main thread: RouteWalkProgram's walk, its table checked. A route may
 * leave at once as the app decides (a camera screen without the camera permission).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class RouteWalkTest {
    @Test
    fun everyRouteOfTheGraphOpensFromTheSignedInStart() {
        val rows = walkReport("route-walk") { walk() }
        assertEquals(emptyList<String>(), graphJobs - rows.map { it[0] }.toSet())
        assertEquals(emptyList<List<String>>(), rows.filterNot { it[1].startsWith("opened") })
    }

    /**
     * In the taxi flow, chosen on the home screen, the taxi graph's splash gives way to the taxi
     * home, and every route of the taxi graph opens over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyRouteOfTheTaxiGraphOpensFromTheTaxiHome() {
        val rows = walkReport("route-walk-taxi") { walkTaxi() }
        assertEquals(emptyList<String>(), taxiGraphJobs - rows.map { it[0] }.toSet())
        assertEquals(emptyList<List<String>>(), rows.filterNot { it[1].startsWith("opened") })
    }

    /**
     * The taxi job as a rider does it (RouteWalkProgram#rideTaxi): a ride requested, driven,
     * finished and rated, each step with nothing failing, and the taxi flow back on its home.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [LocationOnDevice::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aRatedTaxiRideLeavesTheRiderOnTheTaxiHome() {
        val rows = walkReport("ride-taxi") { rideTaxi() }
        assertEquals(emptyList<List<String>>(), rows.filterNot { it[1].startsWith("done") })
    }

    /** The screens' routes of the navigation graph, each of which the walk must find and open. */
    private val graphJobs = listOf(
        "addPaymentCardRoute", "addPromoCodeRoute", "addonInfoRoute", "apiErrorRoute", "backendDialogRoute",
        "belmeTraRoute", "calendarRoute", "cancelBookingRoute", "cancelReservationRoute",
        "cancelSubscriptionRoute", "cancelTaxiBookingRoute", "carListRoute", "changeLanguageRoute",
        "chooseCountryRoute", "codeInputRoute", "corporateAccountsRoute", "cydeZoRoute",
        "deleteAccountRoute", "deleteCardRoute", "deleteRenlaLorRoute", "endRideRoute", "generalErrorRoute",
        "homeRoute", "idVerificationInProgressRoute", "idVerificationRequiredRoute",
        "insufficientFundsRoute", "joinFleetRoute", "legalDocsRoute", "locationRationaleRoute", "loginRoute",
        "logoutRoute", "loyaltyRoute", "mandatoryUpdateRoute", "moreVehicleActionsRoute",
        "noCameraFoundRoute", "noInternetRoute", "paymentCardAddedRoute", "paymentErrorRoute",
        "paymentMethodRoute", "phoneConfirmationRoute", "profileRoute", "quadeDorRoute",
        "questionnaireRoute", "rateRideGooglePlayRoute", "rateRideRoute", "reactionTestRoute",
        "registrationRoute", "renlaLorRoute", "rentSelectLocationRoute", "rentalClosestAvailabilityRoute",
        "rentalUpcomingBookingsRoute", "reportDamageRoute", "reservationRoute", "rideHistoryDetailsRoute",
        "rideHistoryListRoute", "saveCardCostRoute", "scanCodeRoute", "scanIdRoute", "selectFleetRoute",
        "selectionRoute", "sharePromoCodeRoute", "splashRoute", "startRideRoute", "subscriptionsFaqRoute",
        "subscriptionsRoute", "supportRoute", "supportSelectAreaRoute", "taxiDriverInfoRoute",
        "taxiScheduledRidesRoute", "taxiWhereToGoRoute", "tutorialRoute", "vehiclePricingRoute",
        "walletRoute", "webPaymentRoute", "webViewRoute", "wrongEmailRoute", "zoneInfoRoute",
    )

    /** The screens' routes of the taxi graph, each of which the taxi walk must find and open. */
    private val taxiGraphJobs = listOf(
        "braveVanRoute", "cancelBraveVanRoute", "taxiCalendarRoute", "taxiChoosePlaceOnMapRoute",
        "taxiLookingDriverRoute", "taxiMainRoute", "taxiRequestRideRoute", "taxiSplashRoute",
        "taxiWhereToGoDummyRoute",
    )

    /** The rows that a run of RouteWalkProgram writes to its report (walk.report), each split at its tabs. */
    private fun walkReport(name: String, run: RouteWalkProgram.() -> Unit): List<List<String>> {
        val report = File.createTempFile(name, ".tsv")
        System.setProperty("walk.report", report.path)
        try {
            RouteWalkProgram().run()
        } finally {
            System.clearProperty("walk.report")
        }
        return report.readLines().map { it.split('\t') }
    }
}
