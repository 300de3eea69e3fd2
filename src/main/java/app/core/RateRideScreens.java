/*
 * Builds the rate-ride screen in Compose. RateRideScreen resolves a LanguageViewModel, collects
 * five of its flows as State and wraps its handlers as remembered function references. It passes
 * all of this to RateRideContent, which draws a full-size white Surface around
 * RateRideContentLambda. Both composables open restart groups and build change-flag ints, so calls
 * with unchanged inputs can be skipped. Each also registers a lambda that re-invokes it on
 * recomposition. The remaining two methods only forward to Canvas and to
 * GetPublicKeyCredentialDomException's createFrom.
 */
package app.core;

import app.auth.sms.RateRideContentLambda;
import app.checkout.PaymentActionAdapter;
import app.continuations.RouteActionFunction;
import app.conversation.ui.ScreenRestartLambda;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.compat.calls.Color;
import app.compat.calls.ComposableLambda;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.Surface;
import app.ui.StringResolver;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.language.ActionDispatcher;
import app.ui.language.LanguageViewModel;
import app.ui.language.WalletViewState;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import tormevan.app.ui.screens.rateride.RateRideArgs;
import tormevan.rider.data.app.RiderSettings;

/**
 * Rate ride screen composables and mapping of credential DOM exception types.
 */
public abstract class RateRideScreens {

    /**
     * Emits the given modifier combined with the draw callback.
     */
    public static final void DrawModifiedContent(Modifier modifier, Function1 behindContent, Composer composer, int n) {
        // Foundation's Canvas: a spacer that draws behindContent behind its modifier.
        CanvasKt.Canvas(modifier, behindContent, composer, n);
    }

