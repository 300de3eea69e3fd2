/*
 * Compose UI for a web payment flow, plus helpers for vector path data. WebPaymentScreen resolves
 * its view model, falling back to the current ViewModelStoreOwner, and collects localization and
 * UI state. It remembers one callback per view-model action and passes them, with the link and the
 * lowercased provider, to WebPaymentContent. WebPaymentContent draws a white full-size Surface.
 * After that, WebPaymentScreen shows the success, error or expiration dialog that the UI state
 * flags ask for. SelectableOption draws one toggleable row, and the path helpers compare, copy,
 * parse and build android Path objects.
 */
package app.core;

import android.graphics.Path;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.webpayment.WebPaymentArgs;

import app.option.SelectableOptionParts;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.option.OptionDescriptionContent;
import app.option.ContentRecompose;
import app.option.SelectionHandler;
import app.option.ToggleContent;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;
import app.webpayment.WebPaymentAction;
import androidx.lifecycle.ViewModelProvider;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.payment.PaymentSuccessDialogKt;
import app.ui.payment.SearchScreen;
import app.ui.payment.PaymentExpireKt;
import app.compat.calls.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ui.components.StateCollector;
import app.ui.StringResolver;
import app.webpayment.WebPaymentViewModel;
import app.webpayment.WebPaymentUiState;
import app.webpayment.NavigateCallback;
import app.compat.calls.Color;
import app.ui.util.SystemBarsKt;
import app.payment.ui.WebPaymentScreenRestart;
import app.webpayment.WebPaymentPageContent;
import app.webpayment.WebPaymentContentRestart;
import app.compat.calls.Surface;
import androidx.core.graphics.PathParser;

