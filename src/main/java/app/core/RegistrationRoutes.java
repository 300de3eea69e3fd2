/*
 * Registration helpers: a composable that builds and remembers an options menu for a
 * SheetInputState and passes it to SettingsComposablesKt.ItemList, a call that serialises
 * AlternativeRegistrationArgs into a route and navigates there, and a small integer mapping. The
 * composable follows the restart-group pattern. It derives change bits for its parameters and
 * skips when nothing changed. It caches the menu list keyed on state and the click handler keyed
 * on the three callbacks, and on exit attaches a SlotSelectionFunction to the restart scope.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.functions.UnexpectedBranchException;
import app.velnolia.SlotSelectionFunction;
import app.startup2.CancelMenuItem;
import app.startup2.MenuItemClickHandler;
import app.startup2.RemoveItemMenuItem;
import app.startup2.SetAsDefaultMenuItem;
import collections.ListBuilder;
import json.ArgsDecoder;
import json.JsonConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import nav.NavController;
import nav.NavOptionsBuilder;
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import sheet.SheetInputState;
import sheet.StateVariantQ;
import sheet.StateVariantS;
import sheet.StateVariantT;
import strings.LocalizedText;
import text.StringUtils;
import ui.compose.painter.Modifier2;

public abstract class RegistrationRoutes {
    public static final void AlternativeRegistrationOptions(Modifier2 modifier, SheetInputState state, Function0 onSetAsDefault, Function0 onRemove, Function0 onCancel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(542686095);
        // Each parameter gets a 3-bit field: changedInstance true sets the higher value (32, 256,
        // 2048, 16384) and false the lower (16, 128, 1024, 8192). modifier gets no field.
        int i = changed | (composerImpl.changedInstance(state) ? 32 : 16) | (composerImpl.changedInstance(onSetAsDefault) ? 256 : 128)
                | (composerImpl.changedInstance(onRemove) ? 2048 : 1024) | (composerImpl.changedInstance(onCancel) ? 16384 : 8192);
        // 9363 masks the two low bits plus each parameter's lower bit. Matching 9362 needs all
        // four parameters unchanged and the caller's low bits equal to 2, and even then the body
        // is skipped only if shouldSkip agrees.
        if ((i & 9363) == 9362 && composerImpl.shouldSkip()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(1072333559);
            boolean changedState = composerImpl.changed(state);
            Object nextSlot = composerImpl.rememberedValue();
            // The list is rebuilt only when state changed or the remembered value is
            // ComposerEmpty2.EMPTY.
            if (changedState || nextSlot == ComposerEmpty2.EMPTY) {
                ListBuilder builder = ListUtils.createList();
                // The set-as-default entry is added only when canBeDefault() returns false.
                if (!state.canBeDefault()) {
                    builder.add(SetAsDefaultMenuItem.INSTANCE);
                }
                int messageId;
                // Types S and T share one message, Q gets another, and any other SheetInputState
                // throws UnexpectedBranchException.
                if (!(state instanceof StateVariantS) && !(state instanceof StateVariantT)) {
                    if (!(state instanceof StateVariantQ)) {
                        throw new UnexpectedBranchException(0);
                    }
                    messageId = 2132018377;
                } else {
                    messageId = 2132018299;
                }
                LocalizedText message = LazyCompanion.getString(messageId);
                builder.add(new RemoveItemMenuItem(message));
                builder.add(CancelMenuItem.INSTANCE);
                // The remove and cancel entries are always added, so the list is never empty and
                // sealOrEmpty returns this builder.
                nextSlot = ListUtils.sealOrEmpty(builder);
                composerImpl.updateRememberedValue(nextSlot);
            }
            List list = (List) nextSlot;
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(1072349813);
            // Each test reads one callback's 3-bit field and is true only when changedInstance
            // reported a change. The | chain rebuilds the handler when any one of them changed.
            boolean changedSetAsDefault = (i & 0x380) == 256;
            boolean changedRemove = changedSetAsDefault | ((i & 0x1c00) == 2048);
            boolean changedCancel = changedRemove | ((i & 0xe000) == 16384);
            Object rememberedMenuHandler = composerImpl.rememberedValue();
            if (changedCancel || rememberedMenuHandler == ComposerEmpty2.EMPTY) {
                rememberedMenuHandler = new MenuItemClickHandler(onSetAsDefault, onRemove, onCancel, 0);
                composerImpl.updateRememberedValue(rememberedMenuHandler);
            }
            Function1 menuHandler = (Function1) rememberedMenuHandler;
            composerImpl.endReplaceableGroup(false);
            SettingsComposablesKt.ItemList(modifier, list, menuHandler, composerImpl, 6, 0);
        }
        // When a restart scope is returned, it receives a SlotSelectionFunction holding every
        // argument, the caller's original changed value rather than i, and the constant 5.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SlotSelectionFunction(modifier, state, onSetAsDefault, onRemove, onCancel, changed, 5);
        }
    }

    /**
     * Puts the JSON-encoded args in place of the placeholder and navigates as a single-top
     * destination without restoring state.
     */
    public static final void navigateToAlternativeRegistration(NavController navController, AlternativeRegistrationArgs args) throws UnsupportedEncodingException {
        String routeWithParams = "alternativeRegistration/{argumentPlaceholder}";
        JsonConfig jsonConfig = new JsonConfig(0);
        String encoded = new ArgsDecoder(jsonConfig).forType(AlternativeRegistrationArgs.class).encode(args);
        // % is escaped before + so the %2B just produced is not escaped again: a+b% becomes
        // a+b%25, then a%2Bb%25. URLEncoder then encodes the whole string once more.
        String doubleDecoded = StringUtils.replace(StringUtils.replace(encoded, "%", "%25", false), "+", "%2B", false);
        String route = StringUtils.replace(routeWithParams, "{argumentPlaceholder}", URLEncoder.encode(doubleDecoded, "utf-8"), false);
        NavOptionsBuilder builder = new NavOptionsBuilder();
        builder.launchSingleTop = true;
        builder.restoreState = false;
        builder.setPopUpTo(-1, false, false);
        NavController.navigate$default(navController, route, builder.build(), 4);
    }

    /**
     * Maps 0 through 13 to the next integer and anything else, including negatives, to 0: 13 gives
     * 14, but 14 gives 0.
     */
    public static int incrementOrZero(int day) {
        switch (day) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }
}
