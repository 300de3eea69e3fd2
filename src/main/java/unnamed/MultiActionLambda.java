/*
 * Stores four untyped values and a kind. When invoked with a Composer, it casts those values to
 * the argument types of one of eleven composables and calls that composable. Kinds 0 to 9 each
 * have their own case, and any other kind falls through to ContentScreens.show. The four
 * constructors differ only in parameter order and types, and each one writes the fields so that
 * invoke finds every value in the slot its case reads.
 */
package unnamed;

import app.core.ContentScreens;
import app.core.SignUpContent;
import app.core.ViewModelScreen;
import app.intercom.ui.SignUpActions;
import app.intercom.ui.SignUpState;
import app.loyalty.LoyaltyUiState;
import app.navigation.NavigateTo;
import app.navigation.NavigationController;
import app.payment.ui.SheetMode;
import app.taxi.state.PaymentSelectionHandler;
import app.ui.components.NavigationHost;
import app.ui.payment.DimensionUtil;
import app.ui.payment.RentalCarListViews;
import app.ui.payment.SubscriptionComponents;

import arrangement.ArrangementKey;

import base.FunctionType;
import kotlin.Unit;
import base.ValueHolder;

import forms.FormState;

import functions.ContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import layout.ArrangedRow;

import link.account.LinkAccount;

import lists.ListState;

import navigation.NavController;

import payment.ui.PaymentScreenKt;

import ride.ui.RideScreens;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import scrolling.ScrollState;

import strings.StringResolver;

import ui.compose.painter.Alignment;
import ui.compose.painter.Modifier;

import viewmodel.HolderViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.rentalcarlist.CarListArgs;
import tormevan.rider.data.subscription.Subscription;

public final class MultiActionLambda implements Function2 {
   /**
    * Chooses the case in invoke; a kind that does not match the stored values makes the casts
    * throw ClassCastException, unless the slot holds null.
    */
   public final int kind;
   /**
    * The four slots have no fixed type and each case casts them differently; for example, first is
    * a StringResolver in case 0 but a NavController in case 2.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public MultiActionLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p2 is never read; each case sets its flags from a constant through
      // ComposeUtils.updateChangedFlags.
      switch (this.kind) {
         case 0:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               LoyaltyUiState state = (LoyaltyUiState) this.third;
               Function1 callback = (Function1) this.fourth;
               // Case 0 passes the slots in order: resolver, Function0, loyalty state, then
               // callback.
               LoyaltyScreenKt.LoyaltyScaffold((StringResolver) this.first, (Function0) this.second, state, callback, composer, flags);
               return Unit.INSTANCE;
            }
         case 1:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               ValueHolder value = (ValueHolder) this.third;
               Function1 callback = (Function1) this.fourth;
               RentalCarListViews.carListScreen((CarListArgs) this.first, (ContentLambda) this.second, value, callback, composer, flags);
               return Unit.INSTANCE;
            }
         case 2:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(3649);
               NavigateTo navigateTo = (NavigateTo) this.fourth;
               Function0 action = (Function0) this.second;
               // Case 2 passes the NavController from first, the NavigationController from third,
               // the NavigateTo from fourth, and then the action from second.
               NavigationHost.show((NavController) this.first, (NavigationController) this.third, navigateTo, action, composer, flags);
               return Unit.INSTANCE;
            }
         case 3:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(3073);
               ComposableLambda content = (ComposableLambda) this.fourth;
               // The fourth slot must already be a ComposableLambda, which is used as the row
               // content.
               ArrangedRow.show((Modifier) this.first, (ArrangementKey) this.second, (Alignment) this.third, content, composer, flags);
               return Unit.INSTANCE;
            }
         case 4:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               LinkAccount account = (LinkAccount) this.first;
               Function0 primary = (Function0) this.second;
               Function0 secondary = (Function0) this.third;
               // The Function1 from the fourth slot goes second, ahead of the two Function0 slots.
               RideScreens.showSearchScreen(account, (Function1) this.fourth, primary, secondary, composer, flags);
               return Unit.INSTANCE;
            }
         case 5:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               Function0 third = (Function0) this.third;
               Function0 fourth = (Function0) this.fourth;
               // The second slot goes first and the first slot goes second, which undoes the
               // swapped parameters of the kind 5 constructor, so showActionButtons gets the
               // callbacks in the caller's order.
               PaymentScreenKt.showActionButtons((Function0) this.second, (Function0) this.first, third, fourth, composer, flags);
               return Unit.INSTANCE;
            }
         case 6:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(9);
               FormState formState = (FormState) this.fourth;
               Function0 action = (Function0) this.second;
               // The SignUpState comes from first, SignUpActions from third, FormState from fourth
               // and the action from second.
               SignUpContent.SignUpSubmitSection((SignUpState) this.first, (SignUpActions) this.third, formState, action, composer, flags);
               return Unit.INSTANCE;
            }
         case 7:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(49);
               SheetMode mode = (SheetMode) this.second;
               Modifier modifier = (Modifier) this.third;
               ScrollState scrollState = (ScrollState) this.fourth;
               // Slots map in order to the handler, sheet mode, modifier and scroll state.
               DimensionUtil.showSheet((PaymentSelectionHandler) this.first, mode, modifier, scrollState, composer, flags);
               return Unit.INSTANCE;
            }
         case 8:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(7);
               Subscription subscription = (Subscription) this.third;
               Function1 callback = (Function1) this.fourth;
               // The second slot must be a List and the third a Subscription.
               SubscriptionComponents.SubscriptionRow((StringResolver) this.first, (List) this.second, subscription, callback, composer, flags);
               return Unit.INSTANCE;
            }
         case 9:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               String text = (String) this.first;
               Function0 third = (Function0) this.third;
               HolderViewModel viewModel = (HolderViewModel) this.fourth;
               // Passes the text from first, the two Function0 slots, then the HolderViewModel.
               ViewModelScreen.show(text, (Function0) this.second, third, viewModel, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) p1;
               int flags = ComposeUtils.updateChangedFlags(1);
               Function1 second = (Function1) this.second;
               Modifier modifier = (Modifier) this.third;
               // Any kind above 9, or a negative kind, lands here: the ListState goes first, then
               // the fourth slot's Function1 before the second slot's.
               ContentScreens.show((ListState) this.first, (Function1) this.fourth, second, modifier, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }

   /**
    * Stores its fourth argument in the second slot, so callers pass first, third and fourth, then
    * the Function0 for second.
    */
   public MultiActionLambda(Object first, Object third, Object fourth, Function0 second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
   }

   /**
    * Arguments come in the order first, fourth, second, third; the Function1 lands in fourth and
    * the FunctionType in second.
    */
   public MultiActionLambda(Object first, Function1 fourth, FunctionType second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
   }

   /**
    * Always kind 5; its first parameter goes into second and its second parameter into first.
    */
   public MultiActionLambda(Function0 second, Function0 first, Function0 third, Function0 fourth, int flags) {
      this.kind = 5;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }
}
