/*
 * Captures one string together with a kind that decides what invoke does with it. Kind 2 stores
 * the string as an AuthViewModel's token and launches AuthSubmitJob. Every other kind renders the
 * string with a single-string composable, a different one per case. The one-argument constructor
 * fixes kind 2, and the other constructor takes the kind explicitly.
 */
package unnamed;

import app.core.HomeScreens;
import app.core.TutorialScreenKt;

import app.ui.payment.PaymentLabels;
import app.ui.payment.PaymentTextField;
import app.ui.payment.SearchScreen;

import app.ui.components.RequestRideComposables;
import app.ui.components.RideScreensKt;
import app.ui.components.StatusBadge;

import auth.AuthSubmitJob;
import auth.AuthViewModel;

import settings.SettingsComponents;

import kotlin.Unit;

import androidx.lifecycle.p0_2;

import app.reflect.ReflectMember;
import app.lifecycle2.ViewModelScope;

import com.stripe.android.view.CardMultilineWidget;

import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import payment.ui.PaymentScreenKt;

import app.functions.CoroutineLauncher;

public final class StringActionLambda implements Function2 {
   public final int kind;
   /**
    * Read once at the start of invoke and shared by every case.
    */
   public final String value;

   /**
    * Fixes kind to 2, the only case that treats the string as a token rather than as text to show.
    */
   public StringActionLambda(String value) {
      this.kind = 2;
      this.value = value;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Composable cases take the Composer from p1 and ignore p2; only kind 2 reads p2, as the
      // view model, and it never touches p1.
      Unit unit = Unit.INSTANCE;
      String value = this.value;
      switch (this.kind) {
         case 0:
            {
               Composer composer = (Composer) p1;
               // Kinds 0, 9 and 11 pass 7 to updateChangedFlags, where the other composable cases
               // pass 1.
               LoyaltyScreenKt.EmptyLoyaltyState(value, composer, ComposeUtils.updateChangedFlags(7));
               return unit;
            }
         case 1:
            {
               Composer composer = (Composer) p1;
               RequestRideComposables.Heading(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 2:
            {
               // Here p2 must be an AuthViewModel; p1 is not cast, so callers may pass anything in
               // that position.
               AuthViewModel viewModel = (AuthViewModel) p2;
               ReflectMember[] delegatedProperties = CardMultilineWidget.C;
               // Written before the launch, so the job starts only after the view model holds the
               // new value.
               viewModel.token = value;
               ViewModelScope scope = p0_2.i(viewModel);
               AuthSubmitJob job = new AuthSubmitJob(viewModel, null);
               // Launched in the scope from p0_2.i, using the view model's own coroutineContext.
               CoroutineLauncher.launch(scope, viewModel.coroutineContext, 0, job, 2);
               return unit;
            }
         case 3:
            {
               Composer composer = (Composer) p1;
               RideScreensKt.Label(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 4:
            {
               Composer composer = (Composer) p1;
               SettingsComponents.Header(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 5:
            {
               Composer composer = (Composer) p1;
               // Kinds 5 to 8 route the string to four PaymentScreenKt text composables: heading,
               // title, subtitle and caption.
               PaymentScreenKt.showHeading(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 6:
            {
               Composer composer = (Composer) p1;
               PaymentScreenKt.showTitle(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 7:
            {
               Composer composer = (Composer) p1;
               PaymentScreenKt.showSubtitle(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 8:
            {
               Composer composer = (Composer) p1;
               PaymentScreenKt.showCaption(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 9:
            {
               Composer composer = (Composer) p1;
               HomeScreens.Message(value, composer, ComposeUtils.updateChangedFlags(7));
               return unit;
            }
         case 10:
            {
               Composer composer = (Composer) p1;
               TutorialScreenKt.ShowToast(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 11:
            {
               Composer composer = (Composer) p1;
               PaymentLabels.Content(value, composer, ComposeUtils.updateChangedFlags(7));
               return unit;
            }
         case 12:
            {
               Composer composer = (Composer) p1;
               PaymentTextField.SectionHeading(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         case 13:
            {
               Composer composer = (Composer) p1;
               SearchScreen.show(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
         default:
            {
               Composer composer = (Composer) p1;
               StatusBadge.show(value, composer, ComposeUtils.updateChangedFlags(1));
               return unit;
            }
      }
   }

   /**
    * Lets callers choose any kind, including 2, which then reads p2 as an AuthViewModel.
    */
   public StringActionLambda(String value, int flags, int kind) {
      this.kind = kind;
      this.value = value;
   }
}
