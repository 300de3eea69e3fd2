/*
 * Holds a Compose picker and a navigation helper. PagerWithIndicator records which arguments
 * changed in dirty masks and skips its body when none did. Otherwise it fills defaulted arguments,
 * remembers a start offset, a page-count provider and a fling behavior, and draws a fixed-height
 * VerticalPager whose pages come from ListItemContent. It also launches PageChangeEffect keyed on
 * page count, offset and items, then registers ListRenderer so the runtime can call it again with
 * the same arguments. registerTaxiRequestRideRoute turns TaxiRequestRideArgs into escaped JSON,
 * puts it into a route template and navigates.
 */
package app.ui.components;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.animation.core.Easing;
import app.compat.calls.AnimationSpec;

import app.ui.components2.AlwaysSelectable;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components2.SelectedItemIndex;
import app.ui.components2.FractionInterpolator;
import app.ui.components2.ListItemContent;
import app.ui.components2.ListRenderer;
import app.ui.components2.PageChangeEffect;
import app.ui.state.PageCountProvider;
import app.compat.calls.ComposableLambda;
import app.compat.calls.Effects;
import app.compat.calls.Padding;
import app.compat.calls.PagerDefaults;
import app.compat.calls.Size;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function1;



import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerSnapDistance;
import androidx.compose.foundation.pager.PagerState;

