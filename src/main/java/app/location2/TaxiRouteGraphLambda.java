/*
 * Function1 serving two unrelated jobs, chosen by constructor. Kind 0 registers the taxi
 * navigation graph on a NavGraphBuilder as full-screen routes with transitions, bottom sheets and
 * dialogs; routes ending in {argumentPlaceholder} take one path argument. Kind 1 maps a
 * TutorialViewState to a new one for the tutorial index, choosing its step list and recomputing
 * whether more steps remain.
 */
package app.location2;

import app.apierror.ApiErrorLambdas;
import app.taxi.booking.ScreenContentLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.generalerror.GeneralErrorContent;
import app.taxi.TaxiRouteTransitions;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.mandatoryupdate.MandatoryUpdateContent;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import app.ui.compose3.ThemeDefaults;
import tormevan.rider.data.tutorial.Tutorials;
import app.rider.ui.TaxiRequestRideContent;
import app.ui.components.SheetNavKt;
import app.taxi.calendar.CalendarContent;
import taxicomment.CommentContent;
import app.taxi.BraveVanScreen;
import taxi.map.WhereToGoContent;
import app.tutorial2.TutorialViewModel;
import app.tutorial2.TutorialViewState;
import app.ui.payment.BookingNavKt;

public final class TaxiRouteGraphLambda implements Function1 {
    public final int kind;
    /**
     * For kind 0 this is the value given to BraveVanScreen; for kind 1 it is the tutorial index
     * written into the new state and used to pick its steps.
     */
    public final int index;
    /**
     * Typed Object because its content depends on kind: a NavBackStackEntry for kind 0 and the
     * Tutorials for kind 1.
     */
    public final Object tutorials;
    /**
     * NavController for kind 0, TutorialViewModel for kind 1.
     */
    public final Object routeState;

    public TaxiRouteGraphLambda(NavBackStackEntry entry, int index, NavController routeState) {
        this.kind = 0;
        this.tutorials = entry;
        this.index = index;
        this.routeState = routeState;
    }

