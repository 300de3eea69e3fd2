/*
 * Eight shared preview bodies in one class, selected by index. Index 0 draws an icon in the
 * theme's icon colour, and indices 1 to 4 draw EmailCard with four EmailConfig variants and
 * remembered callbacks. Indices 5 and 6 both draw AlertContent.primary, and 7 draws
 * AlertContent.secondary. ButtonLambdas wraps index 0 and AlertLambdas wraps 5 to 7 in composable
 * lambdas. Every branch first checks whether it may skip.
 */
package app.settings;

import androidx.datastore.preferences.protobuf.p0_2;

import app.actions.RouteSelector;
import app.core.IconVectors;
import app.email.EmailCard;
import app.navigation.ServiceFactory;
import app.theme.AppColors;
import app.theme.ThemeLocals;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import material.IconComposables;

import androidx.compose.runtime.Composer;
import runtime.ComposerDelta;
import runtime.ComposerEmpty2;

import util.ListHash;

public final class PreviewContent implements Function2 {
    /**
     * The eight shared instances cover indices 0 to 7 in order, and the composable-lambda holders
     * refer to these instances.
     */
    public static final PreviewContent first = new PreviewContent(0);
    public static final PreviewContent second = new PreviewContent(1);
    public static final PreviewContent third = new PreviewContent(2);
    public static final PreviewContent fourth = new PreviewContent(3);
    public static final PreviewContent fifth = new PreviewContent(4);
    public static final PreviewContent sixth = new PreviewContent(5);
    public static final PreviewContent seventh = new PreviewContent(6);
    public static final PreviewContent eighth = new PreviewContent(7);
    /**
     * Set once per instance; invoke reads it to pick a branch, and any value above 6 falls into
     * the secondary alert branch.
     */
    public final int index;