import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public abstract class RideRequestNavigation {
    /**
     * changedFlags and changedFlags1 carry the caller's change state at three bits per argument,
     * changedFlags for modifier through looping and changedFlags1 for visibleCount through
     * itemMapper, plus bit 0 of changedFlags as a force flag; each tested bit of defaultFlags,
     * from 0x10 up, marks one argument to replace with its default.
     */
    public static final void PagerWithIndicator(Modifier modifier, Function1 onItemClick, Object selectedItem, List items,
            Function1 initialIndexOf, Function1 onPageChange, Alignment alignment, PaddingValues contentPadding,
            int snapPages, boolean looping, int visibleCount, boolean highlightSelected, FontWeight fontWeight,
            long textSize, long selectedTextSize, long letterSpacing, boolean snapFling, Function1 itemMapper,
            Composer composer, int changedFlags, int changedFlags1, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1285326271);
        int dirty;
        // A field the caller left at zero is filled by comparing against the slot table, giving 4
        // for changed and 2 for unchanged in this first field, with each later field shifted three
        // bits further left; a nonzero field is kept as the caller sent it.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onItemClick) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            // Bit 0x200 of changedFlags switches selectedItem from an equality check to an
            // instance check.
            dirty |= ((changedFlags & 0x200) == 0 ? composerImpl.changed(selectedItem)
                    : composerImpl.changedInstance(selectedItem)) ? 256 : 128;
        }
        int bit2048 = 2048;
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(items) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        Function1 indexOf;
        if ((changedFlags & 0x6000) == 0) {
            int flag;
            // A defaulted initialIndexOf is marked unchanged here because its real value is only
            // built later; the defaults branch then clears this field again.
            if ((defaultFlags & 0x10) == 0) {
                indexOf = initialIndexOf;
                if (composerImpl.changedInstance(initialIndexOf)) {
                    flag = 16384;
                } else {
                    flag = 8192;
                }
            } else {
                indexOf = initialIndexOf;
                flag = 8192;
            }
            dirty |= flag;
        } else {
            indexOf = initialIndexOf;
        }
        if ((changedFlags & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(onPageChange) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composerImpl.changed(alignment) ? 1048576 : 524288;
        }
        int paddingDefault = defaultFlags & 0x80;
        int bit4194304 = 4194304;
        PaddingValues padding;
        if (paddingDefault != 0) {
            // Defaulted arguments get both low bits of their field set and are never compared; the
            // same pattern repeats below for looping and for the changedFlags1 arguments.
            dirty |= 0xc00000;
            padding = contentPadding;
        } else {
            padding = contentPadding;
            if ((changedFlags & 0xc00000) == 0) {
                dirty |= composerImpl.changed(contentPadding) ? 8388608 : 4194304;
            }
        }
        if ((changedFlags & 0x6000000) == 0) {
            dirty |= composerImpl.changed(snapPages) ? 67108864 : 33554432;
        }
        int loopingDefault = defaultFlags & 0x200;
        if (loopingDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changedFlags & 0x30000000) == 0) {
            dirty |= composerImpl.changed(looping) ? 536870912 : 268435456;
        }
        int countDefault = defaultFlags & 0x400;
        int dirty1;
        if (countDefault != 0) {
            // dirty1 starts a second mask for the arguments tracked in changedFlags1, with
            // visibleCount in its lowest field.
            dirty1 = changedFlags1 | 6;
        } else if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (composerImpl.changed(visibleCount) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        int highlightDefault = defaultFlags & 0x800;
        if (highlightDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changedFlags1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(highlightSelected) ? 32 : 16;
        }
        int weightDefault = defaultFlags & 0x1000;
        int dirty2;
        if (weightDefault != 0) {
            dirty2 = dirty1 | 0x180;
        } else {
            dirty2 = (changedFlags1 & 0x180) == 0 ? dirty1 | (composerImpl.changed(fontWeight) ? 256 : 128) : dirty1;
        }
        int textSizeDefault = defaultFlags & 0x2000;
        if (textSizeDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changedFlags1 & 0xc00) == 0) {
            dirty2 |= !composerImpl.changed(textSize) ? 1024 : bit2048;
        }
        int selectedSizeDefault = defaultFlags & 0x4000;
        if (selectedSizeDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changedFlags1 & 0x6000) == 0) {
            dirty2 |= composerImpl.changed(selectedTextSize) ? 16384 : bit8192;
        }
        int spacingDefault = defaultFlags & 0x8000;
        if (spacingDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changedFlags1 & 0x30000) == 0) {
            dirty2 |= composerImpl.changed(letterSpacing) ? 131072 : 65536;
        }
        int snapDefault = defaultFlags & 0x10000;
        if (snapDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((changedFlags1 & 0x180000) == 0) {
            dirty2 |= composerImpl.changed(snapFling) ? 1048576 : bit524288;
        }
        int mapperDefault = defaultFlags & 0x20000;
        int dirty3 = mapperDefault != 0 ? dirty2 | 0xc00000
                : dirty2 | (composerImpl.changedInstance(itemMapper) ? 8388608 : bit4194304);
        Function1 mapper;
        FontWeight weight;
        // Skipping needs the lowest bit of every field set, meaning unchanged or defaulted, and
        // bit 0 clear; the masks test bits 1, 4, 7 and so on up to 28 in dirty, and up to 22 in
        // dirty3. Example: a new modifier gives 4, so bit 1 stays clear, 0x12492492 is not matched
        // and the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty3 & 0x492493) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            mapper = itemMapper;
            weight = fontWeight;
        } else {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // Bit 0 of changedFlags, while the defaults are still valid, skips the defaults group
            // and keeps the arguments as passed; a defaulted initialIndexOf still has its field
            // cleared.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                weight = fontWeight;
                mapper = itemMapper;
                dirty = (defaultFlags & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if ((defaultFlags & 0x10) != 0) {
                    composerImpl.startReplaceGroup(1769769093);
                    // The default index function is rebuilt when the items instance changes or
                    // when selectedItem's field reads changed (0x380 equal to 256), or, under the
                    // 0x200 instance-check bit, when selectedItem is a new instance.
                    boolean indexInvalid = composerImpl.changedInstance(items) | ((dirty & 0x380) == 256
                            || (dirty & 0x200) != 0 && composerImpl.changedInstance(selectedItem));
                    Object rememberedIndexOf = composerImpl.rememberedValue();
                    if (indexInvalid || rememberedIndexOf == empty) {
                        rememberedIndexOf = new SelectedItemIndex(6, items, selectedItem);
                        composerImpl.updateRememberedValue(rememberedIndexOf);
                    }
                    indexOf = (Function1) rememberedIndexOf;
                    composerImpl.endReplaceGroup();
                    dirty &= ~0xe000;
                }
                if (paddingDefault != 0) {
                    // The defaults are padding from PaddingValues(0, 0, 3), no looping, three
                    // visible rows, highlighting on, normal weight, text at 20 sp, selected text
                    // at 24 sp, letter spacing of 0.1 sp and no snap fling.
                    padding = Padding.PaddingValues(0.0F, 0.0F, 3);
                }
                looping = loopingDefault != 0 ? false : looping;
                if (countDefault != 0) {
                    visibleCount = 3;
                }
                if (highlightDefault != 0) {
                    highlightSelected = true;
                }
                if (weightDefault != 0) {
                    weight = FontWeight.Companion.getNormal();
                } else {
                    weight = fontWeight;
                }
                textSize = textSizeDefault != 0 ? TextUnitKt.getSp(20) : textSize;
                selectedTextSize = selectedSizeDefault != 0 ? TextUnitKt.getSp(24) : selectedTextSize;
                letterSpacing = spacingDefault != 0 ? TextUnitKt.getSp(0.1) : letterSpacing;
                snapFling = snapDefault != 0 ? false : snapFling;
                if (mapperDefault != 0) {
                    composerImpl.startReplaceGroup(1769786127);
                    Object rememberedMapper = composerImpl.rememberedValue();
                    if (rememberedMapper == empty) {
                        // The default mapper is created once and read back from the slot table on
                        // later passes.
                        rememberedMapper = new AlwaysSelectable(16);
                        composerImpl.updateRememberedValue(rememberedMapper);
                    }
                    mapper = (Function1) rememberedMapper;
                    composerImpl.endReplaceGroup();
                } else {
                    mapper = itemMapper;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(1769787367);
            // loopingBits isolates looping's field, and 536870912 marks it changed, which resets
            // the offset. With looping the pager starts 5000 pages in, so a selected index of 2
            // opens page 5002; without looping it opens page 2.
            int loopingBits = dirty & 0x70000000;
            int loopingChanged = loopingBits == 536870912 ? 1 : 0;
            Object rememberedOffset = composerImpl.rememberedValue();
            if (loopingChanged != 0 || rememberedOffset == empty) {
                rememberedOffset = looping ? 5000 : 0;
                composerImpl.updateRememberedValue(rememberedOffset);
            }
            int startOffset = ((Number) rememberedOffset).intValue();
            composerImpl.endReplaceGroup();
            // This group is keyed on the items list instance, so state remembered inside it, the
            // pager state included, belongs to that list.
            composerImpl.startMovableGroup(1769792352, items);
            // A negative result from indexOf is raised to 0 before the offset is added, so -1 with
            // looping opens page 5000.
            int initialPage = Math.max(((Number) indexOf.invoke(selectedItem)).intValue(), 0) + startOffset;
            composerImpl.startReplaceGroup(1769796489);
            // The page-count provider is rebuilt when looping or the items instance changes, and
            // it is then handed to rememberPagerState.
            boolean pageCountInvalid = loopingBits == 536870912 | composerImpl.changedInstance(items);
            Object rememberedPageCount = composerImpl.rememberedValue();
            if (pageCountInvalid || rememberedPageCount == empty) {
                rememberedPageCount = new PageCountProvider(looping, items);
                composerImpl.updateRememberedValue(rememberedPageCount);
            }
            Function0 pageCountProvider = (Function0) rememberedPageCount;
            composerImpl.endReplaceGroup();
            PagerState pagerState = app.compat.calls.PagerState.rememberPagerState(initialPage, pageCountProvider, composerImpl, 0, 2);
            composerImpl.endReplaceGroup();
            // Every page is a fixed 36 tall and the pager is visibleCount pages high, which is 108
            // with the default of three.
            float itemHeight = 36;
            PageSize pageSize = app.compat.calls.PageSize.Fixed(itemHeight);
            Modifier sizedModifier = Size.height(modifier, visibleCount * itemHeight);
            // half times 36 pads the top and the bottom. Three rows give half 1 and 36 of padding,
            // leaving one page between the paddings. Negative odd counts take half minus 1, so the
            // division rounds down rather than toward zero.
            int half = visibleCount / 2;
            // vertical padding of half the visible rows, rounded down
            PaddingValues pagerPadding = Padding.PaddingValues(0.0F,
                    itemHeight * ((visibleCount ^ 2) < 0 && half * 2 != visibleCount ? half - 1 : half), 1);
            TargetedFlingBehavior flingBehavior;
            // With snapFling on and at least one page, a fling is limited to snapPages pages and
            // animated by a 5000 tween using the remembered FractionInterpolator; with no pages,
            // or with snapFling off, the default fling is used. A snapPages below 0 throws
            // IllegalArgumentException, but this is checked only on the snapping path.
            if (snapFling) {
                composerImpl.startReplaceGroup(-970277606);
                if (pagerState.getPageCount() == 0) {
                    composerImpl.startReplaceGroup(-970245428);
                    flingBehavior = PagerDefaults.flingBehavior(pagerState, null, null, composerImpl, 0, 30);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-970151064);
                    if (snapPages < 0) {
                        String message = "pages should be greater than or equal to 0. You have used " + snapPages + ".";
                        throw new IllegalArgumentException(message.toString());
                    }
                    PagerSnapDistance snapDistance = PagerSnapDistance.Companion.atMost(snapPages);
                    composerImpl.startReplaceGroup(1769829337);
                    Object rememberedEasing = composerImpl.rememberedValue();
                    if (rememberedEasing == empty) {
                        rememberedEasing = new FractionInterpolator(0);
                        composerImpl.updateRememberedValue(rememberedEasing);
                    }
                    Easing easing = (Easing) rememberedEasing;
                    composerImpl.endReplaceGroup();
                    flingBehavior = PagerDefaults.flingBehavior(pagerState, snapDistance,
                            AnimationSpec.tween(5000, 0, easing, 2), composerImpl, 3072, 20);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-969745708);
                flingBehavior = PagerDefaults.flingBehavior(pagerState, null, null, composerImpl, 0, 30);
                composerImpl.endReplaceGroup();
            }
            PaddingValues finalPadding;
            int offset;
            // Each page is drawn by ListItemContent, which receives the padding, alignment, items,
            // start offset, onItemClick, pager state, mapper and the text style values.
            app.compat.calls.Pager.VerticalPager(pagerState, sizedModifier, pagerPadding, pageSize, 1, 0.0F, null,
                    flingBehavior, false, null, null,
                    ComposableLambda.rememberComposableLambda(1515301935, composerImpl,
                    new ListItemContent(finalPadding = padding, alignment, items, offset = startOffset, onItemClick,
                            pagerState, mapper, highlightSelected, textSize, weight, letterSpacing,
                            selectedTextSize)), composerImpl,
                    24576);
            Integer pageCountKey = pagerState.getPageCount();
            Integer boxedOffset = offset;
            composerImpl.startReplaceGroup(1769889478);
            // The effect is rebuilt when onPageChange's field reads changed (0x70000 equal to
            // 131072) or when items, pagerState or the offset differ; LaunchedEffect restarts it
            // whenever the page count, offset or items change.
            boolean effectInvalid = (dirty & 0x70000) == 131072 | composerImpl.changedInstance(items)
                    | composerImpl.changed(pagerState) | composerImpl.changed(offset);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                rememberedEffect = new PageChangeEffect(items, onPageChange, pagerState, offset, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            composerImpl.endReplaceGroup();
            Effects.LaunchedEffect(pageCountKey, boxedOffset, items, effect, composerImpl);
            padding = finalPadding;
        }
        // endRestartGroup gives null when nothing can rerun this body; otherwise ListRenderer
        // calls this method again with the resolved index function, padding, weight and mapper,
        // together with the original flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListRenderer(modifier, onItemClick, selectedItem, items, indexOf, onPageChange,
                    alignment, padding, snapPages, looping, visibleCount, highlightSelected, weight, textSize,
                    selectedTextSize, letterSpacing, snapFling, mapper, changedFlags, changedFlags1, defaultFlags));
        }
    }

    /**
     * Serializes the args with a Moshi adapter from a fresh builder, replaces % with %25 and then
     * + with %2B, URL-encodes the result as UTF-8 and puts it into the route template before
     * navigating. Example: a+b becomes a%2Bb, then a%252Bb after encoding. Replacing % first keeps
     * the new %2B from being escaped a second time, and naming the charset as a string is why
     * UnsupportedEncodingException is declared.
     */
    public static final void registerTaxiRequestRideRoute(NavController navController,
            TaxiRequestRideArgs taxiRequestRideArgs, NavOptions navOptions) throws UnsupportedEncodingException {
        Moshi.Builder jsonConfig = new Moshi.Builder();
        app.compat.calls.NavController.navigate(navController,
                StringsKt.replace("taxiRequestRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                URLEncoder.encode(StringsKt.replace(StringsKt.replace(
                        jsonConfig.build().adapter(TaxiRequestRideArgs.class).toJson(taxiRequestRideArgs),
                        "%", "%25", false), "+", "%2B", false), "utf-8"), false), navOptions, 4);
    }
}
