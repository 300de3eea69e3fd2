/*
 * Packs many two-argument lambdas into one class, and invoke picks the body by id. Most ids render
 * one screen or dialog, passing the stored target as its first argument. Id 4 handles a drag step
 * in a reorderable list held by a FlowHolder. Id 8 rebuilds a payment-sheet state, and id 27
 * updates vehicle markers on the rent map. The id and the target's runtime type must agree,
 * because each case casts target without checking.
 */
package app.ui.corporate;

import Bh.E_2;

import D0.h0_2;
import D0.i0_2;
import D0.m_2;

import W7.l_2;

import Zg.z_2;

import ah.D_2;

import app.apierror.ApiErrorViewModel;
import app.booking.ui.RentViewModel;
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
import app.core.CvcScreensKt;
import app.core.DetailsScreenKt;
import app.core.PaymentMethodScreenKt;
import app.core.PhotoCaptureComposablesKt;
import app.core.PromptDialogs;
import app.core.SaveCardCostDialogKt;
import app.core.SettingsScreen;
import app.core.SignUpContent;
import app.core.SimpleScreenDialogs;
import app.core.SplashScreens;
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
import app.paymentflow.PaymentFlowViewModel;
import app.paymentmethod.PaymentMethodHandler;
import app.paymentresult.PaymentResult;
import app.paymentsheet.PaymentSheetFormState;
import app.paymentsheet.PaymentSheetUiState;
import app.paymentsheet.PaymentSheetViewModel;
import app.referral.ReferralViewModel;
import app.routes.ScanViewModel;
import app.settings.SettingsMessageKt;
import app.signup.SignUpViewModel;
import app.splash.SplashViewModel;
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
import app.ui.screens.LocationMapKt;
import app.ui.components.RideHistoryItem;
import verification.VerificationViewModel;

import com.google.android.gms.maps.model.LatLng;

import fleet.FleetSelectViewModel;

import i0.w_2;

import i1.o_2;

import java.util.Iterator;

import tormevan.rider.data.rent.RentalVehicle;

// Several two-argument lambdas share this class; the id selects the body.
public final class DispatchLambda implements ph.d_2 {
    /**
     * Picks the case in invoke: 0 to 28 have their own cases, and any other value falls to the
     * default case.
     */
    public final int id;
    /**
     * Argument or receiver for the chosen case; if its type is not the one that case casts to, a
     * ClassCastException is thrown.
     */
    public final Object target;

