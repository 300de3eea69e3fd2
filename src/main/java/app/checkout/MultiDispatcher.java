/*
 * Holds up to three captured values and a kind number, and on each invoke runs the branch that the
 * kind selects. Most branches cast the first argument to a render context, pass the captured
 * values into one composable or screen method cast to the types that branch expects, and return
 * Done.INSTANCE. Two branches do work of their own: kind 4 merges form entries and reports whether
 * they still match their initial values, and kind 25 resizes a vehicle marker and pushes its icon
 * over a binder. The constructor used decides which captured value lands in which field, so the
 * kind and the argument order must match.
 */
package app.checkout;

import addresses.AddressSheetState;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Size;

import base.Couple;
import base.Done;

import binder.BinderProxy;

import app.payment.ui.CardBrandChoice;

import callbacks.Action0;
import callbacks.Action2;

import camera.CameraAccessArgs;

import cards.CardWidgetState;

import app.flow4.PaymentMethodChange;

import choices.ChoiceScreens;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.b2_2;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import app.ui.components.CorporatePaymentScreens;
import app.ui.components.PaymentComposablesKt;
import app.ui.components.QuizPage;
import app.ui.components.RideHistoryScreenKt;
import app.ui.components.TaxiLookingDriverScreenKt;
import app.ui.components.TaxiPlaceOnMapKt;

import contact.EmailData;
import contact.PhoneData;

import content.ContentBlock;

import core.BottomSheetsKt;
import core.CardWidgetComposablesKt;
import app.core.MenuComposables;
import app.core.PhoneConfirmationScreenKt;
import core.ProgressSectionKt;
import app.core.RideMessageContent;
import app.core.SettingsScreen;
import app.core.SignUpContent;

import cvc.CvcRecollectionViewModel;

import drawing.ChangeFlags;
import drawing.RenderContext;

import fields.DateField;

import fieldstate.FormFieldsState;

import focus.FocusHandle;

import app.intercom.ui.AddressConfig;
import forms.FormEntries;
import app.intercom.ui.SessionOptions;
import forms.SignUpFormState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import layout.Decoration;
import layout.LayoutSpec;

import app.location2.RideScreenState;

import app.loyalty.LoyaltySuccess;

import app.flow.PaymentStatusSink;
import app.flow.ScreenState;

import mapcamera.CameraState;

import maps.MarkerBitmap;
import maps.VehicleMarker;

import markers.MarkerDelegate;
import markers.MarkerProxy;
import markers.Parcels;

import navigation.ScreenNavigator;

import app.ui.payment.AndroidUtils;
import payment.ContactScreensKt;
import payment.PaymentChangeScreensKt;
import app.ui.payment.SepaMandateDialogs;
import app.ui.payment.VehicleTypeDropdownMenu;

import paymentmode.PaymentModeState;

import app.location.settings.LocationPermissionViewModel;

import app.dispatch2.AlternativeRegistrationViewModel;

import render.RenderTheme;

import tormevan.rider.data.payment.CorporatePaymentMethod;
import tormevan.rider.data.taxi.TaxiVehicle;

import scrolling.ScrollPosition;

import app.taxi.state.PaymentSelectionHandler;

import sheets.BottomSheetData;
import sheets.SheetData;

import app.ui.wrappers.SignUpViewModel;

import sizing.CollectionSizes;
import sizing.MapSizes;

import tasks.RemoteCallException;

import app.taxi.booking.TaxiChoosePlaceOnMapViewModel;

import text.StringResolver;

import app.theme2.BrandColors;
import app.theme2.ThemeProvider;

import unnamed.LoyaltyScreenKt;

import vehicles.VehicleState;

import wrappers.WrappedObject;

/** Lambda with up to three captured values whose body is picked by {@code kind}. */
public final class MultiDispatcher implements Action2 {
   /**
    * Any value outside 0 to 28 falls to the looking-for-driver screen in the default branch. A
    * kind paired with captured values of other types fails with a ClassCastException at the cast
    * in invoke.
    */
   public final int kind;
   /**
    * Despite its name, some branches pass this value in first position and others, such as kind 3,
    * pass it second. The switch decides its role.
    */
   public final Object receiver;
   public final Object secondArg;
   /**
    * Kind 4 treats a null here as having no initial values.
    */
   public final Object thirdArg;

