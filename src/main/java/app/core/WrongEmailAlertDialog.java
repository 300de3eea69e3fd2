package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.continuations.DispatchFunction;
import app.continuations.RouteActionFunction;
import app.extras.CreationExtras;
import app.extras.EmptyCreationExtras;
import app.factory.ViewModelKey;
import app.functions.Function0;
import app.reflect.FunctionMember;
import app.runtime.Composer;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerImpl;
import app.runtime.EmptySlot;
import app.runtime.RecomposeScope;
import app.runtime.State;
import app.strings.StringResolver;
import app.ui.components.AlertDialog;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.email.TaxiViewModel;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.sheet.UnsupportedOperations;
import app.ui.util.SystemBarsKt;
import app.viewmodel.LocalOwnerProvider;

public abstract class WrongEmailAlertDialog {
    public static final void showWrongEmailAlert(TaxiViewModel taxiViewModel, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(741982539);
        // Skip only when nothing changed and the composer allows skipping.
        if (((i | 2) & 3) != 2 || !composer2.getSkipping()) {
            composer2.startDefaults();
            // A view model is looked up only when the caller passed default bit 0 or the defaults
            // are invalid; otherwise the given taxiViewModel is kept.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalOwnerProvider.current(composer2);
                // Without a ViewModelStoreOwner, no view model can be obtained, so this throws.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey factory = ViewModelKeyFactory.createFactory(owner, composer2);
                composer2.startReplaceableGroup(1729797275);
                // The owner's default creation extras are used when it provides them; otherwise
                // empty extras are used.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel viewModel = BitmapViewModelKt.viewModelOfClass(TaxiViewModel.class, owner, factory, extras, composer2);
                composer2.end(false);
                composer2.end(false);
                taxiViewModel = (TaxiViewModel) viewModel;
            } else {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            // All three strings read the same collected state, so they all resolve again whenever
            // that state changes.
            State collectSharedFlow = StateCollector.collectAsState(taxiViewModel.store.getStateFlow(), composer2);

            String wrongEmailDialogTitle = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.wrong.email.title", composer2);
            String taxiListDescription = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.wrong.email.description", composer2);
            String acceptLocationTileMessage = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.ok", composer2);

            composer2.startReplaceGroup(-1221334590);
            boolean buttonColors = composer2.changed(taxiViewModel);
            Object locationMessage = composer2.rememberedValue();
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            // The dismiss callback is rebuilt only when the view model changes or nothing has been
            // remembered yet; otherwise the remembered instance is reused across recompositions.
            if (buttonColors || locationMessage == emptySlot) {

                RouteActionFunction newGLocationFunction = new RouteActionFunction(0, taxiViewModel, TaxiViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 2);
                composer2.updateRememberedValue(newGLocationFunction);
                locationMessage = newGLocationFunction;
            }
            FunctionMember dismissAction = (FunctionMember) locationMessage;
            composer2.end(false);
            composer2.startReplaceGroup(-1221329726);
            boolean monetizationDialog = composer2.changed(taxiViewModel);
            Object yesAction = composer2.rememberedValue();
            // The OK callback is cached the same way, in its own group, so both remembered slots
            // keep their positions.
            if (monetizationDialog || yesAction == emptySlot) {

                RouteActionFunction newGYesActionFunction = new RouteActionFunction(0, taxiViewModel, TaxiViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 3);
                composer2.updateRememberedValue(newGYesActionFunction);
                yesAction = newGYesActionFunction;
            }
            FunctionMember okAction = (FunctionMember) yesAction;

            composer2.end(false);
            // Both dismissing the dialog and pressing OK call onDismissRequest on the view model.
            AlertDialog.render((Function0) dismissAction, "\u2757", null, wrongEmailDialogTitle, 0L, taxiListDescription, 0L, null, null, null, acceptLocationTileMessage, (Function0) okAction, 0L, false, false, null, null, null, null, null, null, 0L, null, composer2, 48, 0, 0, 8385492);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition, the same i and view model are passed back into this function.
            endRestartGroup.updateBlock = new DispatchFunction(i, 1, taxiViewModel);
        }
    }

    public static int checkedAdd2(int a, int b) {
        // The sum is widened to long, so overflow shows up as a mismatch when narrowed back to
        // int; for example, Integer.MAX_VALUE + 1 throws ArithmeticException.
        long d = (long) a + (long) b;
        int c = (int) d;
        if (((long) c) == d) {
            return c;
        }
        throw new ArithmeticException(UnsupportedOperations.concat("overflow: checkedAdd(", ", ", ")", a, b));
    }
}
