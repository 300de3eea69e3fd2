/*
 * Compose content lambda that captures ten values and a changed-flags mask. Each time the Composer
 * calls it, it forwards them in constructor order to RideScreensKt.TaxiTopBar together with that
 * Composer. It keeps no state of its own, so repeated calls repeat the same call with the same
 * captured values.
 */
package app.location2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import banner.TaxiNotice;
import com.google.android.gms.maps.GoogleMap;
import androidx.navigation.NavDestination;
import app.ui.components.RideScreensKt;

/**
 * Composable body that forwards every captured value to BraveVanContent in the same order as the
 * constructor, so new parameters must be added to both.
 */
public final class BraveVanLambda implements Function2 {
    public final Function0 onNavigate;
    public final TaxiNotice repository;
    public final Function0 onEvent;
    public final Function0 onError;
    public final GoogleMap mapState;
    public final Flow location;
    public final String placeId;
    public final Function0 onDismiss;
    public final RideScreenState viewModel;
    public final NavDestination uiState;
    /**
     * Changed mask the enclosing call received; it is never passed on as is, only with bit 0 set.
     */
    public final int changedFlags;

    public BraveVanLambda(Function0 onNavigate, TaxiNotice repository, Function0 onEvent, Function0 onError, GoogleMap mapState, Flow location, String placeId, Function0 onDismiss, RideScreenState viewModel, NavDestination uiState, int changedFlags) {
        this.onNavigate = onNavigate;
        this.repository = repository;
        this.onEvent = onEvent;
        this.onError = onError;
        this.mapState = mapState;
        this.location = location;
        this.placeId = placeId;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is the Composer's own mask; it is unboxed and discarded, and a
        // non-Integer would throw ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into changedFlags makes BraveVanContent recompose with its inputs treated as
        // changed.
        RideScreensKt.TaxiTopBar(this.onNavigate, this.repository, this.onEvent, this.onError, this.mapState, this.location, this.placeId, this.onDismiss, this.viewModel, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        // Unit is returned because Function2 must yield a value; the composable's output goes
        // through the Composer instead.
        return Unit.INSTANCE;
    }
}
