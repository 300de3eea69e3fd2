/*
 * Composes a vertical lazy list whose item animation, prefetching, interaction and beyond-bounds
 * data are read from fields of the ConversationState argument. As a restartable group it first
 * merges each argument's change state into dirty bitmasks and skips the whole body when nothing
 * changed. Otherwise it reuses or rebuilds remembered objects in a fixed slot order — an
 * item-provider property derived from composerState, a coroutine-scope holder, a measure policy,
 * semantics and an item provider factory — and passes them to ListKt.LazyList. When the group ends
 * it stores every argument in a ComposerBlock on the recompose scope.
 */
package app.ui.components;

import foundation.Arrangement;
import foundation.Orientation;
import functions.Function2;
import graphics.ComposeContext;
import grid.ComposerBlock;
import grid.ComposerParams;
import grid.ConversationState;
import grid.GridMeasurePolicy;
import grid.GridSemantics;
import grid.ItemProviderFactory;
import layout.PaddingValues;
import lazy.ListKt;
import ui.compose.painter.Modifier2;
import platform.CompositionLocals;
import app.reflect.Property0Member;
import registry.ComposeRegistry;
import render.PropertyReference;
import render.StateLambda;
import render.StateReference;
import runtime.ComposeRefHolder;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.DerivedState;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.Sentinel;
import runtime.State;
import scroll.ScrollModifiers;
import app.core.threading.RentNavigator;
import ui.unit.LayoutDirection;

public abstract class ConversationComposer {
    public static final int ZERO = 0;

