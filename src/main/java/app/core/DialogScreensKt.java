/*
 * Compose UI for two dialogs' content. showAffirmDialog renders a localized string through
 * Html.Html, embedding a drawable for the "affirm" tag and styling it with the theme's subtitle
 * color and H6 typography. DocumentRequiredAlert resolves an IdVerificationRequiredViewModel,
 * collects its label resolver and loading flag as state, and shows an AlertDialog whose dismiss,
 * close and confirm callbacks are remembered per view model. Both functions wrap their body in a
 * restart group and register a restart lambda with their own arguments, so the composer can re-run
 * them alone.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;

import app.conversation.ui.RestartLambda;
import app.paging.ActionDispatcher;
import app.core.DocumentRequiredAlertRestart;
import app.ui.components.AlertDialog;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.components.StateCollector;
import app.ui.payment.AndroidUtils;
import app.compat.calls.Html;
import app.ui.payment.ViewModelKeyFactory;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.util.SystemBarsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.viewmodel.CreationExtras;
import idverification.IdVerificationRequiredViewModel;
import app.ui.StringResolver;
import kotlin.jvm.functions.Function0;
import com.stripe.android.uicore.text.EmbeddableImage;
import com.stripe.android.uicore.StripeColors;
import com.stripe.android.uicore.StripeThemeKt;
import androidx.lifecycle.ViewModelProvider;

public abstract class DialogScreensKt {
    /**
     * The Modifier parameter is named text; it is passed as the second argument of Html.Html, not
     * as the displayed string.
     */
    public static final void showAffirmDialog(final androidx.compose.ui.Modifier text, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1603052936);
        // The low two bits record whether text changed since the last composition: 4 when it did,
        // 2 when it did not, ORed with the caller's flags.
        int n = (composerImpl.changed(text) ? 4 : 2) | flags;
        // Skips only when text is reported unchanged and the composer is skipping; for example
        // flags 0 and an unchanged modifier give n = 2, and (2 & 3) == 2.
        if ((n & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // n << 3 & 112 moves text's change bits into the slot of Html.Html's second parameter;
            // n = 4 becomes 32.
            Html.Html(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018072, composerImpl, 0), text, Collections.singletonMap("affirm", new EmbeddableImage.Drawable(2131231921, 2132018256, null)), app.compat.calls.StripeColors.getSubtitle((StripeColors) composerImpl.consume(StripeThemeKt.getLocalColors())), ((androidx.compose.material.Typography) composerImpl.consume(androidx.compose.material.TypographyKt.getLocalTypography())).getH6(), false, null, 0, null, composerImpl, n << 3 & 112, 480);
        }
        // A non-null scope means this group can be recomposed on its own, so the lambda re-invokes
        // the function with the same text and flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(text, flags, 0));
        }
    }

    public static final void DocumentRequiredAlert(final IdVerificationRequiredViewModel viewModel, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-881083745);
        IdVerificationRequiredViewModel model;
        // (flags | 2) & 3 equals 2 exactly when bit 0 of flags is clear: flags 0 gives 2 and may
        // skip, flags 1 gives 3 and always runs the body; the viewModel argument itself is never
        // compared.
        if (((flags | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            model = viewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 of flags is clear or the defaults are invalid, the passed viewModel is
            // replaced by one looked up from the current ViewModelStoreOwner; otherwise the
            // caller's instance is kept.
            if ((flags & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel created = app.compat.calls.ViewModel.viewModel(IdVerificationRequiredViewModel.class, owner, key, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                model = (IdVerificationRequiredViewModel) created;
            } else {
                composerImpl.skipToGroupEnd();
                model = viewModel;
            }
            composerImpl.endDefaults();
            // Each labels.getValue() read below ties the resolved strings to the latest value of
            // the observed flow, so a new resolver recomposes the dialog text.
            androidx.compose.runtime.State labels = StateCollector.collectAsState(model.getNavController().observe(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) labels.getValue(), "alert.document.required.title", composerImpl);
            String message = SystemBarsKt.resolveString((StringResolver) labels.getValue(), "alert.document.required.description", composerImpl);
            String confirmButton = SystemBarsKt.resolveString((StringResolver) labels.getValue(), "alert.document.required.confirm", composerImpl);
            String closeLabel = SystemBarsKt.resolveString((StringResolver) labels.getValue(), "close.button", composerImpl);
            androidx.compose.runtime.State isLoading = StateCollector.collectAsState(model.isLoadingFlow(), composerImpl);
            // The activity is captured by the confirm callback and is part of its remember key.
            Activity activity = AndroidUtils.findActivity((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            composerImpl.startReplaceGroup(-1182729309);
            Object rememberedIcon = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The icon is computed once and reused on later compositions; SDK 32 and above gets
            // one escaped character string, older versions another.
            if (rememberedIcon == empty) {
                model.getAnalytics().getClass();
                if (Build.VERSION.SDK_INT >= 32) {
                    rememberedIcon = "\uD83E\uDEAA";
                } else {
                    rememberedIcon = "\uD83D\uDD16";
                }
                composerImpl.updateRememberedValue(rememberedIcon);
            }
            String icon = (String) rememberedIcon;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1182725982);
            // Rebuilding the callback when the model instance changes keeps it from invoking a
            // stale view model.
            boolean dismissChanged = composerImpl.changedInstance(model);
            Object rememberedDismiss = composerImpl.rememberedValue();
            if (dismissChanged || rememberedDismiss == empty) {
                ActionDispatcher dismissReference = new ActionDispatcher(0, model, IdVerificationRequiredViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composerImpl.updateRememberedValue(dismissReference);
                rememberedDismiss = dismissReference;
            }
            kotlin.reflect.KFunction dismissFunction = (kotlin.reflect.KFunction) rememberedDismiss;
            composerImpl.endReplaceGroup();
            boolean loading = (Boolean) isLoading.getValue();
            composerImpl.startReplaceGroup(-1182714174);
            boolean closeChanged = composerImpl.changedInstance(model);
            Object rememberedClose = composerImpl.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new ActionDispatcher(0, model, IdVerificationRequiredViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 19);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            kotlin.reflect.KFunction closeFunction = (kotlin.reflect.KFunction) rememberedClose;
            composerImpl.endReplaceGroup();
            // onDismiss and onClose are both bound to the same onDismissRequest method, so
            // dismissing the dialog and pressing close behave alike.
            Function0 onDismiss = (Function0) dismissFunction;
            Function0 onClose = (Function0) closeFunction;
            composerImpl.startReplaceGroup(-1182720376);
            // The non-short-circuit | makes both changedInstance checks run and record their
            // values on every composition.
            boolean confirmChanged = composerImpl.changedInstance(model) | composerImpl.changedInstance(activity);
            Object rememberedConfirm = composerImpl.rememberedValue();
            if (confirmChanged || rememberedConfirm == empty) {
                rememberedConfirm = new DocumentRequiredConfirm(15, model, activity);
                composerImpl.updateRememberedValue(rememberedConfirm);
            }
            Function0 onConfirm = (Function0) rememberedConfirm;
            composerImpl.endReplaceGroup();
            // The dialog receives the remembered icon, the title, the message, the close label
            // with onClose, the confirm label with onConfirm, and the current loading flag.
            AlertDialog.show(onDismiss, icon, null, title, 0L, message, 0L, null, closeLabel, onClose, confirmButton, onConfirm, 0L, loading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the model resolved in this pass, which may differ from
            // the one the caller passed.
            scope.updateScope(new DocumentRequiredAlertRestart(flags, 15, model));
        }
    }

    public static void loadDefaultBoundingBox() {
        // Only reads the shared instance; the value is not used.
        Rect defaultBox = Rect.Companion.getZero();
    }
}