    public static final void RateRideScreen(LanguageViewModel viewModel, Function1 onChange, Composer composer, int n) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2116666291);
        // The viewModel slot is always marked 2 without any change check. onChange adds 32 when
        // its instance changed and 16 when it did not.
        int dirty = n | 2 | (composerImpl.changedInstance(onChange) ? 32 : 16);
        LanguageViewModel language;
        // With n = 0 and an unchanged onChange, dirty is 2 | 16 = 18 and 18 & 0x13 = 18, so the
        // body can be skipped. A changed onChange gives 2 | 32 = 34, and 34 & 0x13 = 2 fails the
        // test.
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            language = viewModel;
        } else {
            composerImpl.startDefaults();
            int defaultsDirty;
            // A set bit 0 in n with valid defaults means the defaults block already ran, so that
            // block is skipped and the given viewModel is kept.
            if ((n & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing bits 1 to 3 drops the viewModel slot's flags and leaves the onChange
                // bits for the hand-off to RateRideContent.
                defaultsDirty = dirty & ~0xe;
                language = viewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // With no owner, no view model can be looked up, so composition stops with
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that have a default factory supply their own creation extras; every other
                // owner gets the empty extras.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(LanguageViewModel.class, owner, factory, creationExtras,
                        composerImpl);
                // The two replaceable groups close in reverse order of opening, which keeps the
                // composer's group nesting balanced.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                // From here on, language is used instead of viewModel, including in the restart
                // lambda, so a recomposition reuses the fetched instance.
                language = (LanguageViewModel) created;
                defaultsDirty = dirty & ~0xe;
            }
            composerImpl.endDefaults();
            // Each flow is read as a State, so a new emission from any of the five recomposes this
            // function with fresh values.
            State stringsState = StateCollector.collectAsState(language.stringsSource.observe(), composerImpl);
            State uiState = StateCollector.collectAsState(language.rememberBinding(composerImpl), composerImpl);
            State settingsState = StateCollector.collectAsState(language.settingsSource.getDataStore(), composerImpl);
            State commentState = StateCollector.collectAsState(language.commentFlow, composerImpl);
            State ratingState = StateCollector.collectAsState(language.ratingFlow, composerImpl);
            StringResolver stringResolver = (StringResolver) stringsState.getValue();
            composerImpl.startReplaceGroup(-1171925658);
            boolean changedBack = composerImpl.changedInstance(language);
            // The reference is rebuilt only when language is a different instance or the slot is
            // still empty. Otherwise the same object comes back, so RateRideContent's
            // changedInstance test for this callback sees no change. The invite, rating, comment
            // and submit handlers below follow the same pattern.
            Object onBack = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedBack || onBack == empty) {
                RouteActionFunction backReference = new RouteActionFunction(0, language, LanguageViewModel.class,
                        "onBackButtonClick", "onBackButtonClick()V", 0, 29);
                composerImpl.updateRememberedValue(backReference);
                onBack = backReference;
            }
            composerImpl.endReplaceGroup();
            Function0 onBackClick = (Function0) onBack;
            RiderSettings settings = (RiderSettings) settingsState.getValue();
            // A null settings value yields false; otherwise isReferralEnabled() supplies the value
            // passed as isReportProblemEnabled.
            boolean reportProblemEnabled = settings != null ? settings.isReferralEnabled() : false;
            composerImpl.startReplaceGroup(-1171921591);
            boolean changedInvite = composerImpl.changedInstance(language);
            Object onInvite = composerImpl.rememberedValue();
            if (changedInvite || onInvite == empty) {
                ActionDispatcher inviteReference = new ActionDispatcher(0, language, LanguageViewModel.class,
                        "onInviteFriendsClick", "onInviteFriendsClick()V", 0, 0);
                composerImpl.updateRememberedValue(inviteReference);
                onInvite = inviteReference;
            }
            composerImpl.endReplaceGroup();
            Function0 onInviteFriendsClick = (Function0) onInvite;
            // The rating state is unboxed through Number, so its value reaches RateRideContent as
            // an int.
            int rating = ((Number) ratingState.getValue()).intValue();
            composerImpl.startReplaceGroup(-1171918776);
            boolean changedRating = composerImpl.changedInstance(language);
            Object onRating = composerImpl.rememberedValue();
            if (changedRating || onRating == empty) {
                PaymentActionAdapter ratingReference = new PaymentActionAdapter(1, language, LanguageViewModel.class,
                        "onRatingValueChange", "onRatingValueChange(I)V", 0, 13);
                composerImpl.updateRememberedValue(ratingReference);
                onRating = ratingReference;
            }
            composerImpl.endReplaceGroup();
            Function1 onRatingChange = (Function1) onRating;
            String comment = (String) commentState.getValue();
            composerImpl.startReplaceGroup(-1171915895);
            boolean changedComment = composerImpl.changedInstance(language);
            Object onCommentValue = composerImpl.rememberedValue();
            if (changedComment || onCommentValue == empty) {
                PaymentActionAdapter commentReference = new PaymentActionAdapter(1, language, LanguageViewModel.class,
                        "onCommentValueChange", "onCommentValueChange(Ljava/lang/String;)V", 0, 14);
                composerImpl.updateRememberedValue(commentReference);
                onCommentValue = commentReference;
            }
            composerImpl.endReplaceGroup();
            Function1 onCommentChange = (Function1) onCommentValue;
            composerImpl.startReplaceGroup(-1171913880);
            boolean changedSubmit = composerImpl.changedInstance(language);
            Object onSubmit = composerImpl.rememberedValue();
            if (changedSubmit || onSubmit == empty) {
                onSubmit = new ActionDispatcher(0, language, LanguageViewModel.class, "onSubmitButtonClick",
                        "onSubmitButtonClick()V", 0, 1);
                composerImpl.updateRememberedValue(onSubmit);
            }
            composerImpl.endReplaceGroup();
            Function0 onSubmitClick = (Function0) onSubmit;
            boolean submitEnabled = ((WalletViewState) uiState.getValue()).isSubmitButtonLoading;
            RateRideArgs args = language.args;
            // n1 is 0, so RateRideContent checks every n1 slot itself. n2 carries onChange's
            // flags: an unchanged onChange gives 16, 16 << 3 = 128 and 128 & 0x380 = 128. That
            // value lands in RateRideContent's onChange slot and spares its own
            // changedInstance(onChange) test.
            RateRideScreens.RateRideContent(args, stringResolver, onBackClick, reportProblemEnabled,
                    onInviteFriendsClick, rating, onRatingChange, comment, onCommentChange, onSubmitClick,
                    submitEnabled, args.getDamageReportingEnabled(), onChange, composerImpl, 0, defaultsDirty << 3 & 0x380);
            SystemBarsKt.SystemBarsEffect(Color.getTransparent(), true, false, null, composerImpl, 54);
            SystemBarsKt.PreviewDarkSystemBars(composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the lambda re-runs this screen with the resolved language, onChange and the
        // caller's n.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenRestartLambda(language, onChange, n, 6));
        }
    }

    public static final void RateRideContent(RateRideArgs args, StringResolver stringResolver, Function0 onBackClick,
            boolean isReportProblemEnabled, Function0 onInviteFriendsClick, int rating, Function1 onRatingChange,
            String comment, Function1 onCommentChange, Function0 onSubmitClick, boolean isSubmitEnabled,
            boolean darkMode, Function1 onChange, Composer composer, int n1, int n2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2113743894);
        // Each of the ten n1 parameters gets a three-bit slot. The lower value (2, 16, 128 …
        // 268435456) means unchanged and the doubled value (4, 32, 256 …) means changed. These
        // values are ORed onto n1 whatever n1 already holds.
        int n = n1 | (composerImpl.changed(args) ? 4 : 2) | (composerImpl.changedInstance(stringResolver) ? 32 : 16)
                | (composerImpl.changedInstance(onBackClick) ? 256 : 128) | (composerImpl.changed(isReportProblemEnabled) ? 2048 : 1024)
                | (composerImpl.changedInstance(onInviteFriendsClick) ? 16384 : 8192) | (composerImpl.changed(rating) ? 131072 : 65536)
                | (composerImpl.changedInstance(onRatingChange) ? 1048576 : 524288) | (composerImpl.changed(comment) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onCommentChange) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSubmitClick) ? 536870912 : 268435456);
        int dirty;
        // The last three parameters live in n2 and are compared only when the caller left their
        // slot empty. RateRideScreen fills only the onChange slot (0x180), so isSubmitEnabled and
        // darkMode are always compared on that path.
        if ((n2 & 6) == 0) {
            dirty = n2 | (composerImpl.changed(isSubmitEnabled) ? 4 : 2);
        } else {
            dirty = n2;
        }
        if ((n2 & 0x30) == 0) {
            dirty |= composerImpl.changed(darkMode) ? 32 : 16;
        }
        int dirtyAll = (n2 & 0x180) == 0 ? dirty | (composerImpl.changedInstance(onChange) ? 256 : 128) : dirty;
        // Skips when none of the inputs changed and the composer allows skipping
        if ((n & 0x12492493) == 306783378 && (dirtyAll & 0x93) == 146 && composerImpl.getSkipping()) {
            // The test above passes only when each slot holds its unchanged bit and bit 0 is
            // clear. 306783378 is the sum 2 + 16 + 128 + … + 268435456 of the ten unchanged
            // values, and 146 is 2 + 16 + 128 for the three n2 slots.
            composerImpl.skipToGroupEnd();
        } else {
            long color = Color.getWhite();
            // The Surface fills the available size in white and draws RateRideContentLambda, which
            // receives every one of this method's inputs except n1 and n2.
            Surface.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, color, 0L, 0.0F, 0.0F, null,
                    ComposableLambda.rememberComposableLambda(-757200145, composerImpl,
                    new RateRideContentLambda(stringResolver, onBackClick, args, isReportProblemEnabled, comment,
                            onCommentChange, rating, onSubmitClick, isSubmitEnabled, darkMode, onChange,
                            onInviteFriendsClick, onRatingChange)), composerImpl, 12583302, 122);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the caller's n1 and n2, not the computed flags, so each
            // recomposition repeats the change checks.
            endRestartGroup.updateScope(new app.ui.language.RateRideContentLambda(args, stringResolver, onBackClick, isReportProblemEnabled,
                    onInviteFriendsClick, rating, onRatingChange, comment, onCommentChange, onSubmitClick,
                    isSubmitEnabled, darkMode, onChange, n1, n2));
        }
    }

    /**
     * Returns whatever createFrom builds from the DOM exception type name and message; this method
     * does no mapping of its own.
     */
    public static GetCredentialException mapWebAuthnExceptionDomExceptionType(String exceptionType, String message) {
        return GetPublicKeyCredentialDomException.Companion.createFrom(exceptionType, message);
    }
}
