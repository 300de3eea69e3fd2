package app.core;

import app.auth.sms.RateRideContentLambda;
import app.checkout.PaymentActionAdapter;
import app.continuations.RouteActionFunction;
import app.conversation.ui.ScreenRestartLambda;
import app.strings.StringResolver;
import app.ui.language.ActionDispatcher;
import app.ui.language.ContentRestartLambda;
import app.ui.language.LanguageViewModel;
import app.ui.language.SubmitState;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.rateride.RateRideArgs;
import tormevan.rider.data.app.RiderSettings;

/**
 * Rate ride screen composables and mapping of credential DOM exception types.
 */
public abstract class RateRideScreens {

    /**
     * Emits the given modifier combined with the draw callback.
     */
    public static final void DrawModifiedContent(P0.q_2 modifier, Function1 behindContent, D0.m_2 composer, int n) {
        // The group key passed to X must stay the same between compositions, or the runtime cannot
        // match this group to its earlier state.
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-932836462);
        int dirty;
        // When the caller has not already settled the modifier bits (mask 6), they are set from
        // f(modifier): 4 means changed, 2 means unchanged.
        if ((n & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        // Skips when the inputs are unchanged and the composer allows skipping
        if ((((n & 0x30) == 0 ? dirty | (composerImpl.h(behindContent) ? 32 : 16) : dirty) & 0x13) == 18
                && composerImpl.C()) {
            composerImpl.P();
        } else {
            h0.d_2.b(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, behindContent));
        }
        // Keeps a restart lambda that reruns this function with the same arguments when the group
        // is invalidated.
        D0.w0 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new A0.j4_2(modifier, behindContent, n, 6);
        }
    }

    /**
     * Gets the view model, collects five flows as state, keeps method-reference callbacks and
     * passes everything to RateRideContent.
     */
    public static final void RateRideScreen(LanguageViewModel viewModel, Function1 onChange, D0.m_2 composer, int n) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(2116666291);
        // The view model bit is always set to 2, so only onChange can stop the skip.
        int dirty = n | 2 | (composerImpl.h(onChange) ? 32 : 16);
        LanguageViewModel language;
        if ((dirty & 0x13) == 18 && composerImpl.C()) {
            composerImpl.P();
            language = viewModel;
        } else {
            composerImpl.R();
            int defaultsDirty;
            // Bit 1 of n marks a defaulted view model; when A() is false the earlier default is
            // reused and no new one is made.
            if ((n & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                // Clearing bits 0xe drops the view model dirty bits, since a defaulted parameter
                // is not compared.
                defaultsDirty = dirty & ~0xe;
                language = viewModel;
            } else {
                composerImpl.W(1890788296);
                androidx.lifecycle.B0_2 owner = W2.b.a(composerImpl);
                // A view model cannot be made without a store owner, so composing outside one
                // fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners that offer default creation extras pass them on; all others use the
                // shared empty extras.
                V2.c_2 creationExtras = owner instanceof androidx.lifecycle.r_2
                        ? ((androidx.lifecycle.r_2) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.w0 created = P7.L3_2.c(LanguageViewModel.class, owner, factory, creationExtras,
                        composerImpl);
                // The two p(false) calls close the groups opened by W(1890788296) and
                // W(1729797275), in reverse order.
                composerImpl.p(false);
                composerImpl.p(false);
                language = (LanguageViewModel) created;
                defaultsDirty = dirty & ~0xe;
            }
            composerImpl.q();
            D0.c1_2 stringsState = P7.H2_2.d(language.stringsSource.observe(), composerImpl);
            D0.c1_2 uiState = P7.H2_2.d(language.uiState(composerImpl), composerImpl);
            D0.c1_2 settingsState = P7.H2_2.d(language.settingsSource.observe(), composerImpl);
            D0.c1_2 commentState = P7.H2_2.d(language.commentFlow, composerImpl);
            D0.c1_2 ratingState = P7.H2_2.d(language.ratingFlow, composerImpl);
            StringResolver stringResolver = (StringResolver) stringsState.getValue();
            composerImpl.V(-1171925658);
            // Each callback is cached in the composer slot and rebuilt only when the view model
            // changes or the slot is still empty, so RateRideContent gets the same instance on
            // every recomposition.
            boolean changedBack = composerImpl.h(language);
            Object onBack = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            if (changedBack || onBack == empty) {
                RouteActionFunction backReference = new RouteActionFunction(0, language, LanguageViewModel.class,
                        "onBackButtonClick", "onBackButtonClick()V", 0, 29);
                composerImpl.f0(backReference);
                onBack = backReference;
            }
            composerImpl.p(false);
            ph.a_2 onBackClick = (ph.a_2) onBack;
            RiderSettings settings = (RiderSettings) settingsState.getValue();
            // Report problem stays off until the settings have loaded.
            boolean reportProblemEnabled = settings != null ? settings.reportProblemEnabled : false;
            composerImpl.V(-1171921591);
            boolean changedInvite = composerImpl.h(language);
            Object onInvite = composerImpl.L();
            if (changedInvite || onInvite == empty) {
                ActionDispatcher inviteReference = new ActionDispatcher(0, language, LanguageViewModel.class,
                        "onInviteFriendsClick", "onInviteFriendsClick()V", 0, 0);
                composerImpl.f0(inviteReference);
                onInvite = inviteReference;
            }
            composerImpl.p(false);
            ph.a_2 onInviteFriendsClick = (ph.a_2) onInvite;
            // The rating state holds a Number; intValue() unboxes it and throws if the state is
            // null.
            int rating = ((Number) ratingState.getValue()).intValue();
            composerImpl.V(-1171918776);
            boolean changedRating = composerImpl.h(language);
            Object onRating = composerImpl.L();
            if (changedRating || onRating == empty) {
                PaymentActionAdapter ratingReference = new PaymentActionAdapter(1, language, LanguageViewModel.class,
                        "onRatingValueChange", "onRatingValueChange(I)V", 0, 13);
                composerImpl.f0(ratingReference);
                onRating = ratingReference;
            }
            composerImpl.p(false);
            Function1 onRatingChange = (Function1) onRating;
            String comment = (String) commentState.getValue();
            composerImpl.V(-1171915895);
            boolean changedComment = composerImpl.h(language);
            Object onCommentValue = composerImpl.L();
            if (changedComment || onCommentValue == empty) {
                PaymentActionAdapter commentReference = new PaymentActionAdapter(1, language, LanguageViewModel.class,
                        "onCommentValueChange", "onCommentValueChange(Ljava/lang/String;)V", 0, 14);
                composerImpl.f0(commentReference);
                onCommentValue = commentReference;
            }
            composerImpl.p(false);
            Function1 onCommentChange = (Function1) onCommentValue;
            composerImpl.V(-1171913880);
            boolean changedSubmit = composerImpl.h(language);
            Object onSubmit = composerImpl.L();
            if (changedSubmit || onSubmit == empty) {
                onSubmit = new ActionDispatcher(0, language, LanguageViewModel.class, "onSubmitButtonClick",
                        "onSubmitButtonClick()V", 0, 1);
                composerImpl.f0(onSubmit);
            }
            composerImpl.p(false);
            ph.a_2 onSubmitClick = (ph.a_2) onSubmit;
            boolean submitEnabled = ((SubmitState) uiState.getValue()).submitEnabled;
            // The damage reporting flag from args fills the darkMode slot of RateRideContent.
            RateRideArgs args = language.args;
            RateRideScreens.RateRideContent(args, stringResolver, onBackClick, reportProblemEnabled,
                    onInviteFriendsClick, rating, onRatingChange, comment, onCommentChange, onSubmitClick,
                    submitEnabled, args.damageReportingEnabled, onChange, composerImpl, 0, defaultsDirty << 3 & 0x380);
            SystemBarsKt.SystemBarsEffect(W0.v_2.l, true, false, null, composerImpl, 54);
            SystemBarsKt.PreviewDarkSystemBars(composerImpl, 0);
        }
        D0.w0 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved view model, so a restart does not resolve it
            // again.
            endRestartGroup.d = new ScreenRestartLambda(language, onChange, n, 6);
        }
    }

    /**
     * Each parameter takes a slot in n1 or n2; the low bit pair of a slot reads 01 for unchanged
     * and 10 for changed.
     */
    public static final void RateRideContent(RateRideArgs args, StringResolver stringResolver, ph.a_2 onBackClick,
            boolean isReportProblemEnabled, ph.a_2 onInviteFriendsClick, int rating, Function1 onRatingChange,
            String comment, Function1 onCommentChange, ph.a_2 onSubmitClick, boolean isSubmitEnabled,
            boolean darkMode, Function1 onChange, D0.m_2 composer, int n1, int n2) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-2113743894);
        // Every parameter in n1 gets a 3-bit slot: args 4/2, stringResolver 32/16, up to
        // onSubmitClick 536870912/268435456.
        int n = n1 | (composerImpl.f(args) ? 4 : 2) | (composerImpl.h(stringResolver) ? 32 : 16)
                | (composerImpl.h(onBackClick) ? 256 : 128) | (composerImpl.g(isReportProblemEnabled) ? 2048 : 1024)
                | (composerImpl.h(onInviteFriendsClick) ? 16384 : 8192) | (composerImpl.d(rating) ? 131072 : 65536)
                | (composerImpl.h(onRatingChange) ? 1048576 : 524288) | (composerImpl.f(comment) ? 8388608 : 4194304)
                | (composerImpl.h(onCommentChange) ? 67108864 : 33554432)
                | (composerImpl.h(onSubmitClick) ? 536870912 : 268435456);
        int dirty;
        // The caller's bits for a slot win; the composer check runs only when that slot is zero.
        if ((n2 & 6) == 0) {
            dirty = n2 | (composerImpl.g(isSubmitEnabled) ? 4 : 2);
        } else {
            dirty = n2;
        }
        if ((n2 & 0x30) == 0) {
            dirty |= composerImpl.g(darkMode) ? 32 : 16;
        }
        int dirtyAll = (n2 & 0x180) == 0 ? dirty | (composerImpl.h(onChange) ? 256 : 128) : dirty;
        // Skips when none of the inputs changed and the composer allows skipping
        if ((n & 0x12492493) == 306783378 && (dirtyAll & 0x93) == 146 && composerImpl.C()) {
            composerImpl.P();
        } else {
            long color = W0.v_2.f;
            // Fills the layout with colour f and draws the content through a lambda kept under key
            // -757200145.
            A0.x3_2.a(androidx.compose.foundation.layout.d_2.c, null, color, 0L, 0.0F, 0.0F, null,
                    L0.c_2.d(-757200145, composerImpl,
                    new RateRideContentLambda(stringResolver, onBackClick, args, isReportProblemEnabled, comment,
                            onCommentChange, rating, onSubmitClick, isSubmitEnabled, darkMode, onChange,
                            onInviteFriendsClick, onRatingChange)), composerImpl, 12583302, 122);
        }
        D0.w0 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentRestartLambda(args, stringResolver, onBackClick, isReportProblemEnabled,
                    onInviteFriendsClick, rating, onRatingChange, comment, onCommentChange, onSubmitClick,
                    isSubmitEnabled, darkMode, onChange, n1, n2);
        }
    }

    /**
     * Maps a DOM exception type string, given as a prefix and an error name joined by "/", to a
     * typed exception with message. Unknown types come back as a generic exception holding the raw
     * type and message.
     */
    public static s2.b mapWebAuthnExceptionDomExceptionType(String exceptionType, String message) {
        try {
            // Passed to every factory call; its meaning is set by createRouteException.
            s2.a_2 fallback = new s2.a_2(new t2.a_2(26), null);
            Exception exception;
            // Plain equals chain: a null exceptionType throws NullPointerException, which the
            // catch below does not handle.
            if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(0), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(1), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(3), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(4), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(10), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(12), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(14), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(16), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(17), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_OPERATION_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_READ_ONLY_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(22), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(24), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2(26), message, fallback);
            } else if (exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR")) {
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_VERSION_ERROR"), message, fallback);
            } else {
                if (!exceptionType.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
                    // An unmatched type throws v2.a_2 to reach the catch below, which builds the
                    // generic result.
                    throw new v2.a_2();
                }
                exception = RouteFactories.createRouteException(new t2.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), message, fallback);
            }
            // The cast throws ClassCastException if the factory returns some other kind of
            // exception.
            return (s2.b) exception;
        } catch (v2.a_2 parsingException) {
            return new s2.a_2(exceptionType, message);
        }
    }
}