    public static final void ConversationList(ConversationState source, ComposerParams params, Modifier2 modifier,
            PaddingValues contentPadding, Arrangement vertical, boolean reverse, float mainAxisSpacing, float maxHeightDp,
            io.intercom.android.sdk.m5.conversation.ui.components.composer.h_2 composerState, Composer composer, int i,
            int i2) {
        // Orientation is fixed here and still tracked as its own dirty slot, like a parameter.
        Orientation orientation = Orientation.Vertical;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(288295126);
        int dirty;
        // Each argument owns a slot in i or i2; a zero slot means the caller gave no change
        // information, so the argument is compared now and the slot gets its changed code (4 for
        // source) or its same code (2). Bit 0 is kept out of the slots.
        if ((i & 6) == 0) {
            dirty = (composer2.changedInstance(source) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer2.changed(orientation) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // Bit 0x200 of i chooses changedInstance for params instead of the equality-based
            // changed.
            dirty |= ((i & 0x200) == 0 ? composer2.changed(params) : composer2.changedInstance(params)) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer2.changed(modifier) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer2.changed(contentPadding) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            // This slot tracks the constant false, so once filled it settles on the same code.
            dirty |= composer2.changed(false) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            dirty |= composer2.changed(vertical) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composer2.changed(reverse) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            dirty |= composer2.changed(mainAxisSpacing) ? 67108864 : 33554432;
        }
        int dirty2 = (i & 0x30000000) == 0 ? dirty | (composer2.changed(maxHeightDp) ? 536870912 : 268435456) : dirty;
        // i2 carries only composerState, in the same two-code form as the first slot of i.
        int dirty3 = (i2 & 6) == 0 ? i2 | (composer2.changedInstance(composerState) ? 4 : 2) : i2;
        // The mask picks bit 0 and the same-code bit of each of the ten slots in dirty2; the body
        // is skipped only when bit 0 is clear, all ten report same, composerState reports same and
        // the composer is skipping.
        if ((dirty2 & 0x12492493) == 306783378 && (dirty3 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            Sentinel empty = ComposerDefaults.EMPTY;
            // With bit 0 of i set and defaults still valid the defaults section is skipped; this
            // function has no default values to compute.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            int stateBits = dirty2 & 0xe;
            // composerState is wrapped in a remembered State so the derived states below read its
            // newest value.
            MutableState composeState = ComposeUtils.rememberState(composerState, composer2);
            boolean sourceChanged = composer2.changed(source);
            // rememberedValue reads the group's next slot, so the reads for item provider, scope,
            // measure policy, semantics and provider factory must stay in this order.
            Object itemProviderValue = composer2.rememberedValue();
            if (sourceChanged || itemProviderValue == empty) {
                Sentinel policy = Sentinel.POLICY;
                // Two chained derived states: content comes from composeState, the provider from
                // content plus source; the property reference exposes the provider state's value
                // as a getter, rebuilt only when source changes.
                DerivedState contentState = ComposeUtils.derivedState(policy, new StateLambda(4, composeState));
                DerivedState providerState = ComposeUtils.derivedState(policy, new StateReference(18, contentState, source));
                itemProviderValue = new PropertyReference(0, 5, State.class, providerState, "value", "getValue()Ljava/lang/Object;");
                composer2.updateRememberedValue(itemProviderValue);
            }
            Property0Member property0Member = (Property0Member) itemProviderValue;
            Object scopeValue = composer2.rememberedValue();
            // The holder built from the current scope gives the navigator that is passed to the
            // measure policy.
            RentNavigator rentNavigator = ((ComposeRefHolder) (scopeValue == empty
                    ? ComposeRegistry.create(ComposeUtils.currentScope(composer2), composer2)
                    : scopeValue)).navigator;
            ComposeContext composeContext = (ComposeContext) composer2.consume(CompositionLocals.LocalContext);
            int shifted6 = dirty2 >> 6;
            int spacingBits = shifted6 & 0x1c00;
            int shifted9 = dirty2 >> 9;
            // Repacks dirty2 so each input's bits sit in the positions the policyChanged terms
            // test.
            int policyFlags = stateBits | shifted6 & 0x380 | spacingBits | dirty2 << 9 & 0xe000 | shifted9 & 0x70000
                    | shifted9 & 0x380000 | dirty2 << 18 & 0xe000000;
            // Each term is true when its slot already records a change, or when the slot is
            // undecided and changed() reports one; the outer | rather than || keeps every term
            // evaluated, so the changed() calls run in the same order each time.
            boolean policyChanged = composer2.changed(source) | composer2.changed(property0Member)
                    | ((policyFlags & 0x380 ^ 0x180) > 256 && composer2.changed(contentPadding) || (policyFlags & 0x180) == 256)
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && composer2.changed(false) || (policyFlags & 0xc00) == 2048)
                    | ((policyFlags & 0xe000 ^ 0x6000) > 16384 && composer2.changed(orientation) || (policyFlags & 0x6000) == 16384)
                    | ((policyFlags & 0x70000 ^ 0x30000) > 131072 && composer2.changed(mainAxisSpacing) || (policyFlags & 0x30000) == 131072)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && composer2.changed(maxHeightDp) || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && composer2.changed(params) || (policyFlags & 0x6000000) == 67108864)
                    | composer2.changed(composeContext);
            Object policyValue = composer2.rememberedValue();
            Object measurePolicyValue;
            // The measure policy is rebuilt when any input above changed or the slot is still
            // empty; otherwise the remembered instance is reused.
            if (!policyChanged && policyValue != empty) {
                measurePolicyValue = policyValue;
            } else {
                measurePolicyValue = new GridMeasurePolicy(source, params, property0Member, contentPadding, mainAxisSpacing,
                        rentNavigator, composeContext);
                composer2.updateRememberedValue(measurePolicyValue);
            }
            Function2 measurePolicy = (Function2) measurePolicyValue;
            // Semantics depend only on source and the constant slot, so other argument changes
            // keep the remembered GridSemantics.
            int semanticsFlags = stateBits | dirty2 >> 12 & 0x70;
            boolean semanticsChanged = composer2.changed(source)
                    | ((semanticsFlags & 0x70 ^ 0x30) > 32 && composer2.changed(false) || (semanticsFlags & 0x30) == 32);
            Object semanticsValue = composer2.rememberedValue();
            if (semanticsChanged || semanticsValue == empty) {
                semanticsValue = new GridSemantics(source);
                composer2.updateRememberedValue(semanticsValue);
            }
            GridSemantics semantics = (GridSemantics) semanticsValue;
            // The caller's modifier is extended with source.transformer and then source.zoomState
            // before the wrapping call.
            Modifier2 layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(source.transformer).then(source.zoomState), property0Member, semantics, orientation, reverse);
            boolean providerChanged = composer2.changed(source);
            Object providerValue = composer2.rememberedValue();
            if (providerChanged || providerValue == empty) {
                providerValue = new ItemProviderFactory(source);
                composer2.updateRememberedValue(providerValue);
            }
            ItemProviderFactory itemProviderFactory = (ItemProviderFactory) providerValue;
            LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(CompositionLocals.LocalLayoutDirection);
            // rememberLazyList receives flags repacked from dirty2 with 0x200 set, and the item
            // animator's modifier is appended to its result before the scroll modifiers.
            ListKt.LazyList(property0Member,
                    ScrollModifiers.applyModifier(ListKt.rememberLazyList(layoutModifier, itemProviderFactory,
                            source.beyondBoundsInfo, layoutDirection, orientation, reverse, composer2,
                            dirty2 >> 3 & 0x380000 | (0x200 | spacingBits | dirty2 << 12 & 0x70000))
                            .then(source.itemAnimator.modifier), source, orientation, reverse, false, vertical,
                            source.interactionSource, null, composer2, 64),
                    source.prefetchState, measurePolicy, composer2, 0);
        }
        // endRestartGroup gives null when no recompose scope is needed; otherwise the
        // ComposerBlock holds the original arguments, including i and i2, for the next
        // recomposition of this scope.
        RecomposeScope recomposeScopeEndRestartGroup = composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ComposerBlock(source, params, modifier, contentPadding, vertical,
                    reverse, mainAxisSpacing, maxHeightDp, composerState, i, i2);
        }
    }
}