    public TaxiRouteGraphLambda(int index, Tutorials tutorials, TutorialViewModel routeState) {
        this.kind = 1;
        this.index = index;
        this.tutorials = tutorials;
        this.routeState = routeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List iteratorToStartState;
        switch (this.kind) {
            case 0:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                NavBackStackEntry entry = (NavBackStackEntry) this.tutorials;
                // Each ComposableLambdaImpl has its own fixed key, which Compose uses to identify
                // the lambda's group, so keys must stay distinct and unchanged; true marks the
                // lambda as tracked.
                ComposableLambdaImpl composable = new ComposableLambdaImpl(1844121151, true,
                        new ScreenContentLambda((NavBackStackEntry) this.tutorials, 3));
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiSplashRoute",
                        null, null, null, null, null, composable, 254);
                ComposableLambdaImpl composable1 = new ComposableLambdaImpl(749278360, true,
                        new BraveVanScreen((NavBackStackEntry) this.tutorials, this.index));
                // The main route alone gets BraveVanScreen with the back stack entry and index. It
                // also gets a TaxiRouteTransitions in a different argument slot from the
                // where-to-go route below.
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiMainRoute",
                        null, null, new TaxiRouteTransitions(14), null, null, composable1, 238);
                // Uses a shared prebuilt WhereToGoContent lambda, so this screen does not receive
                // the back stack entry.
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiWhereToGoDummyRoute",
                        null, new TaxiRouteTransitions(23), null, null, null, WhereToGoContent.lambda, 246);
                ComposableLambdaImpl composable3 = new ComposableLambdaImpl(1375663780, true,
                        new ScreenContentLambda((NavBackStackEntry) this.tutorials, 0));
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}",
                        null, null, null, null, null, composable3, 254);
                // Only this screen receives the NavController from routeState; the screens built
                // from ScreenContentLambda get just the entry and an int.
                ComposableLambdaImpl composable4 = new ComposableLambdaImpl(-1337993184, true,
                        new TaxiRequestRideContent(entry, (NavController) this.routeState));
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiRequestRideRoute/{argumentPlaceholder}",
                        null, null, null, null, null, composable4, 254);
                ComposableLambdaImpl composable5 = new ComposableLambdaImpl(1773693905, true,
                        new ScreenContentLambda((NavBackStackEntry) this.tutorials, 1));
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "taxiLookingDriverRoute/{argumentPlaceholder}",
                        null, null, null, null, null, composable5, 254);
                ComposableLambdaImpl composable6 = new ComposableLambdaImpl(-2097929166, true,
                        new ScreenContentLambda((NavBackStackEntry) this.tutorials, 2));
                BookingNavKt.addDestinationWithTransitions(navGraphBuilder, "braveVanRoute/{argumentPlaceholder}",
                        null, null, null, null, null, composable6, 254);
                // Comment and calendar routes open as bottom sheets through SheetNavKt instead of
                // as full-screen destinations.
                SheetNavKt.addBottomSheet(navGraphBuilder, "taxiAddComment/{argumentPlaceholder}", CommentContent.lambda);
                ComposableLambdaImpl composable7 = new ComposableLambdaImpl(1823285029, true,
                        new CalendarContent((NavBackStackEntry) this.tutorials, 0));
                SheetNavKt.addBottomSheet(navGraphBuilder, "taxiCalendarRoute/{argumentPlaceholder}", composable7);
                ComposableLambdaImpl composable8 = new ComposableLambdaImpl(-487232163, true,
                        new CalendarContent((NavBackStackEntry) this.tutorials, 1));
                // From here on, cancel, general error, API error, no-internet and mandatory-update
                // routes are registered as dialogs.
                BookingNavKt.addDialogDestination(navGraphBuilder, "cancelBraveVanRoute/{argumentPlaceholder}", composable8);
                BookingNavKt.addDialogDestination(navGraphBuilder, "generalErrorRoute", GeneralErrorContent.content);
                ComposableLambdaImpl composable9 = new ComposableLambdaImpl(-45719351, true,
                        new ApiErrorLambdas(0));
                BookingNavKt.addDialogDestination(navGraphBuilder, "apiErrorRoute/{argumentPlaceholder}", composable9);
                BookingNavKt.addDialogDestination(navGraphBuilder, "noInternetRoute", ThemeDefaults.lambda);
                BookingNavKt.addDialogDestination(navGraphBuilder, "mandatoryUpdateRoute/{argumentPlaceholder}", MandatoryUpdateContent.content);
                // Unit is returned once every destination is added; the NavGraphBuilder collects
                // them as a side effect.
                return Unit.INSTANCE;
            default:
                TutorialViewState tutorialViewState = (TutorialViewState) obj;
                Tutorials tutorials = (Tutorials) this.tutorials;
                // Index 0 uses the preferred steps unless that list is empty, in which case it
                // falls back to the defaults; any other index always uses the default steps. For
                // example, with no preferred steps, index 0 and index 2 both get the default list.
                if (this.index == 0) {
                    iteratorToStartState = (List) (((Collection) tutorials.getPreferredSteps()).isEmpty() ? tutorials.getDefaultSteps() : tutorials.getPreferredSteps());
                } else {
                    iteratorToStartState = (List) tutorials.getDefaultSteps();
                }
                List list = iteratorToStartState;
                // hasMoreSteps combines the chosen list and new index with the old state's current
                // step and its start and end flags.
                boolean hasMoreSteps = TutorialViewModel.hasMoreSteps(list, tutorialViewState.getCurrentTutorialStepIndex(), this.index, tutorialViewState.getHasStartTutorial(), tutorialViewState.getHasEndTutorial());
                // copy$default builds a new state and leaves the old one unchanged, so the caller
                // has to keep the returned value.
                return TutorialViewState.copy$default(tutorialViewState, this.index, list, 0, false, false, false, hasMoreSteps, 377);
        }
    }
}
