package app.ui.corporate;

import app.functions.CoroutineLauncher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.apierror.ApiErrorViewModel;
import app.booking.ui.BookingViewModel2;
import app.cardnumber.CardNumberStateHolder;
import app.cards.delete.DeleteCardViewModel;
import app.cards.savecost.SaveCardCostViewModel;
import app.cardwidget.CardWidgetViewModel;
import app.content.ContentViewModel;
import app.core.CameraComposables;
import app.core.CardDialogs;
import app.core.CardNumberScreenKt;
import app.core.CardWidgetKt;
import app.core.ContentScreenKt;
import app.core.PhoneConfirmationScreens;
import app.core.DetailsScreenKt;
import app.core.PaymentMethodScreenKt;
import app.core.PhotoCaptureComposablesKt;
import app.core.PromptDialogs;
import app.core.SaveCardCostDialogKt;
import app.core.SettingsScreen;
import app.core.SignUpContent;
import app.core.SimpleScreenDialogs;
import app.splash.SplashContentKt;
import app.core.TutorialScreenKt;
import app.core.VerificationScreenKt;
import app.details.DetailsViewModel;
import app.endride.EndRideViewModel;
import app.cydezo.FileStorageViewModel;
import app.garravex.JoinFleetViewModel;
import app.invite.share.InviteShareViewModel;
import app.logging.DeleteCustomerDialogs;
import app.map.flow.MapFragmentState;
import app.overview.OverviewViewModel;
import promo.PromoRepository;
import app.paymentmethod.PaymentMethodHandler;
import app.paymentresult.PaymentResult;
import app.paymentsheet.PaymentSheetFormState;
import app.paymentsheet.PaymentSheetUiState;
import app.paymentsheet.PaymentSheetViewModel;
import app.referral.ReferralViewModel;
import app.routes.ScanViewModel;
import app.settings.SettingsMessageKt;
import app.signup.SignUpViewModel;
import app.ui.viewmodel.ScopedStateViewModel;
import app.subscription.cancel.CancelSubscriptionViewModel;
import app.ui.callbacks.RideHistoryListViewModel;
import app.ui.components2.FlowHolder;
import app.ui.components2.ScrollToPositionAction;
import payment.ui.PaymentScreenKt;
import app.ui.navigation.CorporateAccountsViewModel;
import app.ui.payment.CancelSubscriptionScreenKt;
import app.ui.payment.OverviewScreenKt;
import app.ui.payment.PaymentCoroutineAdapter;
import app.ui.components.AccountDeleteDialogKt;
import app.ui.components.RenlaLorScreensKt;
import app.ui.components.RideHistoryScreenKt;
import corporatesettings.CorporateSettingsViewModel;
import app.ui.components.RideHistoryItem;
import verification.VerificationViewModel;

import com.google.android.gms.maps.model.LatLng;

import fleet.FleetSelectViewModel;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.compat.calls.GeometryOffset;

import java.util.Iterator;

import tormevan.rider.data.rent.RentalVehicle;