    /**
     * The case that runs is chosen by i11, and obj must be of the type that case expects.
     */
    public DispatchLambda(int i10, int i11, Object obj) {
        this.id = i11;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            // In cases 0 to 3, 5 to 7, 9 to 26, 28 and the default, the body casts the first
            // argument to m_2, ignores the second, calls one screen function with the cast target,
            // that value and D0.d_2.h0(1), and returns z_2.a.
            case 0:
                m_2 composer = (m_2) obj;
                int changed = D0.d_2.h0(1);
                AccountDeleteDialogKt.AccountDeleteDialog((AccountDeleteViewModel) this.target, composer, changed);
                return z_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                int changed2 = D0.d_2.h0(1);
                // Here the target is a map coordinate rather than a view model.
                LocationMapKt.LocationMap((LatLng) this.target, composer2, changed2);
                return z_2.a;
            case 2:
                m_2 composer3 = (m_2) obj;
                int changed3 = D0.d_2.h0(1);
                RenlaLorScreensKt.CorporateAccountsScreen((CorporateAccountsViewModel) this.target, composer3, changed3);
                return z_2.a;
            case 3:
                m_2 composer4 = (m_2) obj;
                int changed4 = D0.d_2.h0(1);
                RideHistoryItem.RideHistoryList((RideHistoryListViewModel) this.target, composer4, changed4);
                return z_2.a;
            case 4:
                // Dragging a list item: swap it with the item under its middle, or scroll when it reaches an edge.
                o_2 change = (o_2) obj;
                // The second argument carries the drag amount for this step.
                long dragAmount = ((V0.c_2) obj2).a;
                FlowHolder flowHolder = (FlowHolder) this.target;
                change.a();
                h0_2 draggedDistance = flowHolder.draggedDistance;
                // The new draggedDistance is its current f() value plus V0.c_2.e of this step's
                // drag amount, so the distance adds up over successive steps.
                draggedDistance.g(V0.c_2.e(dragAmount) + draggedDistance.f());
                i0.o_2 draggedItem = flowHolder.draggedItemInfo();
                // If draggedItemInfo returns null, this step only updates draggedDistance.
                if (draggedItem != null) {
                    int draggedIndex = draggedItem.a;
                    // Offsets shift by itemDisplacement. For example, o = 100, displacement 20 and
                    // p = 60 give start 120, end 180 and middle 150.
                    float startOffset = draggedItem.o + ((float) flowHolder.itemDisplacement());
                    float endOffset = draggedItem.p + startOffset;
                    float middleOffset = ((endOffset - startOffset) / 2.0f) + startOffset;
                    w_2 listState = flowHolder.listState;
                    // Finds the first item in listState.h().j whose range from o to o + p contains
                    // the middle, truncated to int, and that is not the dragged item; with middle
                    // 150, an item at o = 140, p = 50 matches.
                    Iterator it = ((Iterable) listState.h().j).iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        i0.o_2 item = (i0.o_2) found;
                        int middle = (int) middleOffset;
                        if (item.o <= middle && middle <= item.p + item.o && draggedIndex != item.a) {
                            break;
                        }
                    }
                    i0.o_2 targetItem = (i0.o_2) found;
                    if (targetItem != null) {
                        Integer scrollTarget;
                        // When either item sits at the index read from listState.d.b, the move is
                        // handed to a ScrollToPositionAction launched on flowHolder.scope instead
                        // of onMove. For a target at that index the scroll target is the dragged
                        // index; otherwise it is the target's index.
                        if (targetItem.a == ((i0_2) listState.d.b).f()) {
                            scrollTarget = Integer.valueOf(draggedIndex);
                        } else if (draggedIndex == ((i0_2) listState.d.b).f()) {
                            scrollTarget = Integer.valueOf(targetItem.a);
                        } else {
                            scrollTarget = null;
                        }
                        if (scrollTarget != null) {
                            E_2.y(flowHolder.scope, null, 0, new ScrollToPositionAction(flowHolder, scrollTarget, draggedItem, targetItem, null), 3);
                        } else {
                            flowHolder.onMove.invoke(Integer.valueOf(draggedIndex), Integer.valueOf(targetItem.a));
                        }
                        // In both branches the dragging index becomes the target's index, so the
                        // next step measures from the new position.
                        flowHolder.draggingIndex.setValue(Integer.valueOf(targetItem.a));
                    } else {
                        // With no item under the middle, overscroll past an edge is measured in
                        // the direction of the accumulated distance.
                        float overscroll = draggedDistance.f();
                        if (overscroll > 0.0f) {
                            float f10 = endOffset - listState.h().l;
                            // Positive distance: endOffset minus h().l, floored at 0. With end 980
                            // and l 900 this gives 80; with end 850 it gives 0.
                            overscroll = f10 < 0.0f ? 0.0f : f10;
                        } else if (overscroll < 0.0f) {
                            float f11 = startOffset - listState.h().k;
                            // Negative distance: startOffset minus h().k, capped at 0, so only
                            // movement past that bound counts.
                            overscroll = f11 > 0.0f ? 0.0f : f11;
                        } else {
                            overscroll = 0.0f;
                        }
                        // A zero result sends nothing to scrollRequests.
                        if (overscroll != 0.0f) {
                            flowHolder.scrollRequests.l(overscroll);
                        }
                    }
                }
                return z_2.a;
            case 5:
                m_2 composer5 = (m_2) obj;
                int changed5 = D0.d_2.h0(1);
                SettingsMessageKt.SettingsMessage((Integer) this.target, composer5, changed5);
                return z_2.a;
            case 6:
                m_2 composer6 = (m_2) obj;
                int changed6 = D0.d_2.h0(1);
                DeleteCustomerDialogs.DeleteCustomerDialog((ReferralViewModel) this.target, composer6, changed6);
                return z_2.a;
            case 7:
                m_2 composer7 = (m_2) obj;
                int changed7 = D0.d_2.h0(1);
                PaymentScreenKt.PaymentScreen((InviteShareViewModel) this.target, composer7, changed7);
                return z_2.a;
            case 8:
                // Unlike the screen cases, this one returns a state: the first argument is the
                // current PaymentSheetUiState and the second a Boolean flag.
                PaymentSheetUiState paymentSheetUiState = (PaymentSheetUiState) obj;
                boolean checked = ((Boolean) obj2).booleanValue();
                PaymentSheetFormState paymentSheetFormState = paymentSheetUiState.form;
                PaymentResult paymentResult = null;
                if (paymentSheetFormState != null) {
                    boolean selected = paymentSheetFormState.selected;
                    // The view model derives a PaymentResult from the form's selected flag and the
                    // incoming flag.
                    paymentResult = ((PaymentSheetViewModel) this.target).resultFor(selected, checked);
                }
                // If the form or the derived result is null, the input state is returned
                // unchanged; otherwise every form field is copied and only the result is replaced.
                if (paymentSheetFormState != null && paymentResult != null) {
                    paymentSheetUiState = PaymentSheetUiState.copyWith(paymentSheetUiState, false, new PaymentSheetFormState(paymentSheetFormState.method, paymentSheetFormState.title, paymentSheetFormState.subtitle, paymentSheetFormState.description, paymentSheetFormState.note, paymentResult, paymentSheetFormState.selected, paymentSheetFormState.enabled), 23);
                }
                return paymentSheetUiState;
            case 9:
                m_2 composer8 = (m_2) obj;
                int changed8 = D0.d_2.h0(1);
                CardDialogs.DeleteCardDialog((DeleteCardViewModel) this.target, composer8, changed8);
                return z_2.a;
            case 10:
                m_2 composer9 = (m_2) obj;
                int changed9 = D0.d_2.h0(1);
                SaveCardCostDialogKt.SaveCardCostDialog((SaveCardCostViewModel) this.target, composer9, changed9);
                return z_2.a;
            case 11:
                m_2 composer10 = (m_2) obj;
                int changed10 = D0.d_2.h0(1);
                TutorialScreenKt.TutorialScreen((EndRideViewModel) this.target, composer10, changed10);
                return z_2.a;
            case 12:
                m_2 composer11 = (m_2) obj;
                int changed11 = D0.d_2.h0(1);
                CameraComposables.renderCameraScreen((ScanViewModel) this.target, composer11, changed11);
                return z_2.a;
            case 13:
                m_2 composer12 = (m_2) obj;
                int changed12 = D0.d_2.h0(1);
                CvcScreensKt.showCloseButton((ApiErrorViewModel) this.target, composer12, changed12);
                return z_2.a;
            case 14:
                m_2 composer13 = (m_2) obj;
                int changed13 = D0.d_2.h0(1);
                CardWidgetKt.CardWidget((CardWidgetViewModel) this.target, composer13, changed13);
                return z_2.a;
            case 15:
                m_2 composer14 = (m_2) obj;
                int changed14 = D0.d_2.h0(1);
                PaymentMethodScreenKt.PaymentMethodScreen((PaymentMethodHandler) this.target, composer14, changed14);
                return z_2.a;
            case 16:
                m_2 composer15 = (m_2) obj;
                int changed15 = D0.d_2.h0(1);
                PhotoCaptureComposablesKt.CaptureScreen((FileStorageViewModel) this.target, composer15, changed15);
                return z_2.a;
            case 17:
                m_2 composer16 = (m_2) obj;
                int changed16 = D0.d_2.h0(1);
                ContentScreenKt.ContentScreen((ContentViewModel) this.target, composer16, changed16);
                return z_2.a;
            case 18:
                m_2 composer17 = (m_2) obj;
                int changed17 = D0.d_2.h0(1);
                DetailsScreenKt.DetailsScreen((DetailsViewModel) this.target, composer17, changed17);
                return z_2.a;
            case 19:
                m_2 composer18 = (m_2) obj;
                int changed18 = D0.d_2.h0(1);
                SignUpContent.SignUpScreen((SignUpViewModel) this.target, composer18, changed18);
                return z_2.a;
            case 20:
                m_2 composer19 = (m_2) obj;
                int changed19 = D0.d_2.h0(1);
                CardNumberScreenKt.CardNumberScreen((CardNumberStateHolder) this.target, composer19, changed19);
                return z_2.a;
            case 21:
                m_2 composer20 = (m_2) obj;
                int changed20 = D0.d_2.h0(1);
                PromptDialogs.JoinFleetDialog((JoinFleetViewModel) this.target, composer20, changed20);
                return z_2.a;
            case 22:
                m_2 composer21 = (m_2) obj;
                int changed21 = D0.d_2.h0(1);
                VerificationScreenKt.VerificationScreen((VerificationViewModel) this.target, composer21, changed21);
                return z_2.a;
            case 23:
                m_2 composer22 = (m_2) obj;
                int changed22 = D0.d_2.h0(1);
                SimpleScreenDialogs.FleetSelectScreen((FleetSelectViewModel) this.target, composer22, changed22);
                return z_2.a;
            case 24:
                m_2 composer23 = (m_2) obj;
                int changed23 = D0.d_2.h0(1);
                SplashScreens.SplashScreen((SplashViewModel) this.target, composer23, changed23);
                return z_2.a;
            case 25:
                m_2 composer24 = (m_2) obj;
                int changed24 = D0.d_2.h0(1);
                SettingsScreen.PaymentResultScreen((PaymentResult) this.target, composer24, changed24);
                return z_2.a;
            case 26:
                m_2 composer25 = (m_2) obj;
                int changed25 = D0.d_2.h0(1);
                OverviewScreenKt.OverviewScreen((OverviewViewModel) this.target, composer25, changed25);
                return z_2.a;
            case 27:
                // Both arguments go into a new Zg.i_2, and D_2.l combines it with the current
                // vehicleMarkers; the result replaces the field on the rent map state.
                l_2 mapController = (l_2) obj;
                RentalVehicle rentalVehicle = (RentalVehicle) obj2;
                MapFragmentState mapFragmentState = ((RentViewModel) this.target).mapFragmentState;
                mapFragmentState.vehicleMarkers = D_2.l(mapFragmentState.vehicleMarkers, new Zg.i_2(mapController, rentalVehicle));
                return z_2.a;
            case 28:
                m_2 composer26 = (m_2) obj;
                int changed26 = D0.d_2.h0(1);
                CancelSubscriptionScreenKt.CancelSubscriptionScreen((CancelSubscriptionViewModel) this.target, composer26, changed26);
                return z_2.a;
            // Every id not matched above lands here, so a wrong id with a PaymentFlowViewModel
            // target still renders this screen.
            default:
                m_2 composer27 = (m_2) obj;
                int changed27 = D0.d_2.h0(1);
                PaymentCoroutineAdapter.PaymentFlowScreen((PaymentFlowViewModel) this.target, composer27, changed27);
                return z_2.a;
        }
    }

    /**
     * Unlike the three-argument constructor, this one takes the id first.
     */
    public DispatchLambda(int i10, Object obj) {
        this.target = obj;
        this.id = i10;
    }
}
