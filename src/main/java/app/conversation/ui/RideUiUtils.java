/*
 * Composable UI for the scheduled-rides screen, plus two text-layout helpers for ellipsized lines.
 * RideScreen reuses or resolves a ScheduledRideViewModel and collects its localization and ride
 * list as state. It remembers callbacks bound to that view model and passes them to RideContent,
 * which draws an action row titled from the strings and filled with the ride list. Both
 * composables register a restart lambda so Compose can rerun them with the same arguments. The two
 * float helpers are independent: each inspects one line of a Layout and returns a horizontal
 * offset, or zero when the line does not meet its conditions.
 */
package app.conversation.ui;

import android.graphics.Paint;
import android.text.Layout;

import app.compat.calls.Effects;
import app.paging.ActionDispatcher;
import app.compat.calls.LocalViewModelStoreOwner;
import androidx.compose.runtime.ScopeUpdateScope;
import app.settings.RideListLambda;
import androidx.lifecycle.ViewModelProvider;
import app.ui.components.StateCollector;
import app.ui.payment.AddPromoRoute;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Unit;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.ui.StringResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scheduledride.RideSuspendLambda;
import scheduledride.ScheduledRideViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class RideUiUtils {
    public static final int STABLE = 0;

    public static final void RideContent(StringResolver strings, List rides, Function1 onCancel, Function0 onBack, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-282936148);
        // Each parameter gets a pair of bits: the higher one when changedInstance reports a
        // change, the lower one otherwise. strings and rides are always checked. onCancel and
        // onBack are checked only when the caller's flags carry nothing in their slots (384 and
        // 3072).
        int dirty = (composerImpl.changedInstance(strings) ? 4 : 2) | i | (composerImpl.changedInstance(rides) ? 32 : 16);
        if ((i & 384) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the four unchanged bits 2, 16, 128 and 1024. The body is skipped
        // only when all four are set, bit 0 is clear and the composer allows skipping. Example:
        // all parameters unchanged gives 2|16|128|1024 = 1170, so the group can skip.
        if ((dirty & 1171) != 1170 || !composerImpl.getSkipping()) {
            // The title is resolved on each run through the resolver passed in, so a new resolver
            // changes the title text.
            String title = SystemBarsKt.resolveString(strings, "taxi.scheduled.ride.title", composerImpl);
            // dirty >> 9 & 14 moves onBack's two bits into the first argument slot of
            // showActionRow, for example 1024 becomes 2 and 2048 becomes 4. The ride list, cancel
            // callback and resolver reach the content only through the remembered RideListLambda.
            ActionRow.showActionRow(onBack, null, title, null, false, null, false, null, null, app.compat.calls.ComposableLambda.rememberComposableLambda(1998058802, composerImpl, new RideListLambda(rides, onCancel, strings)), composerImpl, (dirty >> 9 & 14) | 805306368, 506);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition.
        // Otherwise the scope reruns RideContent with the same four arguments and the original
        // flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScheduledRidesContentRestart(strings, rides, onCancel, onBack, i, 12));
        }
    }

    public static final void RideScreen(ScheduledRideViewModel viewModel, Composer composer, int i) {
        ScheduledRideViewModel scheduledRideViewModel;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(1144290415);
        // Because bit 1 is forced on, this test only checks bit 0 of i. The body runs when bit 0
        // is set or when the composer cannot skip.
        if (((i | 2) & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // When bit 0 is set and the defaults are still valid, the passed view model is kept.
            // Otherwise the parameter is ignored and an instance is obtained from the current
            // ViewModelStoreOwner.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                scheduledRideViewModel = viewModel;
            }
            else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // The lookup below needs an owner's store, so composing without one fails
                // immediately rather than creating an unscoped view model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory viewModelKey = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // An owner with a default factory supplies its own creation extras; any other
                // owner gets the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(ScheduledRideViewModel.class, owner, viewModelKey, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                scheduledRideViewModel = (ScheduledRideViewModel)created;
            }
            composerImpl.endDefaults();
            // Both flows are collected as state, so a new localization or ride list recomposes
            // this function. Their values are read once per run and passed down as plain objects.
            State stringsState = StateCollector.collectAsState(scheduledRideViewModel.localization.observe(), composerImpl);
            State ridesState = StateCollector.collectAsState(scheduledRideViewModel.getScheduledRides(), composerImpl);
            StringResolver stringResolver = (StringResolver)stringsState.getValue();
            List list = (List)ridesState.getValue();
            // Callbacks are remembered and only recreated when the view model changes
            composerImpl.startReplaceGroup(-209238419);
            boolean cancelChanged = composerImpl.changedInstance(scheduledRideViewModel);
            Object cancelAction = composerImpl.rememberedValue();
            if (cancelChanged || cancelAction == Composer.Companion.getEmpty()) {
                // The cancel callback forwards to the view model's onCancelRide, which takes an
                // int, matching the Function1 that RideContent hands to the ride list.
                cancelAction = new ScheduledRideCancel(1, scheduledRideViewModel, ScheduledRideViewModel.class, "onCancelRide", "onCancelRide(I)V", 0, 12);
                composerImpl.updateRememberedValue(cancelAction);
            }
            composerImpl.endReplaceGroup();
            Function1 function1 = (Function1)cancelAction;
            composerImpl.startReplaceGroup(-209236697);
            boolean backChanged = composerImpl.changedInstance(scheduledRideViewModel);
            Object backAction = composerImpl.rememberedValue();
            if (backChanged || backAction == Composer.Companion.getEmpty()) {
                backAction = new ActionDispatcher(0, scheduledRideViewModel, ScheduledRideViewModel.class, "onBack", "onBack()V", 0, 9);
                composerImpl.updateRememberedValue(backAction);
            }
            composerImpl.endReplaceGroup();
            // Flags of 0 make RideContent compute the change bits for every argument itself.
            RideContent(stringResolver, list, function1, (Function0)backAction, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-209235033);
            boolean effectChanged = composerImpl.changedInstance(scheduledRideViewModel);
            Object effectBlock = composerImpl.rememberedValue();
            if (effectChanged || effectBlock == Composer.Companion.getEmpty()) {
                effectBlock = new RideSuspendLambda(scheduledRideViewModel, null);
                composerImpl.updateRememberedValue(effectBlock);
            }
            composerImpl.endReplaceGroup();
            // Keyed on Unit, the effect starts its coroutine when this call enters the composition
            // and keeps it across recompositions. It is cancelled when the call leaves the
            // composition.
            Effects.LaunchedEffect(composerImpl, unit, (Function2)effectBlock);
            composerImpl.startReplaceGroup(-209232904);
            boolean runnerChanged = composerImpl.changedInstance(scheduledRideViewModel);
            Object runnerAction = composerImpl.rememberedValue();
            if (runnerChanged || runnerAction == Composer.Companion.getEmpty()) {
                runnerAction = new ScheduledRidesBack(18, scheduledRideViewModel);
                composerImpl.updateRememberedValue(runnerAction);
            }
            composerImpl.endReplaceGroup();
            // addPromoScreen runs after the ride content on every run of the body. It receives the
            // same remembered action for as long as the view model instance stays the same.
            AddPromoRoute.addPromoScreen(false, (Function0)runnerAction, composerImpl, 0, 1);
        }
        else {
            composerImpl.skipToGroupEnd();
            scheduledRideViewModel = viewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved view model rather than the parameter, so a
            // rerun reuses the instance obtained above.
            scope.updateScope(new ScheduledRidesScreenRestart(i, 12, scheduledRideViewModel));
        }
    }

    // Padding to apply on the left of an ellipsized left-to-right line that starts before zero
    public static final float startEllipsisOffset(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        // Only an ellipsized left-to-right line (direction 1) whose left edge lies before zero
        // gets an offset; every other line returns 0.
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(i);
            // This is the distance from the line's left edge to where the ellipsis starts. Adding
            // the measured ellipsis character gives the drawn length.
            float visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft;
            float length = paint.measureText("…") + visibleWidth;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            float abs;
            float space;
            // Centered lines split the free space in half. Example: width 100, lineLeft -20,
            // ellipsis at x 50 and the ellipsis 10 wide give length 80. The result is 20 + 20 = 40
            // for other alignments and 10 + 20 = 30 when centered.
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                abs = Math.abs(lineLeft);
                space = (layout.getWidth() - length) / 2.0f;
            }
            else {
                abs = Math.abs(lineLeft);
                space = layout.getWidth() - length;
            }
            return space + abs;
        }
        return 0.0f;
    }

    // Padding to apply on the right of an ellipsized right-to-left line that ends past the layout width
    public static final float endEllipsisOffset(Layout layout, int i, Paint paint) {
        if (layout.getEllipsisCount(i) > 0) {
            int paragraphDirection = layout.getParagraphDirection(i);
            // Only ellipsized right-to-left lines (direction -1) whose right edge passes the
            // layout width qualify; all others return 0.
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(i)) {
                int lineStart = layout.getLineStart(i);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart);
                // This is the distance from the ellipsis start to the line's right edge. The
                // measured ellipsis is added next to get the drawn length.
                float visibleWidth = layout.getLineRight(i) - primaryHorizontal;
                float length = paint.measureText("…") + visibleWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
                float overflow;
                float space;
                // overflow is negative here because lineRight exceeds the width. Example: width
                // 100, lineRight 120, ellipsis at x 50 and 10 wide give length 80 and overflow
                // -20. The result is -20 - 20 = -40 for other alignments, or -20 - 10 = -30 when
                // centered.
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(i);
                    space = (layout.getWidth() - length) / 2.0f;
                }
                else {
                    overflow = layout.getWidth() - layout.getLineRight(i);
                    space = layout.getWidth() - length;
                }
                return overflow - space;
            }
        }
        return 0.0f;
    }
}
