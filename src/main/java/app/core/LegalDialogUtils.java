/*
 * Holds two static helpers and two abstract hooks. LegalDialog is a composable that takes a
 * LinkViewModel from the current ViewModelStoreOwner unless the caller supplies one. It collects
 * the view model's string source as state and shows an AlertDialog with a translated title and
 * close label and two tappable items, one for the terms title and one for the policy title. Both
 * the dismiss and confirm callbacks are bound to the view model's onDismissRequest.
 * getAnonymousDeviceId returns the identifier cached in DeviceIdCache, filling the cache from
 * shared preferences, or from a newly generated value, the first time it is asked.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.collections.CollectionIndexHelper;
import app.compose.ComposeRegistry;
import app.core.threading.RentNavigator;
import app.coroutines.LegalItemAction;
import app.coroutines.LinkViewModel;
import app.crashshield.ErrorGuard;
import app.events.DeviceIdCache;
import app.functions.Callback;
import app.i18n.TextResolution;
import app.output.Output;
import app.reflect.FunctionMember;
import app.refs.BoundFunctionReference;
import app.runtime.ComposeRefHolder;
import app.runtime.ComposeState;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerEmpty2;
import app.runtime.ComposerImpl;
import app.runtime.RestartScope;
import app.strings.StringResolver;
import app.ui.callbacks.ScreenLambda;
import app.ui.components.AlertDialog;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.components2.ClickableListItem;
import app.ui.payment.ViewModelKeyFactory;
import app.viewmodel.CreationExtras;
import app.viewmodel.EmptyCreationExtras;
import app.viewmodel.compose.LocalViewModelStoreOwner;
import app.viewmodel.factory.ViewModelKey;
import tree.NodeHandler;
import tree.PendingState;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public abstract class LegalDialogUtils {
    /**
     * function1 is handed to both list actions and to the restart lambda. i carries the caller's
     * flag bits: when bit 1 is set, linkViewModel is used as given, and when it is clear the view
     * model is looked up instead.
     */
    public static final void LegalDialog(Function1 function1, LinkViewModel linkViewModel, Composer composer, int i) {
        LinkViewModel viewModel;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1963403006);
        // i2 always has bit 16 set, and adds 4 when function1 changed or 2 when it did not. For
        // example, an unchanged function1 with i = 0 gives 2 | 16 = 18, and 18 & 19 = 18, so the
        // body is skipped whenever the composer is skipping.
        int i2 = (c.changedInstance(function1) ? 4 : 2) | i | 16;
        if ((i2 & 19) != 18 || !c.getSkipping()) {
            c.startDefaults();
            // A fresh lookup also happens when the composer reports its defaults invalid, even if
            // the caller passed a view model.
            if ((i & 1) == 0 || c.getDefaultsInvalid()) {
                c.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(c);
                if (owner == null) {
                    // A missing owner is a hard failure, because the view model cannot be created
                    // without a store to hold it.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey hiltViewModelFactory = ViewModelKeyFactory.createHiltViewModelFactory(owner, c);
                c.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them on to the view-model
                // lookup; every other owner gets the empty extras.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : EmptyCreationExtras.INSTANCE;
                ViewModel viewModelOfClass = BitmapViewModelKt.viewModelOfClass(LinkViewModel.class, owner, hiltViewModelFactory, defaultViewModelCreationExtras, c);
                // These two ends close the groups opened at 1729797275 and 1890788296, in that
                // order. Dropping either one leaves the composer's groups unbalanced.
                c.end(false);
                c.end(false);
                viewModel = (LinkViewModel) viewModelOfClass;
            } else {
                c.skipToGroupEnd();
                viewModel = linkViewModel;
            }
            c.endDefaults();
            // The scope holder is created only on the first composition and is then remembered, so
            // both item actions share one scope across recompositions.
            Object scopeValue = c.rememberedValue();
            ComposerEmpty empty = ComposerEmpty2.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeRegistry.createScopeHolder(ComposeUtils.scopeContext(c), c);
            }
            RentNavigator scopedCoroutineProvider = ((ComposeRefHolder) scopeValue).scope;
            ComposeState stringsState = StateCollector.collectAsState(viewModel.stringSource.observe(), c);
            // The title and close label are translated again on every composition from the
            // resolver's current value.
            String title = TextResolution.translate((StringResolver) stringsState.getValue(), "profile.option.legal.documents", c);
            String closeLabel = TextResolution.translate((StringResolver) stringsState.getValue(), "close.button", c);
            StringResolver stringResolver = (StringResolver) stringsState.getValue();
            c.startReplaceGroup(-1351251298);
            // The item list is rebuilt only when the resolver changes or nothing has been
            // remembered yet. Otherwise the same list, with the same action objects, is reused.
            boolean resolverChanged = c.changed(stringResolver);
            Object itemsValue = c.rememberedValue();
            if (resolverChanged || itemsValue == empty) {
                String termsTitle = ((StringResolver) stringsState.getValue()).resolve("terms.webview.title");
                String policyTitle = ((StringResolver) stringsState.getValue()).resolve("policy.title");
                // The items get the ids "1" and "2". Each LegalItemAction receives the scope, the
                // view model, function1 and its own title, plus the argument 0 for terms or 1 for
                // policy.
                itemsValue = CollectionIndexHelper.listOf(new ClickableListItem[]{
                        new ClickableListItem("1", termsTitle, new LegalItemAction(scopedCoroutineProvider, viewModel, function1, termsTitle, 0)),
                        new ClickableListItem("2", policyTitle, new LegalItemAction(scopedCoroutineProvider, viewModel, function1, policyTitle, 1))});
                c.updateRememberedValue(itemsValue);
            }
            List list = (List) itemsValue;
            c.end(false);
            c.startReplaceGroup(-1351197778);
            // The dismiss reference is bound to this view-model instance and is recreated only
            // when a different instance arrives.
            boolean dismissChanged = c.changedInstance(viewModel);
            Object dismissValue = c.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                BoundFunctionReference dismissReference = new BoundFunctionReference(0, viewModel, LinkViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 26);
                c.updateRememberedValue(dismissReference);
                dismissValue = dismissReference;
            }
            FunctionMember functionMember = (FunctionMember) dismissValue;
            c.end(false);
            Callback dismissAction = (Callback) functionMember;
            c.startReplaceGroup(-1351193522);
            // The confirm callback follows the same rule and also targets onDismissRequest, so
            // pressing close and dismissing the dialog have the same effect.
            boolean confirmChanged = c.changedInstance(viewModel);
            Object confirmValue = c.rememberedValue();
            if (confirmChanged || confirmValue == empty) {
                BoundFunctionReference confirmReference = new BoundFunctionReference(0, viewModel, LinkViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 27);
                c.updateRememberedValue(confirmReference);
                confirmValue = confirmReference;
            }
            FunctionMember functionMember2 = (FunctionMember) confirmValue;
            c.end(false);
            AlertDialog.show(dismissAction, title, list, null, closeLabel, (Callback) functionMember2, false, false, c, 0, 200);
        } else {
            // On the skipped path the caller's view model is used, so the restart lambda still
            // receives a value.
            c.skipToGroupEnd();
            viewModel = linkViewModel;
        }
        // The restart scope is null when this group has nothing to restart. Otherwise it stores a
        // ScreenLambda holding function1, the resolved view model, i and 16.
        RestartScope restartScope = c.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ScreenLambda(function1, viewModel, i, 16);
        }
    }

    /**
     * Fast path: once the cache holds a value, the method returns it without locking.
     */
    public static String getAnonymousDeviceId(Context context) {
        if (DeviceIdCache.get() == null) {
            // The cache is checked a second time under DeviceIdCache.lock(), so concurrent first
            // calls through this method load or generate the value only once.
            synchronized (DeviceIdCache.lock()) {
                if (DeviceIdCache.get() == null) {
                    // The stored value is read from the named preferences file; a missing key
                    // yields null.
                    String string = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("anonymousAppDeviceGUID", null);
                    // The assignment is skipped when ErrorGuard has DeviceIdCache disabled. A
                    // Throwable from the assignment is reported to ErrorGuard rather than thrown.
                    if (!ErrorGuard.disabled.contains(DeviceIdCache.class)) {
                        try {
                            DeviceIdCache.anonymousId = string;
                        } catch (Throwable th) {
                            ErrorGuard.report(th, DeviceIdCache.class);
                        }
                    }
                    if (DeviceIdCache.get() == null) {
                        // The generated value is "XZ" followed by the 36-character form of a
                        // random UUID, 38 characters in all.
                        String generatedId = "XZ" + UUID.randomUUID().toString();
                        if (!ErrorGuard.disabled.contains(DeviceIdCache.class)) {
                            try {
                                DeviceIdCache.anonymousId = generatedId;
                            } catch (Throwable th2) {
                                ErrorGuard.report(th2, DeviceIdCache.class);
                            }
                        }
                        // apply() writes the preferences asynchronously, and the value persisted
                        // is whatever the cache now holds.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("anonymousAppDeviceGUID", DeviceIdCache.get()).apply();
                    }
                }
            }
        }
        // If the guard skipped the assignments the cache is still null here, and the method ends
        // with IllegalStateException.
        String str = DeviceIdCache.get();
        if (str != null) {
            return str;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public abstract void setUpContent(Output output, PendingState pendingState);

    public abstract NodeHandler resolveRoute(String route);
}
