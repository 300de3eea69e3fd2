/*
 * Lays out the calendar month list inside a sheet and keeps a scroll job in step with it, as a
 * Compose content lambda that receives the scaffold padding. It converts the bottom padding and
 * CalendarKt.contentPadding to pixels. It remembers an int state named maxWidth, starting at 0,
 * and gives that state both to the SignUpFlowContent list builder passed to Sheet and to a
 * SlotAvailabilityJob run by LaunchedEffect. ScrollEffect is then applied to the same scroll
 * state.
 */
package app.velnolia;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.IntStateHolder;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.unit.Density;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui.pricing.CalendarKt;

import ui.SheetKt;

import scrolling.ScrollEffect;

import layout.PaddingHolder;

import androidx.compose.foundation.ScrollState;
import lazy.ScrollStateKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import platform.ComposeLocals;

public final class ListScreenContent implements Function3 {

    public final List listA;
    public final List listB;
    public final List listC;
    public final Function2 callback;
    public final Pair primary;
    public final Pair secondary;
    public final Pair tertiary;
    public final Pair quaternary;

    public ListScreenContent(List listA, List listB, List listC, Function2 callback, Pair primary, Pair secondary, Pair tertiary, Pair quaternary) {
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object changedArg) {
        PaddingHolder paddingHolder = (PaddingHolder) padding;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        ComposerImpl skipComposer;
        // If the caller left the padding's change bits unset, the composer is asked whether the
        // padding changed and the result is merged in. The body is skipped only if the merged
        // flags report no change and the composer is skipping.
        if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(paddingHolder) ? 4 : 2) : changed) & 0x13) == 18 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // The scroll state starts at offset 0 and is shared by the sheet, the effect job and
            // ScrollEffect.
            ScrollState scrollState = ScrollStateKt.rememberScrollState(0, composer, 3);
            CompositionLocal density = ComposeLocals.localDensity;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Density turns the padding from dp into whole pixels; roundToPx rounds, so 12.4 px
            // becomes 12.
            int bottomPaddingPx = ((Density) composerImpl.consume(density)).roundToPx(((PaddingValues) paddingHolder).calculateBottomPadding());
            composerImpl.startReplaceableGroup(1088933419);
            Object rememberedWidth = composerImpl.rememberedValue();
            ComposerEmpty empty = Companion.Empty;
            // Created once for this slot and never rekeyed, so the stored width survives
            // recompositions and changes to the lists.
            if (rememberedWidth == empty) {
                rememberedWidth = RecomposeScopeImplKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedWidth);
            }
            MutableIntState maxWidth = (MutableIntState) rememberedWidth;
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(1088939946);
            // The list builder is rebuilt if any of the three lists, the callback or the four
            // pairs change; the callback is compared with changed() (equality), the rest with
            // changedInstance() (identity).
            boolean changedLists = composerImpl.changedInstance(this.listA) | composerImpl.changedInstance(this.listB) | composerImpl.changedInstance(this.listC) | composerImpl.changed(this.callback) | composerImpl.changedInstance(this.primary) | composerImpl.changedInstance(this.secondary);
            Pair tertiaryPair = this.tertiary;
            boolean changedAll = changedLists | composerImpl.changedInstance(tertiaryPair) | composerImpl.changedInstance(this.quaternary);
            Object rememberedContent = composerImpl.rememberedValue();
            if (changedAll || rememberedContent == empty) {
                Pair primaryPair = this.primary;
                Pair secondaryPair = this.secondary;
                List firstList = this.listA;
                List secondList = this.listB;
                List thirdList = this.listC;
                Function2 callbackLocal = this.callback;
                Pair tertiaryLocal = this.tertiary;
                Pair quaternaryLocal = this.quaternary;
                // The maxWidth state object is the second argument, so the list content and the
                // effect job share one state.
                SignUpFlowContent signUpFlow = new SignUpFlowContent(firstList, maxWidth, secondList, thirdList, callbackLocal, primaryPair, secondaryPair, tertiaryLocal, quaternaryLocal);
                composerImpl.updateRememberedValue(signUpFlow);
                rememberedContent = signUpFlow;
            }
            Function1 content = (Function1) rememberedContent;
            composerImpl.endReplaceableGroup(false);
            SheetKt.Sheet(null, scrollState, null, null, null, null, false, content, composerImpl, 0, 253);
            int contentPaddingPx = ((Density) composerImpl.consume(density)).roundToPx(CalendarKt.contentPadding);
            Integer bottomPaddingKey = bottomPaddingPx;
            Integer maxWidthKey = ((IntStateHolder) maxWidth).getIntValue();
            composerImpl.startReplaceableGroup(1089020611);
            // The job is rebuilt when the scroll state, either pixel padding or the tertiary pair
            // changes; it captures the maxWidth state object, not its current value.
            boolean changedEffect = composerImpl.changed(scrollState) | composerImpl.changed(bottomPaddingPx) | composerImpl.changedInstance(tertiaryPair) | composerImpl.changed(contentPaddingPx);
            Object rememberedJob = composerImpl.rememberedValue();
            if (changedEffect || rememberedJob == empty) {
                Pair tertiaryEffect = this.tertiary;
                SlotAvailabilityJob job = new SlotAvailabilityJob(scrollState, bottomPaddingPx, tertiaryEffect, contentPaddingPx, maxWidth, null);
                composerImpl.updateRememberedValue(job);
                rememberedJob = job;
            }
            Function2 effect = (Function2) rememberedJob;
            composerImpl.endReplaceableGroup(false);
            // Keys are the bottom padding in pixels, the current width value and the tertiary
            // pair; when any of them changes, the running effect is cancelled and started again.
            RecomposeScopeImplKt.LaunchedEffect(bottomPaddingKey, maxWidthKey, tertiaryPair, effect, composerImpl);
            // ScrollEffect receives the state taken from the same ScrollState that the sheet
            // scrolls.
            ScrollEffect.apply(scrollState.getState(), composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