public abstract class WebPaymentUtils {
    public static final void SelectableOption(Modifier modifier2, String label, boolean isSelected, String description,
            boolean enabled, Function1 onSelected, Composer composer, int i, int i2) {
        ComposerImpl composerImplG = (ComposerImpl) composer;
        composerImplG.startRestartGroup(1416537179);
        // Each argument owns a 3-bit slot in i and in dirty. When the caller's slot is zero, the
        // argument is compared here: a changed value sets the slot's high bit (4, 32, 256 and so
        // on) and an unchanged one sets its middle bit (2, 16, 128 and so on). For example, an
        // unchanged modifier adds 2.
        int dirty = (i & 6) == 0 ? (composerImplG.changed(modifier2) ? 4 : 2) | i : i;
        // Bit 2 of i2 marks label as omitted. Its slot is then forced to 48, both bits, and no
        // comparison is made.
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            dirty |= composerImplG.changed(label) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImplG.changed(isSelected) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImplG.changed(description) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composerImplG.changed(enabled) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composerImplG.changedInstance(onSelected) ? 131072 : 65536;
        }
        // The mask 74899 keeps bit 0 plus the unchanged bit of each of the six slots (2, 16, 128,
        // 1024, 8192, 65536). The masked value equals 74898 only when all six report unchanged and
        // bit 0 is clear.
        String str;
        // Nothing changed since the last composition: skip the body
        if ((74899 & dirty) == 74898 && composerImplG.getSkipping()) {
            composerImplG.skipToGroupEnd();
            // On a skip, str keeps the passed label, so the restart lambda below receives the same
            // value.
            str = label;
        } else {
            if ((i2 & 2) != 0) {
                // An omitted label falls back to the empty string here, and that empty string
                // reaches both the handler and the restart lambda.
                str = "";
            } else {
                str = label;
            }
            // One of two string resources is chosen by isSelected. A change in that text is one of
            // the triggers for rebuilding the remembered handler below.
            String strI = StringResources_androidKt.stringResource(isSelected ? 2132017972 : 2132017954, composerImplG, 0);
            Function2 composableLambdaB = app.compat.calls.ComposableLambda.rememberComposableLambda(-1147868861, composerImplG,
                    new ToggleContent(isSelected, enabled));
            Function2 composableLambdaB2 = app.compat.calls.ComposableLambda.rememberComposableLambda(-893479454, composerImplG,
                    new OptionDescriptionContent(description, 7));
            composerImplG.startReplaceableGroup(-1271028331);
            // (dirty & 112) isolates label's slot, and 32 means the label was reported changed.
            // Either that or a new strI builds a fresh SelectionHandler; otherwise the remembered
            // one is reused. For a defaulted label the slot holds 48, so only strI can trigger a
            // rebuild.
            boolean z = (dirty & 112) == 32 | composerImplG.changed(strI);
            Object objL = composerImplG.rememberedValue();
            if (z || objL == Composer.Companion.getEmpty()) {
                objL = new SelectionHandler(str, strI, 0);
                composerImplG.updateRememberedValue(objL);
            }
            Function1 function1 = (Function1) objL;
            composerImplG.endReplaceableGroup();
            // Semantics is attached to the caller's modifier first, and toggleableOption and
            // fillMaxWidth are chained after it in that order.
            Modifier clickable = SemanticsModifierKt.semantics(modifier2, false, function1);
            int callback = 1;
            SelectableOptionParts.OptionLayout(composableLambdaB, composableLambdaB2,
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(SelectableOptionParts.toggleableOption(clickable,
                    isSelected, enabled, callback, onSelected), 1.0f), composerImplG, 54);
        }
        // endRestartGroup returns null when nothing in the group needs to be recomposed on its
        // own. Otherwise the lambda lets Compose re-run this function with the same arguments and
        // flags.
        ScopeUpdateScope scope = composerImplG.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRecompose(modifier2, str, isSelected, description, enabled, onSelected, i, i2));
        }
    }

    /**
     * Bit 0 of i marks a re-run. In that case, with valid defaults, the passed viewModel is used
     * as is; otherwise one is fetched from the current store owner.
     */
    public static final void WebPaymentScreen(WebPaymentViewModel viewModel, Composer composer, int i) {
        ComposerImpl composerImplG = (ComposerImpl) composer;
        composerImplG.startRestartGroup(-1084302496);
        WebPaymentViewModel webPaymentViewModel;
        // ((i | 2) & 3) == 2 holds only when bit 0 of i is clear. For example, i = 0 gives 2 and i
        // = 1 gives 3. With skipping allowed, the whole body is then skipped.
        if (((i | 2) & 3) == 2 && composerImplG.getSkipping()) {
            composerImplG.skipToGroupEnd();
            webPaymentViewModel = viewModel;
        } else {
            composerImplG.startDefaults();
            // Inside the defaults group, a re-run with still-valid defaults keeps the view model
            // that the restart lambda passes back instead of fetching a new one.
            if ((i & 1) != 0 && !composerImplG.getDefaultsInvalid()) {
                composerImplG.skipToGroupEnd();
                webPaymentViewModel = viewModel;
            } else {
                // Default argument: obtain the view model from the current store owner
                composerImplG.startReplaceableGroup(1890788296);
                ViewModelStoreOwner currentViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composerImplG);
                // Without an owner there is no store to hold the view model, so composition fails
                // here with this message.
                if (currentViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory viewModelKeyCreateHiltViewModelFactory = ViewModelKeyFactory
                        .create(currentViewModelStoreOwner, composerImplG);
                composerImplG.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on, and every other owner
                // gets the empty extras.
                CreationExtras defaultViewModelCreationExtras = currentViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) currentViewModelStoreOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel createdViewModel = app.compat.calls.ViewModel.viewModel(WebPaymentViewModel.class,
                        currentViewModelStoreOwner, viewModelKeyCreateHiltViewModelFactory,
                        defaultViewModelCreationExtras, composerImplG);
                composerImplG.endReplaceableGroup();
                composerImplG.endReplaceableGroup();
                webPaymentViewModel = (WebPaymentViewModel) createdViewModel;
            }
            composerImplG.endDefaults();
            // Both flows become Compose State, so a new localization or UI state value recomposes
            // this function.
            State stateCollectState = StateCollector.collectAsState(webPaymentViewModel.localizationRepository.observe(), composerImplG);
            State stateCollectState2 = StateCollector.collectAsState(webPaymentViewModel.rememberBinding(composerImplG), composerImplG);
            StringResolver stringResolver = (StringResolver) stateCollectState.getValue();
            WebPaymentArgs webPaymentArgs = webPaymentViewModel.getWebPaymentArgs();
            String strUrl = webPaymentArgs.getLink();
            // Each of the seven action references gets its own replace group and is rebuilt only
            // when the view model instance changes. Otherwise the same object is passed down each
            // time, which lets WebPaymentContent find its callbacks unchanged.
            composerImplG.startReplaceGroup(1056669766);
            boolean z = composerImplG.changedInstance(webPaymentViewModel);
            Object objL = composerImplG.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            if (z || objL == composerEmpty) {
                objL = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0, 9);
                composerImplG.updateRememberedValue(objL);
            }
            KFunction kFunction = (KFunction) objL;
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056671523);
            boolean z2 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL2 = composerImplG.rememberedValue();
            if (z2 || objL2 == composerEmpty) {
                objL2 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onPaymentClose", "onPaymentClose()V", 0, 10);
                composerImplG.updateRememberedValue(objL2);
            }
            KFunction kFunction2 = (KFunction) objL2;
            composerImplG.endReplaceGroup();
            String paymentProvider = webPaymentArgs.getPaymentProvider();
            // The lowercase form uses the device's default locale and goes only to
            // WebPaymentContent. The three dialogs receive the provider string unmodified.
            String strToLowerCase = paymentProvider.toLowerCase(Locale.getDefault());
            composerImplG.startReplaceGroup(1056676101);
            boolean z3 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL3 = composerImplG.rememberedValue();
            if (z3 || objL3 == composerEmpty) {
                objL3 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onPaymentSuccess", "onPaymentSuccess()V", 0, 11);
                composerImplG.updateRememberedValue(objL3);
            }
            KFunction kFunction3 = (KFunction) objL3;
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056678157);
            boolean z4 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL4 = composerImplG.rememberedValue();
            if (z4 || objL4 == composerEmpty) {
                objL4 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onPaymentSuccessNoDialog", "onPaymentSuccessNoDialog()V", 0, 12);
                composerImplG.updateRememberedValue(objL4);
            }
            KFunction kFunction4 = (KFunction) objL4;
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056680131);
            boolean z5 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL5 = composerImplG.rememberedValue();
            if (z5 || objL5 == composerEmpty) {
                objL5 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onPaymentError", "onPaymentError()V", 0, 13);
                composerImplG.updateRememberedValue(objL5);
            }
            KFunction kFunction5 = (KFunction) objL5;
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056681861);
            boolean z6 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL6 = composerImplG.rememberedValue();
            if (z6 || objL6 == composerEmpty) {
                objL6 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onPaymentExpired", "onPaymentExpired()V", 0, 14);
                composerImplG.updateRememberedValue(objL6);
            }
            KFunction kFunction6 = (KFunction) objL6;
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056683328);
            boolean z7 = composerImplG.changedInstance(webPaymentViewModel);
            Object objL7 = composerImplG.rememberedValue();
            if (z7 || objL7 == composerEmpty) {
                objL7 = new WebPaymentAction(0, webPaymentViewModel, WebPaymentViewModel.class, "onCardSaved", "onCardSaved()V", 0, 15);
                composerImplG.updateRememberedValue(objL7);
            }
            KFunction kFunction7 = (KFunction) objL7;
            composerImplG.endReplaceGroup();
            // Passing 0 as the flags leaves every argument to be compared inside
            // WebPaymentContent.
            WebPaymentContent(stringResolver, strUrl, (Function0) kFunction, (Function0) kFunction2, strToLowerCase,
                    (Function0) kFunction3, (Function0) kFunction4, (Function0) kFunction5, (Function0) kFunction6,
                    (Function0) kFunction7, composerImplG, 0);
            composerImplG.startReplaceGroup(1056684725);
            // The three dialog flags are checked one after another in separate groups, so more
            // than one dialog can be shown in the same pass. Each dismiss callback is remembered
            // per view model, like the actions above.
            if (((WebPaymentUiState) stateCollectState2.getValue()).showSuccessDialog) {
                StringResolver stringResolver2 = (StringResolver) stateCollectState.getValue();
                composerImplG.startReplaceGroup(1056691498);
                boolean z8 = composerImplG.changedInstance(webPaymentViewModel);
                Object objL8 = composerImplG.rememberedValue();
                if (z8 || objL8 == composerEmpty) {
                    objL8 = new NavigateCallback(webPaymentViewModel, 0);
                    composerImplG.updateRememberedValue(objL8);
                }
                Function0 onDismiss = (Function0) objL8;
                composerImplG.endReplaceGroup();
                PaymentSuccessDialogKt.showPaymentSuccess(stringResolver2, paymentProvider, onDismiss, composerImplG, 0);
            }
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056694469);
            if (((WebPaymentUiState) stateCollectState2.getValue()).showErrorDialog) {
                StringResolver stringResolver3 = (StringResolver) stateCollectState.getValue();
                composerImplG.startReplaceGroup(1056700963);
                boolean z9 = composerImplG.changedInstance(webPaymentViewModel);
                Object objL9 = composerImplG.rememberedValue();
                if (z9 || objL9 == composerEmpty) {
                    objL9 = new NavigateCallback(webPaymentViewModel, 1);
                    composerImplG.updateRememberedValue(objL9);
                }
                Function0 onDismiss = (Function0) objL9;
                composerImplG.endReplaceGroup();
                SearchScreen.PaymentErrorDialog(stringResolver3, paymentProvider, onDismiss, composerImplG, 0);
            }
            composerImplG.endReplaceGroup();
            composerImplG.startReplaceGroup(1056703723);
            if (((WebPaymentUiState) stateCollectState2.getValue()).showExpirationDialog) {
                StringResolver stringResolver4 = (StringResolver) stateCollectState.getValue();
                composerImplG.startReplaceGroup(1056710341);
                boolean z10 = composerImplG.changedInstance(webPaymentViewModel);
                Object objL10 = composerImplG.rememberedValue();
                if (z10 || objL10 == composerEmpty) {
                    objL10 = new NavigateCallback(webPaymentViewModel, 2);
                    composerImplG.updateRememberedValue(objL10);
                }
                Function0 onDismiss = (Function0) objL10;
                composerImplG.endReplaceGroup();
                PaymentExpireKt.PaymentExpireDialog(stringResolver4, paymentProvider, onDismiss, composerImplG, 0);
            }
            composerImplG.endReplaceGroup();
            // Both system bars are set to white, matching the white Surface drawn by
            // WebPaymentContent.
            SystemBarsKt.StatusBarEffect(Color.getWhite(), true, null, composerImplG, 54, 4);
            SystemBarsKt.NavigationBarEffect(Color.getWhite(), true, false, null, composerImplG, 54, 12);
        }
        ScopeUpdateScope scope = composerImplG.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WebPaymentScreenRestart(i, 23, webPaymentViewModel));
        }
    }

    public static final void WebPaymentContent(StringResolver stringResolver, String url, Function0 onBackButtonClick,
            Function0 onPaymentClose, String paymentProvider, Function0 onPaymentSuccess,
            Function0 onPaymentSuccessNoDialog, Function0 onPaymentError, Function0 onPaymentExpired,
            Function0 onCardSaved, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The caller's bits in i are ORed in unchecked, so every argument is compared on each
        // call. The mask 0x12492493 is 306783378 plus bit 0, and 306783378 is the sum of 2·8^k for
        // k = 0..9, the unchanged bit of each of the ten slots. The test therefore passes only
        // when all ten arguments report unchanged and bit 0 is clear.
        composerImpl.startRestartGroup(345644090);
        // Skip when no argument changed since the last composition
        if (((i | (composerImpl.changedInstance(stringResolver) ? 4 : 2) | (composerImpl.changed(url) ? 32 : 16)
                | (composerImpl.changedInstance(onBackButtonClick) ? 256 : 128)
                | (composerImpl.changedInstance(onPaymentClose) ? 2048 : 1024)
                | (composerImpl.changed(paymentProvider) ? 16384 : 8192)
                | (composerImpl.changedInstance(onPaymentSuccess) ? 131072 : 65536)
                | (composerImpl.changedInstance(onPaymentSuccessNoDialog) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onPaymentError) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPaymentExpired) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onCardSaved) ? 536870912 : 268435456)) & 0x12492493) == 306783378
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long background = Color.getWhite();
            // A white Surface fills the available size. Its content lambda is remembered under a
            // fixed key and receives all ten arguments, in WebPaymentPageContent's own order
            // rather than this method's.
            Surface.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, background, 0L, 0.0F, 0.0F, null,
                    app.compat.calls.ComposableLambda.rememberComposableLambda(-1255900545, composerImpl,
                            new WebPaymentPageContent(stringResolver, onBackButtonClick, url, paymentProvider,
                                    onPaymentSuccessNoDialog, onPaymentSuccess, onPaymentError, onPaymentExpired,
                                    onPaymentClose, onCardSaved)),
                    composerImpl, 12583302, 122);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps every argument and the original flags, so a scoped
            // recomposition re-runs this function with the same inputs.
            scope.updateScope(new WebPaymentContentRestart(stringResolver, url, onBackButtonClick, onPaymentClose, paymentProvider,
                    onPaymentSuccess, onPaymentSuccessNoDialog, onPaymentError, onPaymentExpired, onCardSaved, i));
        }
    }

    /**
     * Compares structure only: both arrays must be non-null and of the same length, and at each
     * position the nodes must have the same type and the same number of parameters. Parameter
     * values are never compared, so two move nodes with two parameters each match whatever their
     * coordinates. Any null array gives false, even when both are null.
     */
    public static boolean pathsEqual(PathParser.PathDataNode[] pathDataNodes, PathParser.PathDataNode[] pathDataNodes2) {
        if (pathDataNodes != null && pathDataNodes2 != null) {
            if (pathDataNodes.length != pathDataNodes2.length) {
                return false;
            }
            for (int i = 0; i < pathDataNodes.length; i++) {
                if (pathDataNodes[i].getType() != pathDataNodes2[i].getType() || pathDataNodes[i].getParams().length != pathDataNodes2[i].getParams().length) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new array of length i holding the first min(i, fArr.length) values, padded with
     * zeros. For example, [1, 2, 3] with i = 5 gives [1, 2, 3, 0, 0], and with i = 2 gives [1, 2].
     * A negative i throws IllegalArgumentException before the source array is touched.
     */
    public static float[] copyFloats(float[] fArr, int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        int length = fArr.length;
        if (length >= 0) {
            int iMin = Math.min(i, length);
            float[] fArr2 = new float[i];
            System.arraycopy(fArr, 0, fArr2, 0, iMin);
            return fArr2;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public static PathParser.PathDataNode[] parsePathData(String pathData) {
        // androidx.core's PathParser.createNodesFromPathData; its node constructor is package-private.
        return PathParser.createNodesFromPathData(pathData);
    }

    /**
     * Parsing happens before the try, so only failures while replaying the nodes into the Path are
     * wrapped with the offending string. Errors from parsing itself propagate unwrapped.
     */
    public static Path createPath(String str) {
        Path path = new Path();
        PathParser.PathDataNode[] nodes = parsePathData(str);
        try {
            PathParser.PathDataNode.nodesToPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            // The cause is kept, and the message names the path data that failed, for example
            // "Error in parsing M0,0L10,10".
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    public static PathParser.PathDataNode[] deepCopyNodes(PathParser.PathDataNode[] nodes) {
        // androidx.core's PathParser.deepCopyNodes; its node constructor is package-private.
        return PathParser.deepCopyNodes(nodes);
    }
}
