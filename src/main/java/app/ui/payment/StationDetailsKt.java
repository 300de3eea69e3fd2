/*
 * Holds two restartable Compose functions that track which arguments changed in packed flag words
 * and then either skip or emit their content. StationDetails shows a card whose content lambda
 * carries the station, strings and callbacks. FilterBottomSheet resolves defaulted image options
 * and lays out an image-with-placeholder lambda. Each function ends its group by registering a
 * restart lambda that captures its arguments and the caller's original flags.
 */
package app.ui.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.payment.ui.FormLambda;
import app.render.NavController;
import app.ui.components.CardComponents;
import callbacks.Callback;
import containers.LayoutHelpers;
import app.bridge.ImageContentRenderer;
import app.bridge.ImageFetcher;
import app.bridge.ImageTransitions;
import app.bridge.ImageWithPlaceholder;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import localization.StringResolver;
import unnamed.RideContentLambda;
import tormevan.rider.data.vehicle.Station;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import scaling.DefaultStyle;
import scaling.TextStyleOverride;
import ui.compose.painter.Alignment;
import uicore.AlignmentSpec;
import ui.compose.painter.Modifier2;

public abstract class StationDetailsKt {

    public static final void StationDetails(Callback onClick, NavController navController, StringResolver strings, Station station, Callback onAction, List branch, Function1 onSelect, Composer composerParam, int changedFlags) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startGroup(1486425988);
        int dirty = changedFlags;
        // Each argument owns a three-bit slot shifted by 3 per position, for example mask 6 for
        // onClick and 0x30 for navController; when the caller left a slot empty, the composer
        // compares the value and writes 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(onClick) ? 4 : 2;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedValue(navController) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(strings) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(station) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(onAction) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(branch) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changed(onSelect) ? 1048576 : 524288;
        }
        // 0x92492 is the unchanged bit of all seven slots, so the card is skipped only when every
        // argument is unchanged, bit 0 is clear and the composer permits skipping.
        if ((0x92493 & dirty) != 599186 || !composer.shouldSkip()) {
            // The last argument moves onClick's bits (dirty & 0xE) and navController's bits
            // shifted three places (0x30 becomes 0x180, inside 0x380) into the slots of showCard's
            // first and third parameters.
            CardComponents.showCard(onClick, null, navController, null, 0.0F, 0L, 0L, 0L, ComposableLambdaFactory.create(94043399, composer, new RideContentLambda(station, strings, onClick, onAction, branch, onSelect)), composer, dirty & 0xE | 0x6000000 | dirty << 3 & 0x380);
        } else {
            composer.skipGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The captured flags are the original changedFlags rather than dirty, so a restart
            // recomputes the comparisons.
            scope.block = new FormLambda(onClick, navController, strings, station, onAction, branch, onSelect, changedFlags);
        }
    }

    public static final void FilterBottomSheet(String url, ImageFetcher imageFetcher, Modifier2 modifier, TextStyleOverride styleOverride, AlignmentSpec alignment, boolean crossfade, ComposableLambda placeholder, ComposableLambda errorContent, Composer composerParam, int changedFlags, int changedFlags2, int defaultFlags) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startGroup(-957894735);
        int dirty1 = changedFlags;
        if ((changedFlags & 6) == 0) {
            dirty1 |= composer.changedValue(url) ? 4 : 2;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty1 |= composer.changed(imageFetcher) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty1 |= composer.changedValue(null) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty1 |= composer.changedValue(modifier) ? 2048 : 1024;
        }
        // Bits of defaultFlags mark arguments left at their defaults: 16 for styleOverride, 128
        // for alignment, 256 for crossfade, 512 for placeholder and 1024 for errorContent; a
        // defaulted slot is filled with 6 instead of being compared.
        int mDef = defaultFlags & 16;
        if (mDef != 0) {
            dirty1 |= 0x6000;
        } else if ((changedFlags & 0x6000) == 0) {
            dirty1 |= composer.changedValue(styleOverride) ? 16384 : 8192;
        }
        // 0x1B0000 fills the slots at positions 5 and 6 (masks 0x30000 and 0x180000) with 6; no
        // argument is compared for them.
        int dirty2 = dirty1 | 0x1B0000;
        int aDef = defaultFlags & 128;
        if (aDef != 0) {
            dirty2 |= 0xC00000;
        } else if ((0xc00000 & changedFlags) == 0) {
            dirty2 |= composer.changedValue(alignment) ? 8388608 : 4194304;
        }
        int cDef = defaultFlags & 256;
        if (cDef != 0) {
            dirty2 |= 0x6000000;
        } else if ((0x6000000 & changedFlags) == 0) {
            dirty2 |= composer.changedBoolean(crossfade) ? 67108864 : 33554432;
        }
        int pDef = defaultFlags & 512;
        if (pDef != 0) {
            dirty2 |= 0x30000000;
        } else if ((0x30000000 & changedFlags) == 0) {
            dirty2 |= composer.changed(placeholder) ? 536870912 : 268435456;
        }
        int eDef = defaultFlags & 1024;
        // errorContent's slot lives in the second flags word: it is 6 if defaulted, otherwise its
        // comparison result is added unless the caller already set the slot.
        int dirty3 = eDef != 0 ? 6 : (changedFlags2 & 6) == 0 ? changedFlags2 | (composer.changed(errorContent) ? 4 : 2) : changedFlags2;
        // Skipping needs every slot in dirty2 to read unchanged with bit 0 clear, errorContent's
        // slot to read 2, and the composer to allow it.
        if ((dirty2 & 0x12492493) != 0x12492492 || (dirty3 & 3) != 2 || !composer.shouldSkip()) {
            // Parameters left at their defaults take the default values
            TextStyleOverride resolvedStyleOverride = mDef != 0 ? DefaultStyle.DEFAULT : styleOverride;
            AlignmentSpec resolvedAlignment = aDef != 0 ? Alignment.CENTER : alignment;
            boolean resolvedCrossfade = cDef != 0 ? false : crossfade;
            ComposableLambda resolvedPlaceholder = pDef != 0 ? ImageTransitions.fadeIn : placeholder;
            ComposableLambda resolvedErrorContent = eDef != 0 ? ImageTransitions.fadeOut : errorContent;
            LayoutHelpers.layoutContent(null, null, false, ComposableLambdaFactory.createTracked(1080821659, composer, new ImageWithPlaceholder(url, imageFetcher, resolvedCrossfade, resolvedPlaceholder, resolvedErrorContent, modifier, resolvedAlignment, resolvedStyleOverride)), composer, 3072, 7);
            // The resolved defaults are written back so the restart lambda captures them; when the
            // body is skipped, the arguments pass through as given.
            styleOverride = resolvedStyleOverride;
            alignment = resolvedAlignment;
            crossfade = resolvedCrossfade;
            placeholder = resolvedPlaceholder;
            errorContent = resolvedErrorContent;
        } else {
            composer.skipGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // defaultFlags is passed on unchanged, so a restart treats the same arguments as
            // defaulted.
            scope.block = new ImageContentRenderer(url, imageFetcher, modifier, styleOverride, alignment, crossfade, placeholder, errorContent, changedFlags, changedFlags2, defaultFlags);
        }
    }
}
