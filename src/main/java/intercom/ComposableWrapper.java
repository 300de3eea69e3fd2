/*
 * Defers a call to one of sixteen composable branches. A constructor captures up to three
 * arguments, a changed-flags int and a kind. invoke(composer, changed) casts the captured values
 * to the types that kind needs and forwards them with the composer. Kinds 0 to 10 and 14 pass a
 * recomputed flags value and return Unit, and kinds 11 to 13 pass both ints on and return the
 * callee's result. Every other kind reaches the default pricing branch, including the 15 set by
 * the pricing constructor. All fields are final.
 */
package intercom;

import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

import text.StringResolver;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import components.EntryScreensKt;
import components.EventEffectsKt;
import components.LabeledCountKt;
import components.PricingSelectorKt;
import components.TwoLineTextKt;

import utils.ConfirmDialogKt;

import screens.ReportDamageScreenKt;

import dialogs.MessageDialogKt;

import kotlin.Unit;

import events.EventSource;

import androidx.lifecycle.v_2;

import models.Entry;
import models.EntryList;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import parts.LinkTextKt;
import parts.Part;
import parts.PartViewKt;

import config.DisplayConfig;

import report.ReportDamageViewModel;

import theme.ThemeKt;
import theme.ThemeTokens;

import app.theme2.BrandColors;

import androidx.compose.ui.Modifier;
import ui.ModifierElement;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.pricing.PricingState;

public final class ComposableWrapper implements Function2 {

    // Selects which composable invoke() forwards the captured values to.
    public final int kind;
    /**
     * Captured arguments whose runtime types must match the casts of the chosen kind, or invoke
     * throws ClassCastException; for example, kind 5 needs first and third to be Strings and
     * second an Integer.
     */
    public final Object first;
    public final Object second;
    /**
     * The caller's changed bits. Kinds 0 to 10 and 14 OR in 1 before calling
     * ComposeUtils.updateChangedFlags, while kinds 11 to 13 and the default branch pass the value
     * on as a separate int.
     */
    public final int changedFlags;
    public final Object third;

    /**
     * Always sets kind 15, which no case matches, so invoke takes the default branch; the final
     * int parameter is ignored.
     */
    public ComposableWrapper(StringResolver first, PricingState second, int changedFlags, Function1 third, int unused) {
        this.kind = 15;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.third = third;
    }

    /**
     * The changed argument must be a non-null Integer, because every branch unboxes it or calls
     * getClass() on it, even where its value is discarded.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Kinds 0 to 10 and 14 share one pattern: they ignore the incoming changed value and
            // set bit 0 of the captured flags (e.g. 4 | 1 = 5). They pass that through
            // ComposeUtils.updateChangedFlags, call the target with the composer and the result,
            // then return Unit.
            case 0:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    Function0 second = (Function0) this.second;
                    ConfirmDialogContent third = (ConfirmDialogContent) this.third;
                    ConfirmDialogKt.confirmDialog((Function0) this.first, second, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    NavBackStackEntry second = (NavBackStackEntry) this.second;
                    ReportDamageViewModel third = (ReportDamageViewModel) this.third;
                    ReportDamageScreenKt.reportDamageScreen((NavController) this.first, second, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    Function0 first = (Function0) this.first;
                    Function0 second = (Function0) this.second;
                    // Unlike the other branches, messageDialog takes the flags and composer first
                    // and the captured values after, with the String in third placed ahead of
                    // first and second.
                    MessageDialogKt.messageDialog(flags, currentComposer, (String) this.third, first, second);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    Function0 first = (Function0) this.first;
                    v_2 third = (v_2) this.third;
                    EventEffectsKt.eventEffect((EventSource) this.second, first, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    String second = (String) this.second;
                    ModifierElement third = (ModifierElement) this.third;
                    TwoLineTextKt.twoLineText((String) this.first, second, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    // second is cast to Integer here, so it must have been captured as an Integer
                    // or null.
                    LabeledCountKt.labeledCount((String) this.first, (Integer) this.second, (String) this.third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    EntryScreensKt.entryEditor((Entry) this.first, (Function1) this.second, (Function1) this.third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    // The fields are passed as second, third, first, which matches the constructor
                    // that takes (second, third, Function0 first).
                    EntryScreensKt.entryList((EntryList) this.second, (Function1) this.third, (Function0) this.first, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    Function0 first = (Function0) this.first;
                    Function0 second = (Function0) this.second;
                    // third holds the Entry set by the kind-8 constructor, and it is passed first.
                    EntryScreensKt.entryActions((Entry) this.third, first, second, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    Function0 first = (Function0) this.first;
                    Modifier third = (Modifier) this.third;
                    LinkTextKt.linkText((String) this.second, first, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    PartViewKt.partView((Part) this.first, (DisplayConfig) this.second, (Modifier) this.third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            // Kinds 11 to 13 skip the flag recomputation. The raw captured changedFlags and the
            // incoming changed int both go to the target, and invoke returns the target's result
            // instead of Unit.
            case 11:
                {
                    Composer currentComposer = (Composer) composer;
                    int intValue = (Integer) changed;
                    return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.second, (Function0) this.first,
                            (Function1) this.third, this.changedFlags, currentComposer, intValue);
                }
            case 12:
                {
                    Composer currentComposer = (Composer) composer;
                    int intValue = (Integer) changed;
                    Function0 first = (Function0) this.first;
                    int changedFlags = this.changedFlags;
                    return FooterNoticeKt.a((String) this.second, (List) this.third, first, changedFlags, currentComposer, intValue);
                }
            case 13:
                {
                    Composer currentComposer = (Composer) composer;
                    int intValue = (Integer) changed;
                    return EmojiQuestionKt.a((List) this.first, (Answer) this.second, (Function1) this.third, this.changedFlags, currentComposer, intValue);
                }
            case 14:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                    // third must be a ComposableLambdaImpl, not just any function, or the cast
                    // fails.
                    ComposableLambdaImpl third = (ComposableLambdaImpl) this.third;
                    ThemeKt.appTheme((BrandColors) this.first, (ThemeTokens) this.second, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            // Reached by kind 15 and by any unlisted kind. updateChangedFlags gets the constant 1
            // whatever changedFlags holds, and changedFlags travels as its own argument before
            // third.
            default:
                {
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.updateChangedFlags(1);
                    int changedFlags = this.changedFlags;
                    Function1 third = (Function1) this.third;
                    PricingSelectorKt.pricingSelector((StringResolver) this.first, (PricingState) this.second, changedFlags, third, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind is fixed at 8, and the Entry goes into third, where case 8 reads it.
     */
    public ComposableWrapper(Entry third, Function0 first, Function0 second, int changedFlags) {
        this.kind = 8;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * The three general constructors differ in which parameter lands in which field, so the static
     * types of a call's arguments pick the mapping. For example, new ComposableWrapper(s, t, f0,
     * flags, 12) with f0 typed Function0 selects the next overload and stores f0 in first, which
     * matches case 12's call order.
     */
    public ComposableWrapper(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes its Function0 last but stores it in first, as cases 7 and 12 expect: their targets
     * take first after second and third.
     */
    public ComposableWrapper(Object second, Object third, Function0 first, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes its Function0 in the middle and stores it in first, matching case 11's order of
     * second, first, third. A call whose second and third arguments are both typed Function0 fits
     * both this overload and the previous one, so it does not compile.
     */
    public ComposableWrapper(Object second, Function0 first, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }
}
