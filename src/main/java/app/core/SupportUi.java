/*
 * Compose content for picking a support area, plus a span helper. SupportAreasContent collects the
 * view model's UI state, maps its areas to (id, name) pairs, and passes them with remembered
 * callbacks to SubscriptionAreaSelector, then adds addPromoScreen with its own dismiss callback.
 * Each derived list and callback sits in the composer's slot table and is rebuilt only when what
 * it captures is flagged as changed. applyExclusiveSpan removes a same-class span over the exact
 * range before setting the new one.
 */
package app.core;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.support.SupportAreaSelection;
import app.conversation.ui.SupportAreasBlock;
import app.support.SupportAreaClose;
import app.screen.SupportViewModel;
import app.ui.components.RideHistoryScreenKt;
import app.ui.components.StateCollector;
import app.ui.payment.AddPromoRoute;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import tormevan.rider.data.subscription.Area;
import tormevan.rider.data.support.SupportScreenResponse;

public abstract class SupportUi {
    public static ImageVector cachedTheme;

    public static final void SupportAreasContent(final SupportViewModel supportViewModel, final Function1 onNavigate, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1194646029);
        // Each parameter gets a bit pair: supportViewModel is 4 if changed and 2 otherwise,
        // onNavigate is 32 if changed and 16 otherwise, and the caller's flags are OR-ed in.
        int dirty = (composerImpl.changedInstance(supportViewModel) ? 4 : 2) | changed | (composerImpl.changedInstance(onNavigate) ? 32 : 16);
        // The body is skipped only if bits 2 and 16 are set, bit 1 is clear and the composer
        // allows skipping. For example, changed 0 with both arguments the same instances as before
        // gives dirty 18, and 18 & 19 is 18.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Object objL = composerImpl.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // On the first composition the slot is empty, so rememberScope creates and stores the
            // scope; later compositions reuse the stored canceller, so the same coroutine scope
            // survives recomposition.
            CoroutineScope rentNavigator = ((CompositionScopedCoroutineScopeCanceller) (objL == composerEmpty ? rememberScope(composerImpl) : objL)).getCoroutineScope();
            State mutableStateD = StateCollector.collectAsState(supportViewModel.getUiState(), composerImpl);
            SupportScreenResponse supportScreenResponse = (SupportScreenResponse) mutableStateD.getValue();
            List areas = supportScreenResponse != null ? supportScreenResponse.getAreas() : null;
            composerImpl.startReplaceGroup(1712846040);
            boolean zF = composerImpl.changed(areas);
            Object objL2 = composerImpl.rememberedValue();
            // Recomputed only on the first composition or when the areas list differs from the
            // recorded one. A missing response or missing areas yields EmptyList, so the selector
            // never gets null. For example, one area with id 3 and name North becomes [Pair(3,
            // North)].
            if (zF || objL2 == composerEmpty) {
                SupportScreenResponse supportScreenResponse2 = (SupportScreenResponse) mutableStateD.getValue();
                List responseAreas;
                if (supportScreenResponse2 != null && (responseAreas = supportScreenResponse2.getAreas()) != null) {
                    Iterable iterable = (Iterable) responseAreas;
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Area area : (Iterable<Area>) iterable) {
                        arrayList.add(new Pair(Integer.valueOf(area.getId()), area.getName()));
                    }
                    objL2 = arrayList;
                } else {
                    objL2 = EmptyList.INSTANCE;
                }
                composerImpl.updateRememberedValue(objL2);
            }
            List list = (List) objL2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1712851908);
            boolean zH = composerImpl.changedInstance(rentNavigator) | composerImpl.changedInstance(supportViewModel);
            int navigateBits = dirty & 112;
            // navigateBits == 32 means onNavigate was flagged as changed; that, or a change to the
            // scope or view model instance, rebuilds the selection callback that captures all
            // three.
            boolean zH2 = zH | navigateBits == 32;
            Object objL3 = composerImpl.rememberedValue();
            if (zH2 || objL3 == composerEmpty) {
                objL3 = new SupportAreaSelection(rentNavigator, supportViewModel, onNavigate, 4);
                composerImpl.updateRememberedValue(objL3);
            }
            Function1 function12 = (Function1) objL3;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1712858857);
            boolean z = navigateBits == 32;
            Object objL4 = composerImpl.rememberedValue();
            if (z || objL4 == composerEmpty) {
                // The two close callbacks are separate remembered instances in separate groups,
                // and each is rebuilt only when onNavigate is flagged as changed.
                objL4 = new SupportAreaClose(onNavigate, 14);
                composerImpl.updateRememberedValue(objL4);
            }
            Function0 function0 = (Function0) objL4;
            composerImpl.endReplaceGroup();
            RideHistoryScreenKt.SubscriptionAreaSelector(list, function12, function0, composerImpl, 0);
            composerImpl.startReplaceGroup(1712861761);
            boolean z2 = navigateBits == 32;
            Object objL5 = composerImpl.rememberedValue();
            if (z2 || objL5 == composerEmpty) {
                objL5 = new SupportAreaClose(onNavigate, 15);
                composerImpl.updateRememberedValue(objL5);
            }
            Function0 onDismiss = (Function0) objL5;
            composerImpl.endReplaceGroup();
            AddPromoRoute.addPromoScreen(false, onDismiss, composerImpl, 0, 1);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // When the group read recomposable state, the runtime later invokes this block to
            // recompose it with the original arguments and changed flags.
            recomposeScope.updateScope(new SupportAreasBlock(supportViewModel, onNavigate, changed, 9));
        }
    }

    /**
     * The scope of rememberCoroutineScope: created in the composition's context on the first
     * composition and kept in the remembered slot, which cancels it when the group leaves.
     */
    private static CompositionScopedCoroutineScopeCanceller rememberScope(Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    public static void applyExclusiveSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object obj2 : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            // Only a span of the same class with exactly this start, end and flags 33 is removed.
            // Spans that merely overlap the range or use other flags stay, so repeated calls leave
            // one such span per range instead of stacking them.
            if (spannableStringBuilder.getSpanStart(obj2) == i && spannableStringBuilder.getSpanEnd(obj2) == i2 && spannableStringBuilder.getSpanFlags(obj2) == 33) {
                spannableStringBuilder.removeSpan(obj2);
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }
}
