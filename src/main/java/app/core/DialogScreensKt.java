package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;

import app.conversation.ui.RestartLambda;
import app.paging.ActionDispatcher;
import app.payment.ui.DispatchLambda;
import app.ui.components.AlertDialog;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.payment.AndroidUtils;
import app.ui.payment.RichTextKt;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.sheet.BoundingBox;
import app.ui.sheet.BoundingBoxes;
import app.ui.util.SystemBarsKt;
import D0.Composer;
import D0.ComposerImpl;
import V2.CreationExtras;
import idverification.IdVerificationRequiredViewModel;
import localization.StringResolver;
import kotlin.jvm.functions.Function0;
import richtext.InlineIcon;
import theme.AppColors;
import theme.AppThemeLocals;
import viewmodel.ViewModelKey;

public abstract class DialogScreensKt {
    /**
     * Draws the rich-text line with an inline icon bound to the "affirm" key; the low two bits of
     * flags carry whether the text argument changed.
     */
    public static final void showAffirmDialog(final P0.q_2 text, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1603052936);
        // Bit value 4 means the text differs from the last composition, 2 means unchanged; flags
        // from the caller are OR-ed in.
        int n = (composerImpl.f(text) ? 4 : 2) | flags;
        // When text is unchanged and the composer allows skipping, the whole body is skipped.
        if ((n & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
        } else {
            RichTextKt.RichText(androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018072), text, Collections.singletonMap("affirm", new InlineIcon(2131231921, 2132018256, null)), ((AppColors) composerImpl.k(AppThemeLocals.LocalColors)).textColor, ((u0.Q1_2) composerImpl.k(u0.R1_2.b)).f, false, null, 0, null, composerImpl, n << 3 & 112, 480);
        }
        // The restart scope re-invokes this function with the same text and flags when it is
        // invalidated.
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RestartLambda(text, flags, 0);
        }
    }

    /**
     * Shows the document-required alert, resolving the view model from the current store owner
     * unless the caller supplied one.
     */
    public static final void DocumentRequiredAlert(final IdVerificationRequiredViewModel viewModel, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-881083745);
        IdVerificationRequiredViewModel model;
        // Bit 2 is forced on here, so skipping depends only on whether the composer allows it.
        if (((flags | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            model = viewModel;
        } else {
            composerImpl.R();
            // A default view model is fetched when the caller's default bit is clear or the
            // composer is in its defaults phase.
            if ((flags & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                androidx.lifecycle.B0_2 owner = W2.b.a(composerImpl);
                // Composition fails outright without a store owner; there is no fallback view
                // model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey key = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners that expose default creation extras pass them on; others get the shared
                // empty extras.
                CreationExtras extras = owner instanceof androidx.lifecycle.r_2 ? ((androidx.lifecycle.r_2) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.w0 created = BitmapViewModelKt.getViewModel(IdVerificationRequiredViewModel.class, owner, key, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                model = (IdVerificationRequiredViewModel) created;
            } else {
                composerImpl.P();
                model = viewModel;
            }
            composerImpl.q();
            // All four labels read the same collected string state, so a change in strings
            // recomposes every label together.
            D0.c1_2 labels = StateCollector.collect(model.navController.strings(), composerImpl);
            String title = SystemBarsKt.localized((StringResolver) labels.getValue(), "alert.document.required.title", composerImpl);
            String message = SystemBarsKt.localized((StringResolver) labels.getValue(), "alert.document.required.description", composerImpl);
            String confirmButton = SystemBarsKt.localized((StringResolver) labels.getValue(), "alert.document.required.confirm", composerImpl);
            String closeLabel = SystemBarsKt.localized((StringResolver) labels.getValue(), "close.button", composerImpl);
            D0.c1_2 isLoading = StateCollector.collect(model.isLoadingFlow, composerImpl);
            Activity activity = AndroidUtils.findActivity((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
            composerImpl.V(-1182729309);
            // The icon is computed only on the first composition and then kept in the slot table.
            Object rememberedIcon = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            if (rememberedIcon == empty) {
                model.analytics.getClass();
                // Devices at API 32 or above get one emoji, older devices get the other.
                if (Build.VERSION.SDK_INT >= 32) {
                    rememberedIcon = "\uD83E\uDEAA";
                } else {
                    rememberedIcon = "\uD83D\uDD16";
                }
                composerImpl.f0(rememberedIcon);
            }
            String icon = (String) rememberedIcon;
            composerImpl.p(false);
            composerImpl.V(-1182725982);
            // The dismiss handler is rebuilt only when the model instance changes.
            boolean dismissChanged = composerImpl.h(model);
            Object rememberedDismiss = composerImpl.L();
            if (dismissChanged || rememberedDismiss == empty) {
                ActionDispatcher dismissReference = new ActionDispatcher(0, model, IdVerificationRequiredViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composerImpl.f0(dismissReference);
                rememberedDismiss = dismissReference;
            }
            wh.e_2 dismissFunction = (wh.e_2) rememberedDismiss;
            composerImpl.p(false);
            boolean loading = (Boolean) isLoading.getValue();
            composerImpl.V(-1182714174);
            boolean closeChanged = composerImpl.h(model);
            Object rememberedClose = composerImpl.L();
            // Close uses a separate remembered handler that also routes to onDismissRequest.
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new ActionDispatcher(0, model, IdVerificationRequiredViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 19);
                composerImpl.f0(rememberedClose);
            }
            wh.e_2 closeFunction = (wh.e_2) rememberedClose;
            composerImpl.p(false);
            Function0 onDismiss = (Function0) dismissFunction;
            Function0 onClose = (Function0) closeFunction;
            composerImpl.V(-1182720376);
            // Confirm must be rebuilt when either the model or the activity changes, since it
            // captures both.
            boolean confirmChanged = composerImpl.h(model) | composerImpl.h(activity);
            Object rememberedConfirm = composerImpl.L();
            if (confirmChanged || rememberedConfirm == empty) {
                rememberedConfirm = new io.intercom.android.sdk.m5.home.ui.c_2(15, model, activity);
                composerImpl.f0(rememberedConfirm);
            }
            Function0 onConfirm = (Function0) rememberedConfirm;
            composerImpl.p(false);
            AlertDialog.show(onDismiss, icon, null, title, 0L, message, 0L, null, closeLabel, onClose, confirmButton, onConfirm, 0L, loading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
        }
        // On restart the same flags and resolved model are reused, so a fetched model is not
        // looked up again.
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new DispatchLambda(flags, 15, model);
        }
    }

    public static void loadDefaultBoundingBox() {
        // Only reads the shared instance; the value is not used.
        BoundingBox defaultBox = BoundingBoxes.DEFAULT;
    }
}