// Several two-argument lambdas share this class; the id selects the body.
public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses which lambda body invoke runs; ids above 28 all run the payment flow screen.
     */
    public final int id;
    /**
     * The captured value, such as a view model or LatLng; each case casts it to its own type, so
     * id and target type must match.
     */
    public final Object target;

    /**
     * The first argument is not stored.
     */
    public DispatchLambda(int i10, int i11, Object obj) {
        this.id = i11;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Composable cases pass a changed-flags value from h0(1) and return the Unit value; case 8
        // returns a new UI state.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountDeleteDialogKt.AccountDeleteDialog((CorporateSettingsViewModel) this.target, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                RideHistoryScreenKt.LocationMap((LatLng) this.target, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                RenlaLorScreensKt.CorporateAccountsScreen((CorporateAccountsViewModel) this.target, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                RideHistoryItem.RideHistoryList((RideHistoryListViewModel) this.target, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                // Dragging a list item: swap it with the item under its middle, or scroll when it reaches an edge.
                PointerInputChange change = (PointerInputChange) obj;
                long dragAmount = GeometryOffset.getPackedValue((Offset) obj2);
                FlowHolder flowHolder = (FlowHolder) this.target;
                // Consumes the pointer change so other gesture handlers don't also act on this
                // drag.
                change.consume();
                MutableFloatState draggedDistance = flowHolder.draggedDistance;
                // Adds the drag's y component to the running total, which keeps its sign for the
                // direction checks below.
                draggedDistance.setFloatValue(GeometryOffset.getY(dragAmount) + draggedDistance.getFloatValue());
                LazyListItemInfo draggedItem = flowHolder.draggedItemInfo();
                if (draggedItem != null) {
                    int draggedIndex = draggedItem.getIndex();
                    // The item's layout offset plus how far it has been dragged gives where it is
                    // drawn now.
                    float startOffset = draggedItem.getOffset() + ((float) flowHolder.itemDisplacement());
                    float endOffset = draggedItem.getSize() + startOffset;
                    // Midpoint of the dragged item; with start 100 and size 40 the end is 140 and
                    // the middle 120.
                    float middleOffset = ((endOffset - startOffset) / 2.0f) + startOffset;
                    LazyListState listState = flowHolder.listState;
                    Iterator it = ((Iterable) listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        LazyListItemInfo item = (LazyListItemInfo) found;
                        int middle = (int) middleOffset;
                        // Picks the first visible item whose span contains the dragged item's
                        // middle, never the dragged item itself.
                        if (item.getOffset() <= middle && middle <= item.getSize() + item.getOffset() && draggedIndex != item.getIndex()) {
                            break;
                        }
                    }
                    LazyListItemInfo targetItem = (LazyListItemInfo) found;
                    if (targetItem != null) {
                        Integer scrollTarget;
                        // If either item of the swap is the first visible one, scroll to keep it
                        // in view instead of calling onMove directly.
                        if (targetItem.getIndex() == listState.getFirstVisibleItemIndex()) {
                            scrollTarget = Integer.valueOf(draggedIndex);
                        } else if (draggedIndex == listState.getFirstVisibleItemIndex()) {
                            scrollTarget = Integer.valueOf(targetItem.getIndex());
                        } else {
                            scrollTarget = null;
                        }
                        if (scrollTarget != null) {
                            CoroutineLauncher.launch(flowHolder.scope, null, 0, new ScrollToPositionAction(flowHolder, scrollTarget, draggedItem, targetItem, null), 3);
                        } else {
                            flowHolder.onMove.invoke(Integer.valueOf(draggedIndex), Integer.valueOf(targetItem.getIndex()));
                        }
                        // The dragging index follows the target so later drag events measure from
                        // the item's new slot.
                        flowHolder.draggingIndex.setValue(Integer.valueOf(targetItem.getIndex()));
                    } else {
                        float overscroll = draggedDistance.getFloatValue();
                        // Only the overshoot past the viewport edge in the drag direction is
                        // scrolled; inside the viewport it stays zero.
                        if (overscroll > 0.0f) {
                            // Dragging down: end 900 against a viewport end of 850 gives 50; below
                            // the end it clamps to 0.
                            float f10 = endOffset - listState.getLayoutInfo().getViewportEndOffset();
                            overscroll = f10 < 0.0f ? 0.0f : f10;
                        } else if (overscroll < 0.0f) {
                            // Dragging up: start -30 against a viewport start of 0 gives -30; a
                            // positive gap clamps to 0.
                            float f11 = startOffset - listState.getLayoutInfo().getViewportStartOffset();
                            overscroll = f11 > 0.0f ? 0.0f : f11;
                        } else {
                            overscroll = 0.0f;
                        }
                        // A zero value sends no scroll request, so a drag inside the viewport
                        // never scrolls.
                        if (overscroll != 0.0f) {
                            app.compat.calls.Channel.trySend(flowHolder.scrollRequests, overscroll);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsMessageKt.SettingsMessage((Integer) this.target, composer5, changed5);
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteCustomerDialogs.DeleteCustomerDialog((ReferralViewModel) this.target, composer6, changed6);
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) obj;
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreenKt.PaymentScreen((InviteShareViewModel) this.target, composer7, changed7);
                return Unit.INSTANCE;
            case 8:
                PaymentSheetUiState paymentSheetUiState = (PaymentSheetUiState) obj;
                boolean checked = ((Boolean) obj2).booleanValue();
                PaymentSheetFormState paymentSheetFormState = paymentSheetUiState.form;
                PaymentResult paymentResult = null;
                // With no form, or no result for it, the incoming state is returned unchanged.
                if (paymentSheetFormState != null) {
                    boolean selected = paymentSheetFormState.selected;
                    paymentResult = ((PaymentSheetViewModel) this.target).resultFor(selected, checked);
                }
                if (paymentSheetFormState != null && paymentResult != null) {
                    // Rebuilds the form with the new payment result and keeps every other field;
                    // 23 is the copyWith mask.
                    paymentSheetUiState = PaymentSheetUiState.copyWith(paymentSheetUiState, false, new PaymentSheetFormState(paymentSheetFormState.method, paymentSheetFormState.title, paymentSheetFormState.subtitle, paymentSheetFormState.description, paymentSheetFormState.note, paymentResult, paymentSheetFormState.selected, paymentSheetFormState.enabled), 23);
                }
                return paymentSheetUiState;
            case 9:
                Composer composer8 = (Composer) obj;
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(1);
                CardDialogs.DeleteCardDialog((DeleteCardViewModel) this.target, composer8, changed8);
                return Unit.INSTANCE;
            case 10:
                Composer composer9 = (Composer) obj;
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(1);
                SaveCardCostDialogKt.SaveCardCostDialog((SaveCardCostViewModel) this.target, composer9, changed9);
                return Unit.INSTANCE;
            case 11:
                Composer composer10 = (Composer) obj;
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(1);
                TutorialScreenKt.TutorialScreen((EndRideViewModel) this.target, composer10, changed10);
                return Unit.INSTANCE;
            case 12:
                Composer composer11 = (Composer) obj;
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(1);
                CameraComposables.renderCameraScreen((ScanViewModel) this.target, composer11, changed11);
                return Unit.INSTANCE;
            case 13:
                Composer composer12 = (Composer) obj;
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(1);
                PhoneConfirmationScreens.showCloseButton((ApiErrorViewModel) this.target, composer12, changed12);
                return Unit.INSTANCE;
            case 14:
                Composer composer13 = (Composer) obj;
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(1);
                CardWidgetKt.CardWidget((CardWidgetViewModel) this.target, composer13, changed13);
                return Unit.INSTANCE;
            case 15:
                Composer composer14 = (Composer) obj;
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentMethodScreenKt.PaymentMethodScreen((PaymentMethodHandler) this.target, composer14, changed14);
                return Unit.INSTANCE;
            case 16:
                Composer composer15 = (Composer) obj;
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(1);
                PhotoCaptureComposablesKt.CaptureScreen((FileStorageViewModel) this.target, composer15, changed15);
                return Unit.INSTANCE;
            case 17:
                Composer composer16 = (Composer) obj;
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentScreenKt.ContentScreen((ContentViewModel) this.target, composer16, changed16);
                return Unit.INSTANCE;
            case 18:
                Composer composer17 = (Composer) obj;
                int changed17 = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreenKt.DetailsScreen((DetailsViewModel) this.target, composer17, changed17);
                return Unit.INSTANCE;
            case 19:
                Composer composer18 = (Composer) obj;
                int changed18 = RecomposeScopeImplKt.updateChangedFlags(1);
                SignUpContent.SignUpScreen((SignUpViewModel) this.target, composer18, changed18);
                return Unit.INSTANCE;
            case 20:
                Composer composer19 = (Composer) obj;
                int changed19 = RecomposeScopeImplKt.updateChangedFlags(1);
                CardNumberScreenKt.CardNumberScreen((CardNumberStateHolder) this.target, composer19, changed19);
                return Unit.INSTANCE;
            case 21:
                Composer composer20 = (Composer) obj;
                int changed20 = RecomposeScopeImplKt.updateChangedFlags(1);
                PromptDialogs.JoinFleetDialog((JoinFleetViewModel) this.target, composer20, changed20);
                return Unit.INSTANCE;
            case 22:
                Composer composer21 = (Composer) obj;
                int changed21 = RecomposeScopeImplKt.updateChangedFlags(1);
                VerificationScreenKt.VerificationScreen((VerificationViewModel) this.target, composer21, changed21);
                return Unit.INSTANCE;
            case 23:
                Composer composer22 = (Composer) obj;
                int changed22 = RecomposeScopeImplKt.updateChangedFlags(1);
                SimpleScreenDialogs.FleetSelectScreen((FleetSelectViewModel) this.target, composer22, changed22);
                return Unit.INSTANCE;
            case 24:
                Composer composer23 = (Composer) obj;
                int changed23 = RecomposeScopeImplKt.updateChangedFlags(1);
                SplashContentKt.SplashScreen((ScopedStateViewModel) this.target, composer23, changed23);
                return Unit.INSTANCE;
            case 25:
                Composer composer24 = (Composer) obj;
                int changed24 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreen.PaymentResultScreen((PaymentResult) this.target, composer24, changed24);
                return Unit.INSTANCE;
            case 26:
                Composer composer25 = (Composer) obj;
                int changed25 = RecomposeScopeImplKt.updateChangedFlags(1);
                OverviewScreenKt.OverviewScreen((OverviewViewModel) this.target, composer25, changed25);
                return Unit.INSTANCE;
            case 27:
                Marker mapController = (Marker) obj;
                RentalVehicle rentalVehicle = (RentalVehicle) obj2;
                MapFragmentState mapFragmentState = ((BookingViewModel2) this.target).userSession;
                // Adds a marker for this controller and vehicle to the session's marker
                // collection, storing the result in place of the old one.
                mapFragmentState.vehicleMarkers = MapsKt.plus(mapFragmentState.vehicleMarkers, new kotlin.Pair(mapController, rentalVehicle));
                return Unit.INSTANCE;
            case 28:
                Composer composer26 = (Composer) obj;
                int changed26 = RecomposeScopeImplKt.updateChangedFlags(1);
                CancelSubscriptionScreenKt.CancelSubscriptionScreen((CancelSubscriptionViewModel) this.target, composer26, changed26);
                return Unit.INSTANCE;
            default:
                Composer composer27 = (Composer) obj;
                int changed27 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentCoroutineAdapter.NoInternetDialog((PromoRepository) this.target, composer27, changed27);
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda(int i10, Object obj) {
        this.target = obj;
        this.id = i10;
    }
}
