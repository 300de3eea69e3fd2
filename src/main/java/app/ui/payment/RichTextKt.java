/*
 * Turns a string into styled, clickable text for Compose and passes it on to a text layout call.
 * RichText fills in defaulted arguments, wraps onClick together with enabled and the current
 * Context into a link-click function, and calls RichTextContent. RichTextContent converts the
 * string with spannedToAnnotatedString, builds placeholder content for LinkSpanValue entries, and
 * starts a LinkEffect for ranges whose item matches a BridgeRegistry name. It calls RichTextField
 * only when the loaded-icon map is empty or its Boolean state is true, and RichTextField adds a
 * SuspendPointerInputElement for click handling before handing the text to p0.b0_2.a.
 * RichTextField, RichText and RichTextContent each pack a three-bit change field per parameter,
 * starting at bit 1, into an int and pass shifted parts of it to the next call; resolveLinkStyle
 * stands apart and maps a LinkSource's nested style object to a LinkStyleValue.
 */
package app.ui.payment;

import android.content.Context;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bridge.BridgeRegistry;
import app.bridge.ImageFetcher;
import app.camera.CameraCallback;
import app.checkout.CheckoutMapper;
import app.conversation.ui.ArgsLambda;
import app.flow4.IntArgHolder;
import app.intercom.ui.ValueChangeCallback;
import app.navigation.ServiceFactory;
import app.payments.elements.ColorLinkStyle;
import app.payments.elements.LinkComponents;
import app.payments.elements.LinkDetails;
import app.payments.elements.LinkSession;
import app.payments.elements.LinkSource;
import app.payments.elements.LinkStyle;
import app.payments.elements.NoLinkStyle;
import app.payments.session.DisabledSelection;
import app.payments.session.EnabledSelection;
import app.payments.session.LegacySelection;
import app.payments.session.LinkStyleValue;
import app.startup.BooleanStateSetter;
import app.startup.SubscriptionScreenContent;
import app.ui.richtext.LinkEffect;
import app.ui.richtext.LinkSpanValue;
import app.ui.richtext.RichTextContentRestart;
import app.ui.richtext.RichTextRestart;
import app.ui.richtext.ValueEffect;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class RichTextKt {

    /**
     * Wraps annotatedText in a pointer-input modifier and passes it to p0.b0_2.a. One state
     * object, starting as null, is shared by the click effect and the layout callback. The
     * softWrap, overflow, maxLines and onTextLayout arguments do not reach that call; fixed values
     * and a remembered callback are used in their place.
     */
    public static final void RichTextField(
            x1.f_2 annotatedText,
            long color,
            x1.M_2 style,
            P0.q_2 modifier,
            Map inlineContents,
            boolean softWrap,
            int overflow,
            int maxLines,
            Function1 onTextLayout,
            Function1 onClick,
            Composer composer,
            int changedFlags) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(-1952998280);
        int dirty;
        // Parameter i owns bits 3i+1 to 3i+3 of dirty. A field the caller passes as zero is filled
        // here: 0b010 when the check on the argument returns true, 0b001 otherwise; for
        // annotatedText, at index 0, that is 4 or 2.
        if ((changedFlags & 6) == 0) {
            dirty = (composer2.f(annotatedText) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer2.changed(color) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer2.f(style) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer2.f(modifier) ? 2048 : 1024;
        }
        // 0x6db0000 writes 0b011 into the fields of softWrap, overflow, maxLines and onTextLayout
        // (indexes 5 to 8), so those four are never checked.
        int dirty2 = ((changedFlags & 0x6000) == 0 ? dirty | (composer2.h(inlineContents) ? 16384 : 8192) : dirty)
                | 0x6db0000;
        if ((0x30000000 & changedFlags) == 0) {
            dirty2 |= composer2.h(onClick) ? 536870912 : 268435456;
        }
        Function1 textLayoutCallback;
        // The mask keeps bit 0 and the lowest bit of every field, and 306783378 is that mask
        // without bit 0. The body is skipped only when bit 0 is clear, every field has its low bit
        // set (0b001 or 0b011) and C() returns true; any field of 0b010 from a true check forces
        // the body to run.
        if ((0x12492493 & dirty2) == 306783378 && composer2.C()) {
            composer2.P();
            textLayoutCallback = onTextLayout;
        } else {
            D0.V_2 empty = D0.l_2.a;
            composer2.W(-1159068936);
            Object rememberedValue = composer2.L();
            if (rememberedValue == empty) {
                // onTextLayout is never read; the callback used below, and later handed to the
                // restart object, is this IntArgHolder, created once.
                rememberedValue = new IntArgHolder(25);
                composer2.f0(rememberedValue);
            }
            textLayoutCallback = (Function1) rememberedValue;
            composer2.p(false);
            composer2.W(-1159067030);
            Object rememberedValue2 = composer2.L();
            if (rememberedValue2 == empty) {
                // Starts as null, and the same instance goes to both ValueEffect and
                // ValueChangeCallback.
                rememberedValue2 = D0.d_2.R(null, D0.V_2.f);
                composer2.f0(rememberedValue2);
            }
            D0.e0_2 linkLayoutResultState = (D0.e0_2) rememberedValue2;
            composer2.p(false);
            composer2.W(-1159062838);
            // True only when the onClick field (bits 28 to 30) is 0b010, i.e. 0x20000000 from a
            // true check; the ValueEffect is then built again with the new onClick.
            boolean clickChanged = (0x70000000 & dirty2) == 536870912;
            Object rememberedValue3 = composer2.L();
            if (clickChanged || rememberedValue3 == empty) {
                rememberedValue3 = new ValueEffect(linkLayoutResultState, null, onClick);
                composer2.f0(rememberedValue3);
            }
            ph.d_2 effect = (ph.d_2) rememberedValue3;
            composer2.p(false);
            P0.q_2 combinedWithTouchTarget = modifier.i(new SuspendPointerInputElement(onClick, null, effect, 6));
            x1.M_2 richTextStyle = x1.M_2.a(style, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            composer2.W(-1159030910);
            // Bits 25 to 27 are the onTextLayout field, which 0x6db0000 forced to 0b011
            // (0x6000000). Since 0x6000000 never equals 67108864 (0x4000000), this is false and
            // the callback is built only while rememberedValue4 equals empty.
            boolean layoutChanged = (dirty2 & 0xe000000) == 67108864;
            Object rememberedValue4 = composer2.L();
            if (layoutChanged || rememberedValue4 == empty) {
                rememberedValue4 = new ValueChangeCallback(linkLayoutResultState, textLayoutCallback, 1);
                composer2.f0(rememberedValue4);
            }
            Function1 layoutCallback = (Function1) rememberedValue4;
            composer2.p(false);
            // The constants 1, true, Integer.MAX_VALUE and 0 are passed whatever the caller gave;
            // the flags argument moves selected fields of dirty2 into this call's own positions,
            // with annotatedText's field kept at bits 1 to 3.
            p0.b0_2.a(annotatedText, combinedWithTouchTarget, richTextStyle, layoutCallback, 1, true, Integer.MAX_VALUE, 0,
                    inlineContents, null, composer2,
                    dirty2 & 0xe | dirty2 >> 6 & 0xe000 | dirty2 & 0x70000 | dirty2 >> 3 & 0x380000
                            | 0xe000000 & dirty2 << 12,
                    640);
            // The parameters are overwritten with the values actually used, so the restart object
            // below captures these; on the skipped path the caller's values are kept.
            softWrap = true;
            overflow = 1;
            maxLines = Integer.MAX_VALUE;
        }
        D0.w0 scope = composer2.t();
        if (scope != null) {
            // The restart receives the caller's changedFlags rather than dirty2, and
            // textLayoutCallback, which on the running path is the remembered IntArgHolder rather
            // than onTextLayout.
            scope.d = new RichTextRestart(annotatedText, color, style, modifier, inlineContents, softWrap, overflow,
                    maxLines, textLayoutCallback, onClick, changedFlags);
        }
    }

    /**
     * Resolves defaulted arguments, turns onClick into a link-click function through
     * CameraCallback, and passes everything on to RichTextContent. enabled never reaches
     * RichTextContent; only that function captures it.
     */
    public static final void RichText(
            String text,
            P0.q_2 modifier,
            Map inlineContents,
            long color,
            x1.M_2 style,
            boolean enabled,
            x1.D_2 linkStyle,
            int maxLines,
            ph.a_2 onClick,
            Composer composer,
            int changedFlags,
            int defaultFlags) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(-9822761);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer2.f(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer2.f(modifier) ? 32 : 16;
        }
        // defaultFlags has one bit per parameter index: 4 for inlineContents (index 2), 0x20 for
        // enabled, 0x40 for linkStyle, 0x80 for maxLines and 0x100 for onClick. A defaulted
        // parameter gets 0b011 in its field (0x180 here) and is not checked.
        int inlineContentsDefault = defaultFlags & 4;
        Map inlineContents2;
        if (inlineContentsDefault != 0) {
            dirty |= 0x180;
            inlineContents2 = inlineContents;
        } else if ((changedFlags & 0x180) == 0) {
            inlineContents2 = inlineContents;
            dirty |= composer2.h(inlineContents) ? 256 : 128;
        } else {
            inlineContents2 = inlineContents;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer2.changed(color) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer2.f(style) ? 16384 : 8192;
        }
        int enabledDefault = defaultFlags & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedFlags) == 0) {
            dirty |= composer2.changed(enabled) ? 131072 : 65536;
        }
        int linkStyleDefault = defaultFlags & 0x40;
        x1.D_2 linkStyle2;
        if (linkStyleDefault != 0) {
            dirty |= 0x180000;
            linkStyle2 = linkStyle;
        } else if ((0x180000 & changedFlags) == 0) {
            linkStyle2 = linkStyle;
            dirty |= composer2.f(linkStyle) ? 1048576 : 524288;
        } else {
            linkStyle2 = linkStyle;
        }
        if ((changedFlags & 0xc00000) == 0) {
            int maxLinesFlag;
            // maxLines is checked only when not defaulted; a defaulted or unchanged maxLines is
            // recorded as 4194304, the 0b001 pattern for bits 22 to 24.
            if ((defaultFlags & 0x80) == 0 && composer2.changed(maxLines)) {
                maxLinesFlag = 8388608;
            } else {
                maxLinesFlag = 4194304;
            }
            dirty |= maxLinesFlag;
        }
        int onClickDefault = defaultFlags & 0x100;
        if (onClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changedFlags & 0x6000000) == 0) {
            dirty |= composer2.h(onClick) ? 67108864 : 33554432;
        }
        ph.a_2 onClick2;
        // Same skip rule as in RichTextField: 38347922 is the mask 0x2492493 without bit 0,
        // covering all nine fields.
        if ((dirty & 0x2492493) == 38347922 && composer2.C()) {
            composer2.P();
            onClick2 = onClick;
        } else {
            composer2.R();
            D0.V_2 empty = D0.l_2.a;
            // When bit 0 of changedFlags is set and A() returns false, defaults are not applied
            // and the incoming values stand; only the maxLines field is cleared if maxLines was
            // defaulted.
            if ((changedFlags & 1) != 0 && !composer2.A()) {
                composer2.P();
                if ((defaultFlags & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                onClick2 = onClick;
            } else {
                // Defaults: inlineContents becomes ah.x_2.a, enabled true, linkStyle a new x1.D_2
                // built with I1.j_2.c, maxLines 1, and onClick a ServiceFactory(9) created once
                // and reused.
                inlineContents2 = inlineContentsDefault != 0 ? ah.x_2.a : inlineContents2;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                linkStyle2 = linkStyleDefault != 0
                        ? new x1.D_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, I1.j_2.c, null,
                        61439) : linkStyle2;
                if ((defaultFlags & 0x80) != 0) {
                    // 0xfe3fffff clears bits 22 to 24, so RichTextContent finds a zero maxLines
                    // field and checks maxLines itself.
                    dirty &= 0xfe3fffff;
                    maxLines = 1;
                }
                if (onClickDefault != 0) {
                    composer2.W(-2101768474);
                    Object rememberedValue = composer2.L();
                    if (rememberedValue == empty) {
                        rememberedValue = new ServiceFactory(9);
                        composer2.f0(rememberedValue);
                    }
                    onClick2 = (ph.a_2) rememberedValue;
                    composer2.p(false);
                } else {
                    onClick2 = onClick;
                }
            }
            composer2.q();
            Context localContext = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            composer2.W(-2101761648);
            // The CameraCallback is rebuilt when the enabled field is 0b010 (131072), the onClick
            // field is 0b010 (67108864), or h(localContext) is true.
            boolean invalid = (dirty & 0x70000) == 131072 | (0xe000000 & dirty) == 67108864
                    | composer2.h(localContext);
            Object rememberedValue2 = composer2.L();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new CameraCallback(enabled, onClick2, localContext, 3);
                composer2.f0(rememberedValue2);
            }
            Function1 onLinkClick = (Function1) rememberedValue2;
            composer2.p(false);
            // RichTextContent has no enabled parameter, so fields shift: 0xfffe keeps text through
            // style (bits 1 to 15) without bit 0, and dirty >> 3 moves linkStyle from bits 19–21
            // to 16–18 and maxLines from 22–24 to 19–21. The onLinkClick field is left zero, so
            // RichTextContent checks it.
            int shifted = dirty >> 3;
            RichTextContent(text, modifier, inlineContents2, color, style, linkStyle2, maxLines, onLinkClick, composer2,
                    0xfffe & dirty | shifted & 0x70000 | shifted & 0x380000);
        }
        D0.w0 scope = composer2.t();
        if (scope != null) {
            // The restart captures inlineContents2, linkStyle2 and onClick2, the values after
            // defaults, together with the caller's changedFlags and defaultFlags.
            scope.d = new RichTextRestart(text, modifier, inlineContents2, color, style, enabled, linkStyle2, maxLines,
                    onClick2, changedFlags, defaultFlags);
        }
    }

    /**
     * Builds the annotated text, inline content and link effect for text, then hands them to
     * RichTextField. Link ranges found in the text go to a LinkEffect along with a shared flow of
     * loaded icons, and the Boolean state together with that flow's current map decides whether
     * RichTextField is called in this pass.
     */
    public static final void RichTextContent(
            String text,
            P0.q_2 modifier,
            Map inlineContents,
            long color,
            x1.M_2 style,
            x1.D_2 linkStyle,
            int maxLines,
            Function1 onLinkClick,
            Composer composer,
            int changedFlags) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(583944314);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer2.f(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer2.f(modifier) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer2.h(inlineContents) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer2.changed(color) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer2.f(style) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer2.f(linkStyle) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer2.changed(maxLines) ? 1048576 : 524288;
        }
        int dirty2 = (0xc00000 & changedFlags) == 0 ? dirty | (composer2.h(onLinkClick) ? 8388608 : 4194304) : dirty;
        // 4793490 is the mask 0x492493 without bit 0; the body is skipped only when bit 0 is
        // clear, all eight fields have their low bit set and C() returns true.
        if ((dirty2 & 0x492493) == 4793490 && composer2.C()) {
            composer2.P();
        } else {
            composer2.R();
            ah.x_2 emptyMap = ah.x_2.a;
            if ((changedFlags & 1) != 0 && !composer2.A()) {
                composer2.P();
            }
            composer2.q();
            Context localContext = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            // modifierFlags moves the inlineContents field (bits 7 to 9) to bits 4 to 6, and
            // shifted & 0x380 moves linkStyle (bits 16 to 18) to bits 7 to 9, matching
            // spannedToAnnotatedString's parameter order; its defaultFlags is 0, so inlineContents
            // and linkStyle are used as given.
            int modifierFlags = dirty2 >> 3 & 0x70;
            int shifted = dirty2 >> 9;
            x1.f_2 annotatedText = spannedToAnnotatedString(text, inlineContents, linkStyle, composer2,
                    dirty2 & 0xe | modifierFlags | shifted & 0x380, 0);
            composer2.W(-217733872);
            Object rememberedValue = composer2.L();
            D0.V_2 empty = D0.l_2.a;
            if (rememberedValue == empty) {
                // Starts false and is read in the final check; the BooleanStateSetter built below
                // is the only place it is passed on.
                rememberedValue = D0.d_2.R(Boolean.FALSE, D0.V_2.f);
                composer2.f0(rememberedValue);
            }
            D0.e0_2 mutableState = (D0.e0_2) rememberedValue;
            composer2.p(false);
            composer2.W(-217731777);
            Object rememberedValue2 = composer2.L();
            if (rememberedValue2 == empty) {
                // Created once with the Context of the first run; a later Context does not rebuild
                // it.
                rememberedValue2 = new ImageFetcher(localContext, 14);
                composer2.f0(rememberedValue2);
            }
            ImageFetcher imageFetcher = (ImageFetcher) rememberedValue2;
            composer2.p(false);
            LinkedHashMap linkInlineMap = new LinkedHashMap<>();
            // Only entries whose value is a LinkSpanValue get generated inline content, and
            // LinkedHashMap keeps their insertion order.
            for (Map.Entry entry : (Set<Map.Entry>) inlineContents.entrySet()) {
                if (entry.getValue() instanceof LinkSpanValue) {
                    linkInlineMap.put(entry.getKey(), entry.getValue());
                }
            }
            composer2.W(389303035);
            Iterable linkInlineEntries = (Iterable) linkInlineMap.entrySet();
            int capacity = ah.E_2.c(ah.p_2.p(linkInlineEntries, 10));
            // Initial capacity comes from the entry count through ah.p_2.p and ah.E_2.c, with a
            // floor of 16.
            Map linkInlineContent = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) linkInlineEntries) {
                String key = (String) entry.getKey();
                LinkSpanValue linkSpan = (LinkSpanValue) entry.getValue();
                b1.b painter = N7.g5_2.g(linkSpan.iconRes, composer2, 0);
                float scaleDivisor = V0.f_2.b(painter.h());
                float scaleFactor = V0.f_2.d(painter.h());
                // Each placeholder is sized from the font size read through u0.R1_2.b: the height
                // is that size unchanged, the width that size scaled as noted below.
                D0.d1_2 localTypography = u0.R1_2.b;
                long fontSize = ((u0.Q1_2) composer2.k(localTypography)).i.a.b;
                N7.l7_2.a(fontSize);
                // Keeps the unit bits of the font size and scales its value by the icon's size ratio
                long placeholderWidth = N7.l7_2.g(fontSize & 0xff00000000L,
                        K1.m_2.c(fontSize) * (scaleFactor / scaleDivisor));
                long placeholderHeight = ((u0.Q1_2) composer2.k(localTypography)).i.a.b;
                x1.v_2 placeholder = new x1.v_2(maxLines, placeholderWidth, placeholderHeight);
                L0.b content = L0.c_2.b(-737684954, composer2, new SubscriptionScreenContent(2, linkSpan, painter));
                // Each key maps to its placeholder plus a composable built from the LinkSpanValue
                // and its painter.
                linkInlineContent.put(key, new p0.X_2(placeholder, content));
            }
            composer2.p(false);
            LinkedHashMap linkEntries = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) inlineContents.entrySet()) {
                LinkSpanValue value = (LinkSpanValue) entry.getValue();
            }
            composer2.W(1925244042);
            Iterable linkEntrySet = (Iterable) linkEntries.entrySet();
            int capacity2 = ah.E_2.c(ah.p_2.p(linkEntrySet, 10));
            LinkedHashMap linkAnnotations = new LinkedHashMap<>(capacity2 < 16 ? 16 : capacity2);
            Iterator entryIterator = linkEntrySet.iterator();
            if (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                if (entry.getValue() == null) {
                    K1.b density = (K1.b) composer2.k(p1.h0_2.f);
                    throw null;
                }
                throw new ClassCastException();
            }
            composer2.p(false);
            composer2.W(-217704547);
            Object rememberedValue3 = composer2.L();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new BooleanStateSetter(8, mutableState);
                composer2.f0(rememberedValue3);
            }
            ph.a_2 stateSetter = (ph.a_2) rememberedValue3;
            composer2.p(false);
            // effectFlags places the maxLines field (bits 19 to 21 of dirty2) at bits 10 to 12 for
            // the rebuild test below; 0x6000 puts 0b011 in the next field.
            int effectFlags = shifted & 0x1c00 | (modifierFlags | 0x6000);
            composer2.W(-1863307166);
            Iterable ranges = (Iterable) annotatedText.c(0, annotatedText.a.length());
            // Ranges whose item matches a registry name and has no inline content of its own
            ArrayList linkPositions = new ArrayList<>();
            for (Object range : ranges) {
                String item = (String) ((x1.d_2) range).a;
                hh.b registryEntries = BridgeRegistry.entries;
                if (registryEntries == null || !registryEntries.isEmpty()) {
                    Iterator registryIterator = registryEntries.iterator();
                    registryLoop:
                    while (registryIterator.hasNext()) {
                        Iterable names = (Iterable) ((BridgeRegistry) registryIterator.next()).names;
                        // Registries whose names are an empty collection are skipped.
                        if (!(names instanceof Collection) || !((Collection) names).isEmpty()) {
                            Iterator nameIterator = names.iterator();
                            String name;
                            do {
                                if (!nameIterator.hasNext()) {
                                    continue registryLoop;
                                }
                                name = (String) nameIterator.next();
                            } while (!yh.v_2.j(item, name, true));
                            if (!inlineContents.keySet().contains(item)) {
                                linkPositions.add(range);
                            }
                            // A range is added at most once: the break leaves the registry loop
                            // after the first registry with a name that yh.v_2.j accepts, whether
                            // or not the range was added.
                            break;
                        }
                    }
                }
            }
            composer2.W(-1903942547);
            Object rememberedValue4 = composer2.L();
            if (rememberedValue4 == empty) {
                rememberedValue4 = Eh.C_2.c(emptyMap);
                composer2.f0(rememberedValue4);
            }
            Eh.B0_2 loadedIconsFlow = (Eh.B0_2) rememberedValue4;
            composer2.p(false);
            K1.b density = (K1.b) composer2.k(p1.h0_2.f);
            composer2.W(-1903937156);
            // With no link ranges, no LinkEffect is built or passed to D0.d_2.g.
            if (!linkPositions.isEmpty()) {
                composer2.W(-1903935023);
                // The maxLines part reads its field from effectFlags: 0 gives 0 ^ 0xc00 = 3072 >
                // 2048, so changed(maxLines) decides; 0b001 gives 0x400 ^ 0xc00 = 2048, not
                // greater, so nothing is checked; 0b010 gives 0x800 & 0xc00 == 2048 and forces a
                // rebuild.
                boolean invalid = composer2.h(linkPositions) | composer2.h(imageFetcher) | composer2.h(loadedIconsFlow)
                        | composer2.f(density)
                        | ((effectFlags & 0x1c00 ^ 0xc00) > 2048 && composer2.changed(maxLines)
                        || (effectFlags & 0xc00) == 2048);
                Object rememberedValue5 = composer2.L();
                if (invalid || rememberedValue5 == empty) {
                    rememberedValue5 = new LinkEffect(linkPositions, loadedIconsFlow, stateSetter, imageFetcher, density,
                            maxLines, null);
                    composer2.f0(rememberedValue5);
                }
                ph.d_2 linkEffect = (ph.d_2) rememberedValue5;
                composer2.p(false);
                D0.d_2.g(composer2, annotatedText, linkEffect);
            }
            composer2.p(false);
            D0.c1_2 loadedIconsState = P7.Z_2.a(loadedIconsFlow, null, composer2, 0, 1);
            composer2.p(false);
            Map loadedIcons = (Map) loadedIconsState.getValue();
            // RichTextField runs only when the loaded-icon map is empty or mutableState is true;
            // with a non-empty map and the state still false, nothing is emitted for this text in
            // this pass.
            if (loadedIcons.isEmpty() || (Boolean) mutableState.getValue()) {
                composer2.W(-217694672);
                Object rememberedValue6 = composer2.L();
                if (rememberedValue6 == empty) {
                    rememberedValue6 = new CheckoutMapper(18);
                    composer2.f0(rememberedValue6);
                }
                Function1 semanticsProperties = (Function1) rememberedValue6;
                composer2.p(false);
                P0.q_2 modifierWithSemantics = v1.l_2.a(modifier, true, semanticsProperties);
                LinkedHashMap mergedInlineContent = ah.D_2.k(ah.D_2.k(linkInlineContent, linkAnnotations), loadedIcons);
                composer2.W(-217688304);
                // True when the onLinkClick field (bits 22 to 24) is 0b010, i.e. 8388608; a true
                // f(annotatedText) also rebuilds the press callback.
                boolean callbackChanged = (dirty2 & 0x1c00000) == 8388608;
                boolean invalid2 = composer2.f(annotatedText) | callbackChanged;
                Object rememberedValue7 = composer2.L();
                if (invalid2 || rememberedValue7 == empty) {
                    rememberedValue7 = new ArgsLambda(25, onLinkClick, annotatedText);
                    composer2.f0(rememberedValue7);
                }
                Function1 linkPressCallback = (Function1) rememberedValue7;
                composer2.p(false);
                // dirty2 >> 6 & 0x3f0 moves color (bits 10 to 12) and style (13 to 15) to bits 4
                // to 9, their positions in RichTextField; the other fields stay zero and are
                // checked there. The false, 0, 0 and null arguments do not reach RichTextField's
                // layout call.
                RichTextField(annotatedText, color, style, modifierWithSemantics, mergedInlineContent, false, 0, 0, null,
                        linkPressCallback, composer2, dirty2 >> 6 & 0x3f0);
            }
        }
        D0.w0 scope = composer2.t();
        if (scope != null) {
            scope.d = new RichTextContentRestart(text, modifier, inlineContents, color, style, linkStyle, maxLines,
                    onLinkClick, changedFlags);
        }
    }

    /**
     * Converts htmlString through P7.B3_2.d into a Spanned, then into an x1.f_2 built with x1.c_2,
     * caching both steps. Text between spans is appended as is, spans become style ranges or
     * annotations over their start and end offsets, and any text after the last handled span is
     * appended at the end.
     */
    public static final x1.f_2 spannedToAnnotatedString(
            String htmlString,
            Map inlineContents,
            x1.D_2 linkStyle,
            Composer composer,
            int changedFlags,
            int defaultFlags) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.W(1962487584);
        Map inlineMap;
        // defaultFlags bit 2 replaces inlineContents with ah.x_2.a, and bit 4 replaces linkStyle
        // with a style built from I1.j_2.c, the same value used for UnderlineSpan below.
        if ((defaultFlags & 2) != 0) {
            inlineMap = ah.x_2.a;
        } else {
            inlineMap = inlineContents;
        }
        int linkStyleDefault = defaultFlags & 4;
        I1.j_2 underline = I1.j_2.c;
        x1.D_2 linkStyle2;
        if (linkStyleDefault != 0) {
            linkStyle2 = new x1.D_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439);
        } else {
            linkStyle2 = linkStyle;
        }
        composer2.W(-1904947080);
        // Cases for htmlString's field (bits 1 to 3): 0 gives 0 ^ 6 = 6 > 4, so f(htmlString)
        // decides; 0b001 (2) gives 4, not greater, and 2 & 6 is not 4, so the cached Spanned is
        // kept; 0b010 (4) gives 4 & 6 == 4 and converts again.
        boolean textChanged = (changedFlags & 0xe ^ 6) > 4 && composer2.f(htmlString) || (changedFlags & 6) == 4;
        Object rememberedValue = composer2.L();
        D0.V_2 empty = D0.l_2.a;
        if (textChanged || rememberedValue == empty) {
            rememberedValue = P7.B3_2.d(htmlString);
            composer2.f0(rememberedValue);
        }
        Spanned spanned = (Spanned) rememberedValue;
        composer2.p(false);
        composer2.W(-1904940542);
        boolean spannedChanged = composer2.f(spanned);
        Object rememberedValue2 = composer2.L();
        // The annotated string is rebuilt only when f(spanned) is true or rememberedValue2 equals
        // empty.
        if (spannedChanged || rememberedValue2 == empty) {
            x1.c_2 builder = new x1.c_2();
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            int lastEnd = 0;
            for (Object span : spans) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                // A span is handled only if lastEnd and its start lie inside the text and it does
                // not start before lastEnd; a span starting before lastEnd, such as one inside an
                // image range, gets no style at all.
                if (lastEnd < spanned.toString().length() && spanStart < spanned.toString().length()
                        && spanStart - lastEnd >= 0) {
                    // lastEnd is set to the span's start, not its end, so the span's own text is
                    // appended later as gap text or tail while builder.a receives offsets from
                    // spanned. Example: "abcdef" with one bold span [2,4) appends "ab", passes 2
                    // and 4 to builder.a, and the tail step appends "cdef".
                    builder.b(spanned.toString().substring(lastEnd, spanStart));
                    if (span instanceof StyleSpan) {
                        int textStyle = ((StyleSpan) span).getStyle();
                        // getStyle values 1, 2 and 3 are Typeface.BOLD, ITALIC and BOLD_ITALIC; 3
                        // sets both the C1.u_2.l and C1.q_2(1) fields that 1 and 2 set alone, and
                        // NORMAL (0) adds nothing.
                        if (textStyle == 1) {
                            builder.a(new x1.D_2(0L, 0L, C1.u_2.l, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65531), spanStart, spanEnd);
                        } else if (textStyle == 2) {
                            builder.a(new x1.D_2(0L, 0L, null, new C1.q_2(1), null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65527), spanStart, spanEnd);
                        } else if (textStyle == 3) {
                            builder.a(new x1.D_2(0L, 0L, C1.u_2.l, new C1.q_2(1), null, null, null, 0L, null, null,
                                    null, 0L, null, null, 65523), spanStart, spanEnd);
                        }
                        lastEnd = spanStart;
                    } else if (span instanceof UnderlineSpan) {
                        builder.a(new x1.D_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                null, 61439), spanStart, spanEnd);
                        lastEnd = spanStart;
                    } else if (span instanceof BulletSpan) {
                        // The bullet and tab are appended before the span's text; lastEnd stays at
                        // spanStart so that text follows them.
                        builder.b("\u2022\t");
                        lastEnd = spanStart;
                    } else if (span instanceof ForegroundColorSpan) {
                        // The span's ARGB int goes through W0.T_2.c to become the first field of
                        // x1.D_2.
                        builder.a(new x1.D_2(W0.T_2.c(((ForegroundColorSpan) span).getForegroundColor()), 0L, null,
                                null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), spanStart, spanEnd);
                        lastEnd = spanStart;
                    } else if (span instanceof ImageSpan) {
                        ImageSpan imageSpan = (ImageSpan) span;
                        // An ImageSpan with a null source adds nothing, yet lastEnd still moves to
                        // spanEnd, so the text it covers is dropped.
                        if (imageSpan.getSource() != null) {
                            if (!inlineMap.isEmpty()) {
                                inlineMap.containsKey(imageSpan.getSource());
                            }
                            p0.b0_2.o(builder, imageSpan.getSource(), "\ufffd");
                        }
                        // The image replaces its placeholder character
                        lastEnd = spanEnd;
                    } else {
                        // A URLSpan gets linkStyle2 over its range plus a "URL"-tagged x1.b entry
                        // carrying its address in builder.d; other span types only reset lastEnd.
                        if (span instanceof URLSpan) {
                            builder.a(linkStyle2, spanStart, spanEnd);
                            String url = ((URLSpan) span).getURL();
                            builder.d.add(new x1.b("URL", spanStart, spanEnd, url));
                        }
                        lastEnd = spanStart;
                    }
                }
            }
            // Appends whatever remains after lastEnd; with no spans at all lastEnd is 0 and the
            // whole text is appended here.
            if (lastEnd != spanned.toString().length()) {
                builder.b(spanned.toString().substring(lastEnd));
            }
            rememberedValue2 = builder.j();
            composer2.f0(rememberedValue2);
        }
        x1.f_2 annotatedText = (x1.f_2) rememberedValue2;
        composer2.p(false);
        composer2.p(false);
        return annotatedText;
    }

    /**
     * Reads linkSource.details.session.components.style, treating any null link in that chain as
     * no style. A ColorLinkStyle maps to EnabledSelection when enabled is true and otherwise to
     * DisabledSelection with its overrideValue; NoLinkStyle or no style maps to LegacySelection.
     */
    public static final LinkStyleValue resolveLinkStyle(LinkSource linkSource) {
        LinkDetails details = linkSource.details;
        LinkSession session;
        LinkComponents components;
        LinkStyle styles;
        if (details != null && (session = details.session) != null && (components = session.components) != null) {
            styles = components.style;
        } else {
            styles = null;
        }
        if (styles instanceof ColorLinkStyle) {
            ColorLinkStyle colorLinkStyle = (ColorLinkStyle) styles;
            if (colorLinkStyle.enabled) {
                return EnabledSelection.INSTANCE;
            }
            return new DisabledSelection(colorLinkStyle.overrideValue);
        }
        // Any other LinkStyle subtype throws Bh.v_2.
        if (!(styles instanceof NoLinkStyle) && styles != null) {
            throw new Bh.v_2(0);
        }
        return LegacySelection.INSTANCE;
    }
}