    public PreviewContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerDelta continuations;
        Composer composer = (Composer) p1;
        // changed must be a Number; its low two bits drive every branch's skip test.
        int changed = ((Number) p2).intValue();
        switch (this.index) {
            case 0:
                continuations = (ComposerDelta) composer;
                // Index 0 draws unless the low two bits of changed equal 2 and the composer is
                // skipping; changed 2 with skipping on skips, while 3 or 0 always draws.
                if (((changed & 3) != 2) || !continuations.getSkipping()) {
                    // The second argument is looked up through p0_2.i from the composer and a
                    // numeric id; the colour comes from ThemeLocals.localColors, which must hold
                    // an AppColors or the cast fails.
                    IconComposables.icon(IconVectors.buttonIcon(), p0_2.i(composer, 2132018333), null, ((AppColors) continuations.consume(ThemeLocals.localColors)).iconColor, composer, 0, 4);
                } else {
                    continuations.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // This branch and all later ones use the inverted form of the same test: skip first
            // when the low bits are 2 and skipping is allowed, otherwise draw.
            case 1: {
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    // First of four email variants: id 2131232070 with an address and both flags
                    // true. Index 2 drops the address, and indices 3 and 4 repeat the pair with id
                    // 2131232067 and both flags false.
                    EmailConfig config = new EmailConfig(2131232070, "email@example.com", true, true);
                    continuations.startReplaceableGroup(-1195177200);
                    // The first slot is read right after the group opens; the next two go through
                    // ListHash.rememberInGroup with their own keys.
                    Object it = continuations.rememberedValue();
                    // On the first composition the slot holds Empty, so a ServiceFactory(9) is
                    // built and stored; later recompositions get the same object back, keeping the
                    // callback identity stable.
                    if (it == ComposerEmpty2.Empty) {
                        it = new ServiceFactory(9);
                        continuations.updateRememberedValue(it);
                    }
                    // The cast checks the stored slot value; if the slot order changes and another
                    // type comes back, this throws ClassCastException.
                    it = (Function0) it;
                    Object onChange = ListHash.rememberInGroup(-1195175760, continuations, false);
                    if (onChange == ComposerEmpty2.Empty) {
                        // The change callback is a RouteSelector(23), stored the same way; the
                        // dismiss callback below follows the ServiceFactory(9) pattern as a
                        // separate instance.
                        onChange = new RouteSelector(23);
                        continuations.updateRememberedValue(onChange);
                    }
                    onChange = (Function1) onChange;
                    Object onDismiss = ListHash.rememberInGroup(-1195174544, continuations, false);
                    if (onDismiss == ComposerEmpty2.Empty) {
                        onDismiss = new ServiceFactory(9);
                        continuations.updateRememberedValue(onDismiss);
                    }
                    onDismiss = (Function0) onDismiss;
                    // One end call closes the group opened above, after all three slots are read.
                    continuations.endReplaceableGroup(false);
                    // All four email variants pass the same flags value 3504; only the EmailConfig
                    // differs between them.
                    EmailCard.show(config, (Function0) it, (Function1) onChange, (Function0) onDismiss, composer, 3504);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    // The remember steps are the same as for index 1 but use different group keys,
                    // so each preview keeps its own slots.
                    EmailConfig config = new EmailConfig(2131232070, null, true, true);
                    continuations.startReplaceableGroup(1819942930);
                    Object it = continuations.rememberedValue();
                    if (it == ComposerEmpty2.Empty) {
                        it = new ServiceFactory(9);
                        continuations.updateRememberedValue(it);
                    }
                    it = (Function0) it;
                    Object onChange = ListHash.rememberInGroup(1819944370, continuations, false);
                    if (onChange == ComposerEmpty2.Empty) {
                        onChange = new RouteSelector(23);
                        continuations.updateRememberedValue(onChange);
                    }
                    onChange = (Function1) onChange;
                    Object onDismiss = ListHash.rememberInGroup(1819945586, continuations, false);
                    if (onDismiss == ComposerEmpty2.Empty) {
                        onDismiss = new ServiceFactory(9);
                        continuations.updateRememberedValue(onDismiss);
                    }
                    onDismiss = (Function0) onDismiss;
                    continuations.endReplaceableGroup(false);
                    EmailCard.show(config, (Function0) it, (Function1) onChange, (Function0) onDismiss, composer, 3504);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    EmailConfig config = new EmailConfig(2131232067, "email@example.com", false, false);
                    continuations.startReplaceableGroup(540096404);
                    Object it = continuations.rememberedValue();
                    if (it == ComposerEmpty2.Empty) {
                        it = new ServiceFactory(9);
                        continuations.updateRememberedValue(it);
                    }
                    it = (Function0) it;
                    Object onChange = ListHash.rememberInGroup(540097844, continuations, false);
                    if (onChange == ComposerEmpty2.Empty) {
                        onChange = new RouteSelector(23);
                        continuations.updateRememberedValue(onChange);
                    }
                    onChange = (Function1) onChange;
                    Object onDismiss = ListHash.rememberInGroup(540099060, continuations, false);
                    if (onDismiss == ComposerEmpty2.Empty) {
                        onDismiss = new ServiceFactory(9);
                        continuations.updateRememberedValue(onDismiss);
                    }
                    onDismiss = (Function0) onDismiss;
                    continuations.endReplaceableGroup(false);
                    EmailCard.show(config, (Function0) it, (Function1) onChange, (Function0) onDismiss, composer, 3504);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    EmailConfig config = new EmailConfig(2131232067, null, false, false);
                    continuations.startReplaceableGroup(-739750378);
                    Object it = continuations.rememberedValue();
                    if (it == ComposerEmpty2.Empty) {
                        it = new ServiceFactory(9);
                        continuations.updateRememberedValue(it);
                    }
                    it = (Function0) it;
                    Object onChange = ListHash.rememberInGroup(-739748938, continuations, false);
                    if (onChange == ComposerEmpty2.Empty) {
                        onChange = new RouteSelector(23);
                        continuations.updateRememberedValue(onChange);
                    }
                    onChange = (Function1) onChange;
                    Object onDismiss = ListHash.rememberInGroup(-739747722, continuations, false);
                    if (onDismiss == ComposerEmpty2.Empty) {
                        onDismiss = new ServiceFactory(9);
                        continuations.updateRememberedValue(onDismiss);
                    }
                    onDismiss = (Function0) onDismiss;
                    continuations.endReplaceableGroup(false);
                    EmailCard.show(config, (Function0) it, (Function1) onChange, (Function0) onDismiss, composer, 3504);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    // Indices 5 and 6 make the same AlertContent.primary call with flags 0.
                    AlertContent.primary(composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    AlertContent.primary(composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                continuations = (ComposerDelta) composer;
                if ((changed & 3) == 2 && continuations.getSkipping()) {
                    continuations.skipToGroupEnd();
                } else {
                    // Reached for index 7 and for any other index not matched above.
                    AlertContent.secondary(composer, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
