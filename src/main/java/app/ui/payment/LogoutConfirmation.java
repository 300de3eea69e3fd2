package app.ui.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.callbacks.ScreenLambda;
import components.AlertDialogKt;
import app.ui.components.StateCollector;
import components.ViewModelLoader;
import functions.Function0;
import functions.Function2;
import keys.ViewModelKey;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import layout.LayoutHelpers;
import localization.Localization;
import ui.compose.painter.Modifier;
import modifier.ModifierCompanion;
import owners.LocalOwnerProvider;
import app.map.ScreenActionReference;
import app.reflect.FunctionMember;
import registration.RegistrationScreenState;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.RecomposeScope;
import runtime.State;
import segments.SegmentFinder;
import app.startride.session.StartRideSessionViewModel;
import shapes.CornerShape;
import sheet.BottomSheetLayoutInfo;
import sheet.SheetBindings;
import sheet.SheetContentLambda;
import sheet.SheetController;
import sheet.SheetStateEffect;
import sheetstate.ModalSheetState;
import app.theme2.Palette;
import translations.StringResolver;
import units.Unit;
import viewmodel.CreationExtras;
import viewmodel.EmptyCreationExtras;

/**
 * Bounded lookups only accept a boundary when a further boundary exists beyond it, and they return
 * -1 otherwise.
 */
public abstract class LogoutConfirmation implements SegmentFinder {

   public abstract int forwardIndex(int index);

   public abstract int backwardIndex(int index);

   // Only returns a boundary that has a further one beyond it
   @Override
	public int forwardBounded(int index) {
      int next = this.forwardIndex(index);
      if(next==-1) {
         return -1;
      } else {
         return this.forwardIndex(next)==-1?-1:next;
      }
   }

   @Override
	public int backwardBounded(int index) {
      int previous = this.backwardIndex(index);
      if(previous==-1) {
         return -1;
      } else {
         return this.backwardIndex(previous)==-1?-1:previous;
      }
   }

   @Override
	public int backward(int index) {
      return this.backwardIndex(index);
   }

   @Override
	public int forward(int index) {
      return this.forwardIndex(index);
   }

