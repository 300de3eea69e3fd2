/*
 * Packs many unrelated two-argument callbacks into one Function2 type: kind selects a branch in
 * invoke, and target carries the single captured object that branch casts and uses. Most branches
 * replay a composable screen with a Composer and fresh flags. The others append vehicles to a view
 * model's map layers, map checkout or payment-method data to rows, compare names with a Collator,
 * update a map marker, forward an integer pair, or find the next matching character. Each kind
 * must be paired with a target of the type its branch expects, or invoke fails with a
 * ClassCastException.
 */
package app.payment.ui;

import addcard.AddCardState;
import android.util.Size;
import basics.Pair;
import kotlin.Unit;
import chat.ChatScreensKt;
import chatdata.ChatRepository;
import app.core.ComposeHelpers2;
import common.CreditScreenKt;
import common.DetailsScreenKt;
import app.core.DialogScreensKt;
import common.LabelTextKt;
import app.core.LocationScreensKt;
import app.core.PreviewScreenKt;
import app.core.ViewFinder;
import app.core.WalletScreenKt;
import content.ContentState;
import credit.CreditState;
import details.DetailsState;
import documents.DocumentRequiredState;
import formtext.SubtitleText;
import info.InfoScreenState;
import items.NamedItem;
import java.text.Collator;
import java.util.List;
import labels.LabelTextState;
import kotlin.jvm.functions.Function2;
import location.LocationScreenState;
import mapstate.MapLayers;
import maps.ImageDescriptor;
import maps.MapController;
import maps.MapHandle;
import app.payments.session.PaymentSessionState;
import payment.PaymentMethodItem;
import paymentmethods.PaymentMethodRow;
import payment.PaymentMethodsViewModel;
import paymentmodel.CheckoutState;
import processing.ProcessingState;
import resolver.StringResolver;
import tormevan.rider.data.taxi.TaxiVehicle;
import tormevan.rider.data.vehicle.SharingVehicle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import scheduled.ScheduledRideCancelState;
import app.map2.SharingViewModel;
import sheetmodel.HeaderState;
import sheetmodel.SectionState;
import app.ui.payment.AddCardDialogKt;
import sheetscreens.DimensionUtil;
import sheetscreens.InfoScreenKt;
import sheetscreens.TextRowKt;
import tariffs.TariffListState;
import app.taxi.TaxiViewModel;
import app.taxi2.TaxiRequestRideViewModel;
import textfields.TextFieldsState;
import textutil.StringsKt;
import app.subscriptions.TripsViewModel;
import uikit.CheckoutMappers;
import uikit.TripsScreenKt;
import util.ListUtils;
import util.ListsKt;
import util.TextFieldsKt;
import wallet.WalletItemDetailsState;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Held as Object because its type depends on kind; nothing checks the pairing before invoke
     * runs.
     */
    public final Object target;

    public DispatchLambda(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        // What the two arguments are depends on the branch: a Composer and an int for screens, or
        // the pairs cast at the top of each other case.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In every composable branch the int passed by the composer is read and dropped;
                // flags are rebuilt from 1, the forced-recomposition bit, so the target screen
                // runs its body.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DimensionUtil.manage((HeaderState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DimensionUtil.section((SectionState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // 7 is binary 111, which sets the two bits above the forced-recomposition bit as
                // well; case 4 does the same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                DimensionUtil.processingIcon((ProcessingState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                // The arguments are the map controller and the sharing vehicle; the target is the
                // SharingViewModel whose map state is extended.
                MapController map = (MapController) obj;
                SharingVehicle sharingVehicle = (SharingVehicle) obj2;
                MapLayers layers = ((SharingViewModel) this.target).mapFragmentState;
                // The map and vehicle pair is added through ListsKt.plus, and the field is
                // reassigned with the result, so the layers object shared by the view model
                // changes in place.
                layers.polylineMap = ListsKt.plus(layers.polylineMap, new Pair(map, sharingVehicle));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                TextRowKt.textRow((StringResolver) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TripsScreenKt.TripsScreen((TripsViewModel) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                // obj is the full list of checkout states and obj2 the current one, which may be
                // null.
                List checkoutStates = (List) obj;
                CheckoutState currentState = (CheckoutState) obj2;
                PaymentMethodsViewModel paymentMethodsViewModel = (PaymentMethodsViewModel) this.target;
                PaymentSessionState paymentSessionState = paymentMethodsViewModel.sessionState;
                // A null current state falls back to the first list item; if the list is empty
                // too, firstOrNull yields null and the branch returns null instead of a row.
                if (currentState == null) {
                    currentState = (CheckoutState) ListUtils.firstOrNull(checkoutStates);
                }
                // The view model's selection config and session state are read at call time, so
                // the row reflects their current values.
                return currentState != null ? CheckoutMappers.toRow(currentState, paymentMethodsViewModel.selectionConfig, paymentSessionState, null) : null;
            }
            case 7: {
                boolean isSelected = ((Boolean) obj).booleanValue();
                // The selection may be null; that case is handled below by leaving the subtitle's
                // second field null.
                com.stripe.android.paymentsheet.model.e_2 paymentSelection = (com.stripe.android.paymentsheet.model.e_2) obj2;
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) this.target;
                String paymentMethodCode = paymentMethodItem.code;
                SubtitleText paymentModel = null;
                SubtitleText subtitle = paymentMethodItem.subtitle;
                // Without a subtitle the row gets none; with one, a copy is made whose second
                // field is b of the result of calling a on the selection with this item's code, or
                // null when there is no selection or that result is null.
                if (subtitle != null) {
                    com.stripe.android.paymentsheet.model.e_2 matched;
                    String str;
                    if (paymentSelection != null && (matched = paymentSelection.a(paymentMethodCode)) != null) {
                        str = matched.b;
                    } else {
                        str = null;
                    }
                    paymentModel = SubtitleText.copy(subtitle, null, str, 63);
                }
                // isSelected comes straight from the first argument; icon, label and options are
                // copied from the item unchanged.
                return new PaymentMethodRow(paymentMethodCode, isSelected, paymentMethodItem.icon, paymentMethodItem.label, paymentMethodItem.options, paymentModel);
            }
            case 8: {
                MapHandle map = (MapHandle) obj;
                TaxiVehicle taxiVehicle = (TaxiVehicle) obj2;
                // Same append as case 3, but into circleMap of a TaxiViewModel; case 10 repeats it
                // for a TaxiRequestRideViewModel.
                MapLayers layers = ((TaxiViewModel) this.target).mapFragmentState;
                layers.circleMap = ListsKt.plus(layers.circleMap, new Pair(map, taxiVehicle));
                return Unit.INSTANCE;
            }
            case 9: {
                NamedItem a1 = (NamedItem) obj;
                NamedItem a2 = (NamedItem) obj2;
                String str2 = a1.name;
                String str3 = a2.name;
                // Returns a comparator result, negative, zero or positive, that orders items by
                // name under the Collator's locale rules rather than by raw char values.
                return ((Collator) this.target).compare(str2, str3);
            }
            case 10: {
                MapHandle map = (MapHandle) obj;
                TaxiVehicle taxiVehicle = (TaxiVehicle) obj2;
                MapLayers layers = ((TaxiRequestRideViewModel) this.target).mapFragmentState;
                layers.circleMap = ListsKt.plus(layers.circleMap, new Pair(map, taxiVehicle));
                return Unit.INSTANCE;
            }
            case 11: {
                ImageDescriptor imageDescriptor = (ImageDescriptor) obj;
                Size bitmapSize = (Size) obj2;
                MapController mapController = (MapController) this.target;
                // A null controller, or one without a marker, is left untouched; otherwise the new
                // icon is set and the marker made visible.
                if (mapController != null && mapController.getMarker() != null) {
                    mapController.setIcon(imageDescriptor);
                    mapController.setVisible(true);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatScreensKt.chatHeader((ChatRepository) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                LabelTextKt.LabelText((LabelTextState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers2.ScheduledRideCancelDialog((ScheduledRideCancelState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogScreensKt.DocumentRequiredAlert((DocumentRequiredState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TextFieldsKt.textFields((TextFieldsState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ViewFinder.contentScreen((ContentState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                Integer first = (Integer) obj;
                // Each intValue call unboxes its argument, so a null Integer throws a
                // NullPointerException before the target is called.
                first.intValue();
                Integer second = (Integer) obj2;
                second.intValue();
                ((Function2) this.target).invoke(first, second);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                LocationScreensKt.LocationScreen((LocationScreenState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PreviewScreenKt.TariffList((TariffListState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                WalletScreenKt.WalletItemDetailsScreen((WalletItemDetailsState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CreditScreenKt.CreditScreen((CreditState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreenKt.DetailsScreen((DetailsState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            case 24: {
                CharSequence sequence = (CharSequence) obj;
                // startIndex arrives boxed and is unboxed here, so a null value throws before the
                // search starts.
                int startIndex = ((Integer) obj2).intValue();
                int index = StringsKt.indexOfAny(sequence, (char[]) this.target, startIndex, false);
                Pair match;
                // A negative index counts as no match and yields null; otherwise the pair is the
                // index and a length of 1, since each target is a single char, so a hit at 4 gives
                // Pair(4, 1).
                if (index < 0) {
                    match = null;
                } else {
                    Integer foundIndex = index;
                    Integer length = 1;
                    match = new Pair(foundIndex, length);
                }
                return match;
            }
            case 25: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddCardDialogKt.addCardDialog((AddCardState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 25 ends here and shows the info screen.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                InfoScreenKt.infoScreen((InfoScreenState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind must match the target's type as cast in the corresponding branch of invoke.
     */
    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
