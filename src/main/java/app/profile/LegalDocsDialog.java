/*
 * Composes the legal documents dialog: it takes a LinkViewModel from the current
 * ViewModelStoreOwner (or keeps the one passed in when composition is skipped), remembers a
 * coroutine scope, and reads its texts from the resolver state collected from the view model. From
 * these it builds a remembered two-row list and two remembered close references, hands them to
 * ListDialog, and registers a restart lambda so that the same arguments come back on
 * recomposition. Each remembered value sits in its own replace group, and the groups are opened
 * and read in a fixed order, so adding or moving a remembered slot changes what each later slot
 * reads.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compat.calls.LocalViewModelStoreOwner;
import app.coroutines.LaunchAction;
import app.coroutines.LinkViewModel;
import app.ui.StringResolver;
import app.ui.components.StateCollector;
import app.ui.components2.ClickableListItem;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The legal documents dialog (legalDocsRoute), the composable of the merged
 * app.core.LegalDialogUtils (whose other members are Facebook's anonymous device id and a markdown
 * renderer's base): the terms and the policy as a list, each opening its page, and a close button.
 */
public abstract class LegalDocsDialog {
    public static final void LegalDialog(Function1 function1, LinkViewModel linkViewModel, Composer composer, int i) {
        LinkViewModel viewModel;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1963403006);
        // Bits 1 and 2 hold whether function1 changed: 4 if it did, 2 if not; 16 marks the view
        // model slot as settled. For example, an unchanged function1 with i = 0 gives 2 | 16 = 18,
        // and 18 & 19 = 18, so the body may be skipped. A forced call with i = 1 gives 19, which
        // is not 18, so the body runs.
        int i2 = (c.changedInstance(function1) ? 4 : 2) | i | 16;
        if ((i2 & 19) != 18 || !c.getSkipping()) {
            c.startDefaults();
            // The view model is looked up while bit 0 of i is clear or the defaults are invalid;
            // otherwise the earlier value is kept. The linkViewModel argument is used only in the
            // skip branches.
            if ((i & 1) == 0 || c.getDefaultsInvalid()) {
                c.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(c);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory hiltViewModelFactory = ViewModelKeyFactory.create(owner, c);
                c.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them to the factory; any other
                // owner gets the empty extras.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel viewModelOfClass = app.compat.calls.ViewModel.viewModel(LinkViewModel.class, owner, hiltViewModelFactory, defaultViewModelCreationExtras, c);
                c.endReplaceableGroup();
                c.endReplaceableGroup();
                viewModel = (LinkViewModel) viewModelOfClass;
            } else {
                c.skipToGroupEnd();
                viewModel = linkViewModel;
            }
            c.endDefaults();
            // On the first composition the slot holds the empty marker. The scope is then created
            // once, and later compositions read the same instance back.
            Object scopeValue = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = rememberScope(c);
            }
            CoroutineScope scopedCoroutineProvider = ((CompositionScopedCoroutineScopeCanceller) scopeValue).getCoroutineScope();
            State stringsState = StateCollector.collectAsState(viewModel.getLocationSource().observe(), c);
            String title = SystemBarsKt.resolveString((StringResolver) stringsState.getValue(), "profile.option.legal.documents", c);
            String closeLabel = SystemBarsKt.resolveString((StringResolver) stringsState.getValue(), "close.button", c);
            StringResolver stringResolver = (StringResolver) stringsState.getValue();
            c.startReplaceGroup(-1351251298);
            boolean resolverChanged = c.changed(stringResolver);
            Object itemsValue = c.rememberedValue();
            // The rows are rebuilt only when the resolver instance changes or on the first pass.
            // Row "1" opens the terms and row "2" the policy; each row's LaunchAction gets its
            // resolved title and a kind, 0 or 1, that picks the document.
            if (resolverChanged || itemsValue == empty) {
                String termsTitle = ((StringResolver) stringsState.getValue()).resolve("terms.webview.title");
                String policyTitle = ((StringResolver) stringsState.getValue()).resolve("policy.title");
                itemsValue = CollectionsKt.listOf(new ClickableListItem[]{
                        new ClickableListItem("1", termsTitle, new LaunchAction(scopedCoroutineProvider, viewModel, function1, termsTitle, 0)),
                        new ClickableListItem("2", policyTitle, new LaunchAction(scopedCoroutineProvider, viewModel, function1, policyTitle, 1))});
                c.updateRememberedValue(itemsValue);
            }
            List list = (List) itemsValue;
            c.endReplaceGroup();
            c.startReplaceGroup(-1351197778);
            // Both references call the view model's onDismissRequest and differ only in their
            // kind, 26 or 27. Each is rebuilt only when the view model instance changes, so
            // ListDialog gets a stable lambda.
            boolean dismissChanged = c.changedInstance(viewModel);
            Object dismissValue = c.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                LegalDocsDismiss dismissReference = new LegalDocsDismiss(0, viewModel, LinkViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 26);
                c.updateRememberedValue(dismissReference);
                dismissValue = dismissReference;
            }
            c.endReplaceGroup();
            Function0 dismissAction = (Function0) dismissValue;
            c.startReplaceGroup(-1351193522);
            boolean confirmChanged = c.changedInstance(viewModel);
            Object confirmValue = c.rememberedValue();
            if (confirmChanged || confirmValue == empty) {
                LegalDocsDismiss confirmReference = new LegalDocsDismiss(0, viewModel, LinkViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 27);
                c.updateRememberedValue(confirmReference);
                confirmValue = confirmReference;
            }
            c.endReplaceGroup();
            // Dismissing the dialog and pressing the close button both end in onDismissRequest.
            ListDialogKt.ListDialog(dismissAction, title, list, null, closeLabel, (Function0) confirmValue, false, false, c, 0, 200);
        } else {
            // When nothing changed, the previous content stays and the view model is the one
            // passed in.
            c.skipToGroupEnd();
            viewModel = linkViewModel;
        }
        // The restart scope is null when nothing in the body read state. Otherwise the lambda
        // recomposes with the same function1, view model and flags.
        ScopeUpdateScope restartScope = c.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LegalDocsDialogRestart(function1, viewModel, i, 16));
        }
    }

    /**
     * The scope of rememberCoroutineScope: created in the composition's context on the first
     * composition and kept in the remembered slot, which cancels it when the group leaves.
     */
    private static CompositionScopedCoroutineScopeCanceller rememberScope(Composer composer) {
        // The scope is built on the composition's context with no extra elements. Storing it in
        // the remembered slot lets the group's removal cancel it.
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
        composer.updateRememberedValue(canceller);
        return canceller;
    }
}
