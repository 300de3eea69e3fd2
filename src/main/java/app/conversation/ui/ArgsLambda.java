package app.conversation.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.navigation.NavigateTo;
import app.core.TutorialNavigation;
import app.navigation.SupportRoute;
import app.reaction.ReactionTestViewModel;
import app.screen.OpenChat;
import app.screen.OpenTutorial;
import app.screen.OpenWebView;
import app.support.ChatUiConfig;
import app.support.SupportState;
import app.ui.payment.NavigationHelpers;
import app.ui.payment.StartRideRouteKt;

import com.stripe.android.uicore.elements.PhoneNumberController;

import io.intercom.android.sdk.Intercom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.tutorial.TutorialArgs;
import tormevan.app.ui.screens.webview.WebViewArgs;

import zendesk.chat.ChatConfiguration;

/**
 * One-argument callbacks that capture two values, picked by kind: 9 finishes the reaction test,
 * 12 follows the phone number field's focus, 21 carries out the support screen's navigation
 * (its SupportRoute and its entries' events) and 25 opens the link under a tapped text offset.
 */
public final class ArgsLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ArgsLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 9: {
                // The reaction test reports whether it was passed: a pass goes on to the start
                // ride screen with the arguments the test was opened with, replacing the test;
                // otherwise the test is simply left.
                NavController navController = (NavController) this.first;
                ReactionTestViewModel viewModel = (ReactionTestViewModel) this.second;
                if (Boolean.TRUE.equals(value)) {
                    NavigateTo request = StartRideRouteKt.buildStartRideRoute(viewModel.getArgs().getStartRideArgs());
                    NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo("reactionTestRoute/{argumentPlaceholder}", true, false).build();
                    navController.navigate(request.getRoute(), navOptions);
                } else {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // The controller hears of a focus change only when it differs from the one last
                // seen; the state keeps the last seen focus.
                PhoneNumberController controller = (PhoneNumberController) this.first;
                MutableState hasFocus = (MutableState) this.second;
                boolean focused = ((FocusState) value).isFocused();
                if (((Boolean) hasFocus.getValue()).booleanValue() != focused) {
                    controller.onFocusChange(focused);
                }
                hasFocus.setValue(Boolean.valueOf(focused));
                return Unit.INSTANCE;
            }
            case 21: {
                NavController navController = (NavController) this.first;
                // The support entries' events: the flow's tutorial, a page in the web view and the
                // signed-in user's chat (Intercom's messenger, or the Zendesk chat screen, started
                // from the captured context).
                if (value instanceof OpenTutorial) {
                    TutorialNavigation.navigateToTutorial(navController, new TutorialArgs(((OpenTutorial) value).getControlFlow()));
                    return Unit.INSTANCE;
                }
                if (value instanceof OpenWebView) {
                    NavigationHelpers.navigateToWebView(navController, new WebViewArgs(((OpenWebView) value).getLink(), ((OpenWebView) value).getTitle()));
                    return Unit.INSTANCE;
                }
                if (value instanceof OpenChat) {
                    if (SupportState.intercomEnabled) {
                        Intercom.client().present();
                    } else if (ChatUiConfig.available) {
                        Context context = (Context) this.second;
                        context.startActivity(ChatUiConfig.buildConfig().createIntent(context, ChatConfiguration.builder().withPreChatFormEnabled(false).withAgentAvailabilityEnabled(false).build()));
                    }
                    return Unit.INSTANCE;
                }
                SupportRoute route = (SupportRoute) value;
                if (route instanceof SupportRoute.AreaSelection) {
                    navController.navigate("supportSelectAreaRoute");
                } else {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            default: {
                // A tap opens the first "URL" annotation that covers the tapped offset; a tap
                // outside every link does nothing.
                Function1 onLinkClick = (Function1) this.first;
                AnnotatedString annotatedText = (AnnotatedString) this.second;
                int offset = ((Number) value).intValue();
                List links = annotatedText.getStringAnnotations("URL", offset, offset);
                if (!links.isEmpty()) {
                    onLinkClick.invoke(((AnnotatedString.Range) links.get(0)).getItem());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
