/*
 * Compose functions that show an API error dialog, wrap content without ripples, and build a
 * navigation target for the phone confirmation screen. showCloseButton resolves an
 * ApiErrorViewModel, remembers its dialog arguments, collects its string resolver and hands them,
 * with a remembered action handler, to ApiErrorDialog. ApiErrorDialog turns the arguments into
 * button, title and message texts, icon data and click callbacks, caching each in remembered slots
 * keyed on its inputs, and passes them to AlertDialog. Each composable registers a restart object
 * on its scope so it can be recomposed with the same arguments. buildNavDestination works outside
 * composition and encodes arguments into a route string.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import app.apierror.ApiErrorViewModel;
import app.apierror.ApiErrorActionHandler;
import tormevan.core.data.DialogIcon;
import app.apierror.ApiErrorDialogRestart;
import app.navigation.NavigateTo;
import app.apierror.ApiErrorButtonClick;
import app.ui.components.AlertDialog;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.components.StateCollector;
import app.apierror.ApiErrorScreenRestart;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import app.task.ComposeGroups;
import com.squareup.moshi.Moshi;
import androidx.compose.material3.RippleKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.navigation.NavOptions;
import androidx.compose.runtime.SnapshotMutationPolicy;
import app.compat.calls.LocalViewModelStoreOwner;
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs;
import tormevan.core.data.DialogIcon.EmojiDialogIcon;
import tormevan.core.data.DialogIcon.ResDialogIcon;
import tormevan.core.data.DialogIcon.UrlDialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import app.ui.StringResolver;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnit;

public abstract class PhoneConfirmationScreens {
    public static final void showCloseButton(ApiErrorViewModel viewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(880440028);
        // The low bits of changed mark which parameters are known to be unchanged; the constant
        // key is checked through the composer, and the view-model bit is always set as if
        // unchanged, so skipping depends on the key and the caller's flags.
        int dirty = (composerImpl.changed("close.button") ? 4 : 2) | changed | 0x10;
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer's defaults are still valid, the passed
            // view model is kept; otherwise one is fetched from the current ViewModelStoreOwner,
            // which must exist or an IllegalStateException is thrown.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners with a default factory contribute their own creation extras, and any
                // other owner gets the empty set.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(ApiErrorViewModel.class, owner,
                        factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                viewModel = (ApiErrorViewModel) created;
            }
            // Clears the view-model bits so that only the constant key's flags are forwarded
            // below.
            int dirtyWithoutViewModel = dirty & ~0x70;
            composerImpl.endDefaults();
            DialogArgs currentArgs = viewModel.getDialogArgs();
            composerImpl.startReplaceGroup(-1611954058);
            boolean argsChanged = composerImpl.changed(currentArgs);
            Object rememberedArgs = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The args are re-read only when the view model reports a different DialogArgs than
            // last time, so the dialog keeps one stable instance across recompositions.
            if (argsChanged || rememberedArgs == empty) {
                rememberedArgs = viewModel.getDialogArgs();
                composerImpl.updateRememberedValue(rememberedArgs);
            }
            DialogArgs dialogArgs = (DialogArgs) rememberedArgs;
            composerImpl.endReplaceGroup();
            StringResolver resolver = (StringResolver) StateCollector.collectAsState(
                    viewModel.getStrings(), composerImpl).getValue();
            composerImpl.startReplaceGroup(-1611944315);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object rememberedAction = composerImpl.rememberedValue();
            // A new handler is built only when the view model instance changes, giving
            // ApiErrorDialog the same callback otherwise.
            if (viewModelChanged || rememberedAction == empty) {
                rememberedAction = new ApiErrorActionHandler(20, viewModel);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            Function1 onAction = (Function1) rememberedAction;
            composerImpl.endReplaceGroup();
            // The shift moves the key's change flags from the first parameter slot into
            // ApiErrorDialog's fourth slot, where its close key is read.
            ApiErrorDialog(dialogArgs, resolver, onAction, "close.button", composerImpl,
                    dirtyWithoutViewModel << 9 & 0x1c00, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object re-invokes this function with the original flags and the view
            // model resolved during this pass.
            scope.updateScope(new ApiErrorScreenRestart(changed, 13, viewModel));
        }
    }

    public static final void ApiErrorDialog(DialogArgs args, StringResolver resolver, Function1 onAction, String closeKey,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1257259871);
        int dirty;
        // Each parameter gets its change bits from the composer only when the caller did not
        // already mark them.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(resolver) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        // With bit 8 of defaults set, the close key is treated as unchanged here and is replaced
        // by "close" once the body runs.
        int closeKeyDefault = defaults & 8;
        String closeLabelKey;
        if (closeKeyDefault != 0) {
            dirty |= 0xc00;
            closeLabelKey = closeKey;
        } else if ((changed & 0xc00) == 0) {
            closeLabelKey = closeKey;
            dirty |= composerImpl.changed(closeKey) ? 2048 : 1024;
        } else {
            closeLabelKey = closeKey;
        }
        // The body is skipped only when none of the four parameters is marked changed and the
        // composer allows skipping.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (closeKeyDefault != 0) {
                closeLabelKey = "close";
            }
            composerImpl.startReplaceGroup(-672481363);
            boolean confirmChanged = composerImpl.changed(args) | composerImpl.changed(resolver);
            Object confirmValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            String title = args.getTitle();
            // The confirm text takes the literal button text, then the resolved button text key,
            // then the resolved close key when a literal title is present or "alert.ok" otherwise.
            // Only the literal title counts, so args with only a title key and no button text
            // resolve "alert.ok".
            if (confirmChanged || confirmValue == empty) {
                String text = args.getButtonText();
                if (text == null) {
                    String textKey = args.getButtonTextKey();
                    if (textKey != null) {
                        text = resolver.resolve(textKey);
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = resolver.resolve(title != null ? closeLabelKey : "alert.ok");
                    }
                }
                confirmValue = text;
                composerImpl.updateRememberedValue(confirmValue);
            }
            String confirmText = (String) confirmValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-672469911);
            boolean titleChanged = composerImpl.changed(args) | composerImpl.changed(resolver);
            Object titleValue = composerImpl.rememberedValue();
            // The title comes from the literal title, else the resolved title key, else null, and
            // like the other texts it is recomputed whenever the args or the resolver change.
            if (titleChanged || titleValue == empty) {
                if (title == null) {
                    String titleKey = args.getTitleKey();
                    if (titleKey != null) {
                        titleValue = resolver.resolve(titleKey);
                    } else {
                        titleValue = null;
                    }
                } else {
                    titleValue = title;
                }
                composerImpl.updateRememberedValue(titleValue);
            }
            String titleText = (String) titleValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-672465459);
            boolean messageChanged = composerImpl.changed(args) | composerImpl.changed(resolver);
            Object messageValue = composerImpl.rememberedValue();
            // The message follows the same order as the title: literal text first, then the
            // resolved key, else null.
            if (messageChanged || messageValue == empty) {
                String message = args.getMessage();
                if (message == null) {
                    String messageKey = args.getMessageKey();
                    if (messageKey == null) {
                        messageValue = null;
                    } else {
                        message = resolver.resolve(messageKey);
                        messageValue = message;
                    }
                } else {
                    messageValue = message;
                }
                composerImpl.updateRememberedValue(messageValue);
            }
            String messageText = (String) messageValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-672460668);
            boolean secondaryChanged = composerImpl.changed(args) | composerImpl.changed(resolver);
            Object secondaryValue = composerImpl.rememberedValue();
            // The secondary button has no literal text, so its text is null unless a key is
            // present, in which case the key is resolved.
            if (secondaryChanged || secondaryValue == empty) {
                String secondaryKey = args.getSecondaryButtonKey();
                if (secondaryKey != null) {
                    secondaryValue = resolver.resolve(secondaryKey);
                } else {
                    secondaryValue = null;
                }
                composerImpl.updateRememberedValue(secondaryValue);
            }
            String secondaryText = (String) secondaryValue;
            Object emojiSizeValue = ComposeGroups.nextRememberedValue(-672456232, composerImpl, false);
            // These three states are remembered without keys, so they are created once for their
            // slot and start as null; the icon branch below writes into them on each pass.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (emojiSizeValue == empty) {
                emojiSizeValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(emojiSizeValue);
            }
            MutableState emojiSizeState = (MutableState) emojiSizeValue;
            Object iconWidthValue = ComposeGroups.nextRememberedValue(-672454280, composerImpl, false);
            if (iconWidthValue == empty) {
                iconWidthValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(iconWidthValue);
            }
            MutableState iconWidthState = (MutableState) iconWidthValue;
            Object iconHeightValue = ComposeGroups.nextRememberedValue(-672452296, composerImpl, false);
            if (iconHeightValue == empty) {
                iconHeightValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(iconHeightValue);
            }
            MutableState iconHeightState = (MutableState) iconHeightValue;
            composerImpl.endReplaceGroup();
            // URL and resource icons fill the width and height, emoji icons fill the size, and the
            // source becomes the URL, the resource id or the emoji itself.
            DialogIcon icon = args.getIcon();
            Object iconSource;
            if (icon instanceof UrlDialogIcon) {
                UrlDialogIcon urlIcon = (UrlDialogIcon) icon;
                iconWidthState.setValue(urlIcon.getWidth());
                iconHeightState.setValue(urlIcon.getHeight());
                iconSource = urlIcon.getUrl();
            } else if (icon instanceof EmojiDialogIcon) {
                EmojiDialogIcon emojiIcon = (EmojiDialogIcon) icon;
                emojiSizeState.setValue(emojiIcon.getSize());
                iconSource = emojiIcon.getEmoji();
            } else if (icon instanceof ResDialogIcon) {
                ResDialogIcon resIcon = (ResDialogIcon) icon;
                iconWidthState.setValue(resIcon.getWidth());
                iconHeightState.setValue(resIcon.getHeight());
                iconSource = resIcon.getResId();
            } else {
                // Default emoji: warning when a title is present, exclamation mark otherwise
                iconSource = args.getShowDefaultIcon() ? title != null ? "\u26a0\ufe0f" : "\u2757" : null;
            }
            Integer emojiSize = (Integer) emojiSizeState.getValue();
            TextUnit emojiTextSize;
            // An emoji size of 24 becomes 24 sp, while a missing size leaves the text size null.
            if (emojiSize != null) {
                int intValue = emojiSize;
                long size = TextUnitKt.getSp(intValue);
                emojiTextSize = app.compat.calls.TextUnit.box(size);
            } else {
                emojiTextSize = null;
            }
            Integer iconWidth = (Integer) iconWidthState.getValue();
            Integer iconHeight = (Integer) iconHeightState.getValue();
            composerImpl.startReplaceGroup(-672449579);
            // This is true only when onAction's bits mark it as changed, in which case all three
            // click callbacks below are rebuilt around the new function.
            boolean actionChanged = (dirty & 0x380) == 256;
            Object dismissValue = composerImpl.rememberedValue();
            if (actionChanged || dismissValue == empty) {
                dismissValue = new ApiErrorButtonClick(onAction, 4);
                composerImpl.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-672404555);
            Object secondaryClickValue = composerImpl.rememberedValue();
            if (actionChanged || secondaryClickValue == empty) {
                secondaryClickValue = new ApiErrorButtonClick(onAction, 5);
                composerImpl.updateRememberedValue(secondaryClickValue);
            }
            Function0 onSecondaryClick = (Function0) secondaryClickValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-672414283);
            Object confirmClickValue = composerImpl.rememberedValue();
            if (actionChanged || confirmClickValue == empty) {
                confirmClickValue = new ApiErrorButtonClick(onAction, 6);
                composerImpl.updateRememberedValue(confirmClickValue);
            }
            Function0 onConfirmClick = (Function0) confirmClickValue;
            composerImpl.endReplaceGroup();
            boolean cancelable = args.getCancelable();
            // The same cancelable flag fills two argument positions of AlertDialog.show.
            AlertDialog.show(onDismiss, iconSource, emojiTextSize, titleText, 0L, messageText, 0L, null, secondaryText,
                    onSecondaryClick, confirmText, onConfirmClick, 0L, false, false, iconWidth, iconHeight, cancelable,
                    cancelable, null, null, 0L, null, composerImpl, 0, 0, 0, 7893200);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart captures the close key after any default substitution, together with the
            // original changed and defaults flags.
            scope.updateScope(new ApiErrorDialogRestart(args, resolver, onAction, closeLabelKey, changed, defaults));
        }
    }

    public static final void ThemedContainer(Function2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(336063542);
        // Skips when the content lambda is marked unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Provides null as the ripple configuration for everything inside content, which
            // Material 3 reads as having no ripple effect.
            CompositionLocalKt.CompositionLocalProvider(RippleKt.getLocalRippleConfiguration().provides(null), content, composerImpl, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProvidesThemeWrapper(content, changed, 8));
        }
    }

    public static final NavigateTo buildNavDestination(PhoneConfirmationArgs args) {
        try {
            Moshi.Builder settings = new Moshi.Builder();
            // The JSON is escaped in two passes: % becomes %25 before + becomes %2B, so the
            // inserted %2B is not escaped again by the first pass, and URLEncoder then encodes the
            // whole string. For JSON {"p":"+1"} the first pass gives {"p":"%2B1"}, and the route
            // ends in %7B%22p%22%3A%22%252B1%22%7D.
            String route = StringsKt.replace("phoneConfirmationRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringsKt.replace(StringsKt.replace(
                            settings.build().adapter(PhoneConfirmationArgs.class).toJson(args), "%",
                            "%25", false), "+", "%2B", false), "utf-8"), false);
            NavOptions.Builder builder = new NavOptions.Builder();
            // A single-top launch avoids stacking a second copy when this destination is already
            // on top, and saved state is not restored.
            builder.setLaunchSingleTop(true);
            builder.setRestoreState(false);
            builder.setPopUpTo(-1, false, false);
            NavOptions options = builder.build();
            return new NavigateTo(route, options, null);
        } catch (Throwable thrown) {
            // URLEncoder.encode with a charset name declares a checked
            // UnsupportedEncodingException, and any throwable is rethrown through sneakyThrow
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable propagates as it
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
