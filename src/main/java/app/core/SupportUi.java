package app.core;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.conversation.ui.MultiActionLambda;
import app.conversation.ui.SupportAreasBlock;
import app.core.threading.RentNavigator;
import app.profile.EventSender;
import app.screen.SupportViewModel;
import app.ui.components.RideHistoryScreenKt;
import app.ui.components.StateCollector;
import app.ui.payment.AddPromoRoute;
import basics.Pair;
import cache.RouteCache;
import callbacks.Function0;
import collect.CollectionSizes;
import collect.EmptyList;
import composition.ComposeRefHolder;
import composition.ComposeUtils;
import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerImpl;
import composition.ComposerSlots;
import composition.RecomposeScope;
import composition.State;
import tormevan.rider.data.subscription.Area;
import tormevan.rider.data.support.SupportScreenResponse;
import scopes.ComposeRegistry;

public abstract class SupportUi {
    public static RouteCache cachedTheme;

    /**
     * Shows the support area selector built from the view model's UI state, along with a promo
     * dialog that uses onNavigate to dismiss.
     */
    public static final void SupportAreasContent(final SupportViewModel supportViewModel, final Function1 onNavigate, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1194646029);
        int dirty = (composerImpl.changedInstance(supportViewModel) ? 4 : 2) | changed | (composerImpl.changedInstance(onNavigate) ? 32 : 16);
        // The mask 19 checks both parameters' change bits plus the force bit. Together they equal
        // 18 only when nothing changed.
        if ((dirty & 19) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Object objL = composerImpl.rememberedValue();
            ComposerEmpty composerEmpty = ComposerSlots.EMPTY;
            // A coroutine scope holder is created on first composition and reused afterwards from
            // the remembered slot.
            RentNavigator rentNavigator = ((ComposeRefHolder) (objL == composerEmpty ? ComposeRegistry.createScope(ComposeUtils.currentContext(composerImpl), composerImpl) : objL)).scope;
            State mutableStateD = StateCollector.collect(supportViewModel.uiState, composerImpl);
            SupportScreenResponse supportScreenResponse = (SupportScreenResponse) mutableStateD.getValue();
            List areas = supportScreenResponse != null ? supportScreenResponse.areas : null;
            composerImpl.startReplaceGroup(1712846040);
            boolean zF = composerImpl.changed(areas);
            Object objL2 = composerImpl.rememberedValue();
            // The list is rebuilt when the areas reference changes. A null response or null areas
            // gives an empty list.
            if (zF || objL2 == composerEmpty) {
                SupportScreenResponse supportScreenResponse2 = (SupportScreenResponse) mutableStateD.getValue();
                List responseAreas;
                if (supportScreenResponse2 != null && (responseAreas = supportScreenResponse2.areas) != null) {
                    Iterable iterable = (Iterable) responseAreas;
                    ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                    for (Area area : (Iterable<Area>) iterable) {
                        // Each area becomes an id and name pair for the selector.
                        arrayList.add(new Pair(Integer.valueOf(area.id), area.name));
                    }
                    objL2 = arrayList;
                } else {
                    objL2 = EmptyList.INSTANCE;
                }
                composerImpl.updateRememberedValue(objL2);
            }
            List list = (List) objL2;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1712851908);
            boolean zH = composerImpl.changedInstance(rentNavigator) | composerImpl.changedInstance(supportViewModel);
            // These are onNavigate's change bits. The value 32 means the callback changed, so the
            // lambdas that hold it are rebuilt.
            int navigateBits = dirty & 112;
            boolean zH2 = zH | navigateBits == 32;
            Object objL3 = composerImpl.rememberedValue();
            if (zH2 || objL3 == composerEmpty) {
                objL3 = new MultiActionLambda(rentNavigator, supportViewModel, onNavigate, 4);
                composerImpl.updateRememberedValue(objL3);
            }
            Function1 function12 = (Function1) objL3;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1712858857);
            boolean z = navigateBits == 32;
            Object objL4 = composerImpl.rememberedValue();
            if (z || objL4 == composerEmpty) {
                objL4 = new EventSender(onNavigate, 14);
                composerImpl.updateRememberedValue(objL4);
            }
            Function0 function0 = (Function0) objL4;
            composerImpl.end(false);
            RideHistoryScreenKt.SubscriptionAreaSelector(list, function12, function0, composerImpl, 0);
            composerImpl.startReplaceGroup(1712861761);
            boolean z2 = navigateBits == 32;
            Object objL5 = composerImpl.rememberedValue();
            if (z2 || objL5 == composerEmpty) {
                objL5 = new EventSender(onNavigate, 15);
                composerImpl.updateRememberedValue(objL5);
            }
            Function0 onDismiss = (Function0) objL5;
            composerImpl.end(false);
            AddPromoRoute.AddPromoScreen(false, onDismiss, composerImpl, 0, 1);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new SupportAreasBlock(supportViewModel, onNavigate, changed, 9);
        }
    }

    /**
     * Replaces any span of the same class with exactly the same range and flags 33 before setting
     * the new one, so repeated calls do not stack duplicates.
     */
    public static void applyExclusiveSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object obj2 : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(obj2) == i && spannableStringBuilder.getSpanEnd(obj2) == i2 && spannableStringBuilder.getSpanFlags(obj2) == 33) {
                spannableStringBuilder.removeSpan(obj2);
            }
        }
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by
        // the span.
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }
}