	public static final void showActionButton(SheetController controller, BottomSheetLayoutInfo layoutInfo, Function0 action, ComposableLambda content, Composer composer, int changed) {
      ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(-2027717252);
      int $dirty;
      // When the caller's bits for a parameter are already set they are trusted as they are;
      // otherwise the composer is asked whether that parameter changed.
      if((changed & 6)==0) {
         $dirty = ($composer.changedInstance(controller) ? 4 : 2) | changed;
      } else {
         $dirty = changed;
      }

      if((changed & 48)==0) {
         $dirty |= $composer.changed(layoutInfo) ? 32 : 16;
      }

      if((changed & 384)==0) {
         $dirty |= $composer.changed(modifierCompanion) ? 256 : 128;
      }

      if((changed & 3072)==0) {
         $dirty |= $composer.changedInstance(action) ? 2048 : 1024;
      }

      if((changed & 0x6000)==0) {
         $dirty |= $composer.changedInstance(content) ? 16384 : 8192;
      }

      // The mask 0x2493 is 9362 only when all five parameters are unchanged.
      if(($dirty & 0x2493)==9362 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         Unit effectKey = Unit.INSTANCE;
         $composer.startReplaceableGroup(-106845509);
         // The effect is rebuilt when either the action or the controller changes, so a stale
         // action is never kept.
         boolean invalid = ($dirty & 7168)==2048 | $composer.changedInstance(controller);
         Object effect = $composer.rememberedValue();
         if(invalid || effect==ComposerEmpty.MARKER) {
            effect = new SheetStateEffect(controller, action, null);
            $composer.updateRememberedValue(effect);
         }

         Function2 effectBlock = (Function2)effect;
         $composer.end(false);
         // With Unit as its key, the effect is launched only once per composition, and it
         // relaunches only if it leaves the composition and comes back.
         ComposeUtils.launchedEffect($composer, effectKey, effectBlock);
         Modifier sheetModifier = LayoutHelpers.wrap(LayoutHelpers.fill(modifierCompanion));
         ComposableLambda sheetContent = ComposableLambdaFactory.create(-1631825366, $composer, new SheetContentLambda(content, 0));
         ComposableLambda defaultContent = SheetBindings.defaultContent;
         ModalSheetState sheetState = controller.sheetState;
         CornerShape sheetShape = layoutInfo.sheetShape;
         long scrimColor = layoutInfo.scrimColor;
         androidx.compose.material.a_2.a(sheetContent, sheetModifier, sheetState, false, sheetShape, 0, layoutInfo.sheetBackgroundColor, 0L, scrimColor, defaultContent, $composer, 805506566, 128);
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if(scope!=null) {
         scope.block = new RegistrationScreenState(controller, layoutInfo, action, content, changed, 2);
      }
   }

	public static final void showLogoutDialog(StartRideSessionViewModel viewModel, String message, Composer composer, int changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1322876400);
      StartRideSessionViewModel resolvedViewModel;
      // The view model bit is always treated as changed because of the forced 2, so only the
      // message decides whether the call can be skipped.
      if(((changed | 2 | ($composer.changed(message) ? 32 : 16)) & 0x13)==18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         resolvedViewModel = viewModel;
      } else {
         $composer.startDefaults();
         // During a restart with valid defaults, the view model that was passed in is reused and
         // no new one is resolved.
         if((changed & 1)!=0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
         } else {
            $composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalOwnerProvider.current($composer);
            if(owner==null) {
               // The view model cannot be resolved without an owner, so composing this outside an
               // owner fails immediately.
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelKey factory = ViewModelKeyFactory.create(owner, $composer);
            $composer.startReplaceableGroup(1729797275);
            // Owners that have a default factory supply their own creation extras, and all other
            // owners use empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            ViewModel created = ViewModelLoader.viewModel(StartRideSessionViewModel.class, owner, factory, extras, $composer);
            $composer.end(false);
            $composer.end(false);
            resolvedViewModel = (StartRideSessionViewModel)created;
         }

         $composer.endDefaults();
         State translationsState = StateCollector.collectAsState(resolvedViewModel.scope.translations(), $composer);
         String title = Localization.resolveString((StringResolver)translationsState.getValue(), "alert.logout.title", $composer);
         String submit = Localization.resolveString((StringResolver)translationsState.getValue(), "alert.logout.submit", $composer);
         String text = Localization.resolveString((StringResolver)translationsState.getValue(), message, $composer);
         $composer.startReplaceGroup(809260282);
         // Each handler is remembered separately and rebuilt only when the view model instance
         // changes, so the dialog does not see new lambdas on every recomposition.
         boolean dismissChanged = $composer.changedInstance(resolvedViewModel);
         Object dismissAction = $composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.MARKER;
         if(dismissChanged || dismissAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 8);
            $composer.updateRememberedValue(reference);
            dismissAction = reference;
         }

         FunctionMember onDismiss = (FunctionMember)dismissAction;
         $composer.end(false);
         $composer.startReplaceGroup(809265789);
         boolean logoutChanged = $composer.changedInstance(resolvedViewModel);
         Object logoutAction = $composer.rememberedValue();
         if(logoutChanged || logoutAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onLogoutButtonClick", "onLogoutButtonClick()V", 0, 9);
            $composer.updateRememberedValue(reference);
            logoutAction = reference;
         }

         FunctionMember onLogout = (FunctionMember)logoutAction;
         $composer.end(false);
         long coral = Palette.coral;
         $composer.startReplaceGroup(809270426);
         boolean cancelChanged = $composer.changedInstance(resolvedViewModel);
         Object cancelAction = $composer.rememberedValue();
         // Cancelling calls the same onDismissRequest as dismissing does, so both close the dialog
         // without logging out.
         if(cancelChanged || cancelAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 10);
            $composer.updateRememberedValue(reference);
            cancelAction = reference;
         }

         FunctionMember onCancel = (FunctionMember)cancelAction;
         $composer.end(false);
         AlertDialogKt.alertDialog((Function0)onDismiss, "😔", null, title, 0L, null, 0L, null, text, (Function0)onCancel, submit, (Function0)onLogout, coral,
               false, false, null, null, null, null, null, null, 0L, null, $composer, 48, 384, 0, 8380660);
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if(scope!=null) {
         // The view model that was resolved is captured here, so a restart reuses it instead of
         // looking it up again.
         scope.block = new ScreenLambda(resolvedViewModel, message, changed, 7);
      }
   }
}