   public MultiDispatcher(final Object receiver, final Object secondArg, final Object thirdArg, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   /**
    * Only kinds 4 and 25 read the second argument. The other branches use the first argument as
    * the render context and ignore the second.
    */
   @Override
   public Object invoke(Object first, Object second) {
      // Starts false, so kind 4 reports a change unless its comparison finishes without a
      // mismatch.
      boolean unchanged = false;
      // Every branch returns this Done value, except kind 4 when its options are null, which
      // returns null.
      Done result = Done.INSTANCE;
      Object thirdArg = this.thirdArg;
      Object secondArg = this.secondArg;
      Object receiver = this.receiver;
      switch (this.kind) {
         case 0:
            {
               RenderContext context = (RenderContext) first;
               RideScreens.showPrimaryButton((ScreenHost) receiver, (Action0) secondArg, (Action0) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 1:
            {
               RenderContext context = (RenderContext) first;
               int activityTag = ManageActivity.o;
               ((ManageActivity) receiver).u((PaymentStatusSink) secondArg, (ScreenState) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 2:
            {
               RenderContext context = (RenderContext) first;
               PhoneConfirmationScreenKt.smsCodeFields((List) receiver, (Action2) secondArg, (List) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 3:
            {
               RenderContext context = (RenderContext) first;
               // The captured callback and function go in swapped order here, secondArg first and
               // receiver second, which is the order the fixed-kind constructor at the bottom
               // takes them in.
               MenuComposables.CameraAccessAlert((Action0) secondArg, (Function1) receiver, (CameraAccessArgs) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 4:
            {
               // Stores the entered values and reports whether they still equal the initial ones.
               String selectedValue = (String) first;
               // Expects a list of Couple pairs whose second element is a DateField. Only the
               // field's value is kept, keyed by the pair's first element.
               List list = (List) second;
               FormEntries form = (FormEntries) receiver;
               // A null selection leaves any value already stored under that key untouched.
               if (selectedValue != null) {
                  Map entries = form.pendingActions;
                  entries.put(AddressConfig.KEY_VALUE, selectedValue);
               }
               Map entries = form.pendingActions;
               Iterable pairs = (Iterable) list;
               // Sizes the map from the count CollectionSizes reports for the pairs, with 10
               // passed as its default, and never lets the starting capacity drop below 16.
               int capacity = MapSizes.capacity(CollectionSizes.sizeOrDefault(pairs, 10));
               int initialCapacity = capacity < 16 ? 16 : capacity;
               // LinkedHashMap keeps the list order, so a later pair with a duplicate key replaces
               // the earlier value and keeps its position.
               Map collected = new LinkedHashMap<>(initialCapacity);
               for (Couple pair : (Iterable<Couple>) pairs) {
                  collected.put(pair.first, ((DateField) pair.second).value);
               }
               // Runs after the selection is stored, so a pair whose key equals
               // AddressConfig.KEY_VALUE overwrites the selected value.
               entries.putAll(collected);
               LinkedHashMap current = form.pendingActions;
               // Leaving this block through break skips the assignment below, so unchanged stays
               // false. An empty map, or one where every entry matches, sets it to true.
               matched: {
                  if (!current.isEmpty()) {
                     for (Object item : current.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        String initial;
                        // A missing initial map, a missing key and a null initial value all count
                        // as the empty string. For example, with initial values {a=x} and entries
                        // {a=x, b=""}, key b compares "" with "" and the form still counts as
                        // unchanged. Entries {a=y} would break out at key a.
                        if (thirdArg == null || (initial = (String) ((Map) thirdArg).get(entry.getKey())) == null) {
                           initial = "";
                        }
                        // Compares with equals from the initial string's side, so a null entry
                        // value never matches and marks the form as changed.
                        if (!initial.equals(entry.getValue())) {
                           break matched;
                        }
                     }
                  }
                  unchanged = true;
               }
               // Stored on the form before the options are checked, so the result is kept even
               // when nothing is forwarded.
               form.pendingResult = unchanged;
               SessionOptions options = (SessionOptions) secondArg;
               if (options != null) {
                  // The forwarded text is literally "true" or "false".
                  String text = String.valueOf(unchanged);
                  AddressConfig config = options.config;
                  // A one-entry map queried with its own key gives back the text built above.
                  String forwarded = (String) Collections.singletonMap(config, text).get(config);
                  if (forwarded != null) {
                     options.output.update(forwarded);
                  }
               } else {
                  // Without options this branch returns null instead of Done, and the form has
                  // already been updated.
                  result = null;
               }
               return result;
            }
         case 5:
            {
               RenderContext context = (RenderContext) first;
               ProgressSectionKt.ProgressSection(ChangeFlags.update(55), context, (ContentBlock) receiver, (ContentBlock) secondArg, (Decoration) thirdArg);
               return result;
            }
         case 6:
            {
               RenderContext context = (RenderContext) first;
               SettingsScreen.SettingsContent((SignUpViewModel) receiver, (Function1) secondArg, (AlternativeRegistrationViewModel) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 7:
            {
               RenderContext context = (RenderContext) first;
               LoyaltyScreenKt.LoyaltyContent((StringResolver) receiver, (LoyaltySuccess) secondArg, (Function1) thirdArg, context, ChangeFlags.update(7));
               return result;
            }
         case 8:
            {
               RenderContext context = (RenderContext) first;
               int activityTag = AddressElementActivity.m;
               ((AddressElementActivity) receiver).d((AddressSheetState) secondArg, (ScreenNavigator) thirdArg, context, ChangeFlags.update(9));
               return result;
            }
         case 9:
            {
               RenderContext context = (RenderContext) first;
               // Passes the captured values as receiver, thirdArg, secondArg, so the callback must
               // sit in secondArg and the payment method in thirdArg.
               CorporatePaymentScreens.paymentMethodRow((StringResolver) receiver, (CorporatePaymentMethod) thirdArg, (Action0) secondArg, context, ChangeFlags.update(1));
               return result;
            }
         case 10:
            {
               RenderContext context = (RenderContext) first;
               RideHistoryScreenKt.RouteSection((Decoration) receiver, (Action0) secondArg, (ArrayList) thirdArg, context, ChangeFlags.update(49));
               return result;
            }
         case 11:
            {
               RenderContext context = (RenderContext) first;
               D1_2.a((String) receiver, (Decoration) secondArg, (b2_2) thirdArg, context, ChangeFlags.update(49));
               return result;
            }
         case 12:
            {
               RenderContext context = (RenderContext) first;
               // Kinds 12, 13 and 14 also pass thirdArg before secondArg, and the Action0 callback
               // always comes from secondArg.
               ChoiceScreens.ChoiceContent((Function1) receiver, (Function1) thirdArg, (Action0) secondArg, context, ChangeFlags.update(1));
               return result;
            }
         case 13:
            {
               RenderContext context = (RenderContext) first;
               CardWidgetComposablesKt.CardWidget((CardWidgetState) receiver, (Function1) thirdArg, (Action0) secondArg, context, ChangeFlags.update(1));
               return result;
            }
         case 14:
            {
               RenderContext context = (RenderContext) first;
               RideMessageContent.MessageSheet((SheetData) receiver, (String) thirdArg, (Action0) secondArg, context, ChangeFlags.update(7));
               return result;
            }
         case 15:
            {
               RenderContext context = (RenderContext) first;
               BottomSheetsKt.BottomSheet((BottomSheetData) receiver, (Function1) secondArg, (LayoutSpec) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 16:
            {
               RenderContext context = (RenderContext) first;
               SignUpContent.SignUpFormContent((SignUpFormState) receiver, (FormFieldsState) secondArg, (FocusHandle) thirdArg, context, ChangeFlags.update(7));
               return result;
            }
         case 17:
            {
               RenderContext context = (RenderContext) first;
               MenuComposables.MenuScreen((LocationPermissionViewModel) receiver, (Action0) secondArg, (String) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 18:
            {
               RenderContext context = (RenderContext) first;
               VehicleTypeDropdownMenu.IconDropdownMenu((CardBrandChoice) receiver, (List) secondArg, (Function1) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 19:
            {
               RenderContext context = (RenderContext) first;
               AndroidUtils.SelectionLayout((PaymentSelectionHandler) receiver, (ScrollPosition) secondArg, (ContentBlock) thirdArg, context, ChangeFlags.update(385));
               return result;
            }
         case 20:
            {
               RenderContext context = (RenderContext) first;
               PaymentChangeScreensKt.PaymentChange((PaymentMethodChange) receiver, (Action0) secondArg, (Action0) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 21:
            {
               RenderContext context = (RenderContext) first;
               SepaMandateDialogs.SepaMandateDialog(ChangeFlags.update(1), context, (String) receiver, (Action0) secondArg, (Action0) thirdArg);
               return result;
            }
         case 22:
            {
               RenderContext context = (RenderContext) first;
               ContactScreensKt.PhoneContact((String) receiver, (String) secondArg, (PhoneData) thirdArg, context, ChangeFlags.update(513));
               return result;
            }
         case 23:
            {
               RenderContext context = (RenderContext) first;
               ContactScreensKt.EmailContact((String) receiver, (String) secondArg, (EmailData) thirdArg, context, ChangeFlags.update(513));
               return result;
            }
         case 24:
            {
               RenderContext context = (RenderContext) first;
               ThemeProvider.applyTheme((BrandColors) receiver, (RenderTheme) secondArg, (ContentBlock) thirdArg, context, ChangeFlags.update(385));
               return result;
            }
         case 25:
            {
               // Here the first argument is the marker bitmap and the second is a Size. The Size's
               // width and height set both the marker state and the icon size.
               MarkerBitmap bitmap = (MarkerBitmap) first;
               Size size = (Size) second;
               VehicleMarker marker = (VehicleMarker) receiver;
               Object state = marker.getState();
               MarkerDelegate delegate = marker.delegate;
               // When there is no state yet, the marker is left alone and nothing is sent over the
               // binder.
               if (state != null) {
                  // Stores a copy of the current vehicle state carrying the new width and height.
                  marker.setState(VehicleState.copy((VehicleState) marker.getState(), size.getWidth(), size.getHeight(), false, 28));
                  // The camera state comes from secondArg and the coordinates from thirdArg, so
                  // this kind needs a CameraState and a TaxiVehicle captured there.
                  float zoom = ((CameraState) secondArg).getPosition().zoom;
                  // Meters per pixel at the vehicle's latitude for the current zoom level.
                  double metersPerPixel = Math.cos(Math.toRadians(((TaxiVehicle) thirdArg).coordinates.latitude)) * 4.007501668557849E07
                        / (Math.pow(2.0, zoom) * 256);
                  // The scale factor grows by 0.021 per zoom step from 0.22 at zoom 12, so zoom 14
                  // gives 0.262 and zoom 10 gives 0.178. The factor is then multiplied by the
                  // pixel width times meters per pixel, so a 100-pixel-wide icon at zoom 14 gets
                  // 26.2 times the meters-per-pixel value.
                  marker.setIconSize((float) ((0.21 / 10 * (zoom - 12) + 0.22) * (size.getWidth() * metersPerPixel)));
                  try {
                     // Writes the bitmap's wrapped object as a binder and sends it with
                     // transaction code 21, before the second call below.
                     WrappedObject icon = bitmap.wrapper;
                     BinderProxy proxy = (MarkerProxy) delegate;
                     Parcel parcel = proxy.obtainData();
                     Parcels.writeBinder(parcel, icon);
                     proxy.transact(parcel, 21);
                  } catch (RemoteException e) {
                     // A failed remote call is rethrown unchecked as RemoteCallException, which
                     // ends the branch before the second transaction.
                     throw new RemoteCallException(e, 0);
                  }
                  try {
                     BinderProxy proxy = (MarkerProxy) delegate;
                     Parcel parcel = proxy.obtainData();
                     // Sends the single int 1 under transaction code 15, reached only after the
                     // icon call succeeds.
                     parcel.writeInt(1);
                     proxy.transact(parcel, 15);
                  } catch (RemoteException e) {
                     throw new RemoteCallException(e, 0);
                  }
               }
               return result;
            }
         case 26:
            {
               RenderContext context = (RenderContext) first;
               QuizPage.showQuizContent((StringResolver) receiver, (Action0) secondArg, (List) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 27:
            {
               RenderContext context = (RenderContext) first;
               PaymentComposablesKt.paymentModeContent((PaymentModeState) receiver, (Action0) secondArg, (Action0) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         case 28:
            {
               RenderContext context = (RenderContext) first;
               TaxiPlaceOnMapKt.PlaceSelectionScreen((TaxiChoosePlaceOnMapViewModel) receiver, (RideScreenState) secondArg, (Function1) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
         default:
            {
               RenderContext context = (RenderContext) first;
               // Reached for kind 29 and for any other value not listed above.
               TaxiLookingDriverScreenKt.LookingForDriver((RideScreenState) receiver, (CvcRecollectionViewModel) secondArg, (Function1) thirdArg, context, ChangeFlags.update(1));
               return result;
            }
      }
   }

   /**
    * Fills the same fields, in the same parameter order, as the four-argument constructor.
    */
   public MultiDispatcher(final Object receiver, final Object secondArg, final Object thirdArg, int flags, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   /**
    * Takes thirdArg before secondArg and types secondArg as Action0. That fits branches such as
    * kinds 9, 12, 13 and 14, which all take an Action0 callback from secondArg.
    */
   public MultiDispatcher(final Object receiver, final Object thirdArg, final Action0 secondArg, int flags, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.thirdArg = thirdArg;
      this.secondArg = secondArg;
   }

   /**
    * Always builds a kind-3 instance, taking the callback, the function and the camera arguments
    * in the order the camera alert receives them.
    */
   public MultiDispatcher(final Action0 secondArg, final Function1 receiver, final CameraAccessArgs thirdArg, int flags) {
      this.kind = 3;
      this.secondArg = secondArg;
      this.receiver = receiver;
      this.thirdArg = thirdArg;
   }
}
