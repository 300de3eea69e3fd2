/*
 * Renders one stored string as composable content: the int given to the constructor picks which
 * text composable draws it, and invoke receives the Composer and a changed-flags integer. Every
 * branch applies the same rule. When the flags and the composer both allow skipping, it closes the
 * group with skipToGroupEnd and draws nothing; otherwise it calls the selected composable with the
 * text. Most kinds draw the bare text through TitleText, CaptionText, MaterialText,
 * SubscriptionText, BodyText or a section heading. The fallback kind draws a container holding
 * content built from the text, followed by an icon.
 */
package app.conversation.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.alignment.AlignmentPresets;

import app.compose.lambda.ComposableLambdaFactory;

import app.core.BodyText;
import app.core.CaptionText;
import app.core.DrawableResources;
import app.core.IconComposables;
import app.core.TitleText;

import app.layout.LayoutHelpers;

import app.material.MaterialText;

import app.ui.components.SubscriptionText;

import app.ui.payment.PaymentTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final int kind;
    /**
     * Passed unchanged to whichever composable the kind selects; no branch checks it for null.
     */
    public final String text;

    /**
     * The int is not range-checked here; any value reaches invoke and selects a branch there.
     */
    public TextContentLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument is cast to Composer and then to ComposerImpl for the skip
                // check, so any other Composer implementation throws ClassCastException.
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the flags are 2 and the composer is
                // skipping. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags 7 gives
                // 3 and always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    TitleText.render(this.text, null, false, composer, 0, 6);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Each branch returns Unit, whether it drew or skipped.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    CaptionText.render(this.text, null, composer2, 0, 2);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // Kinds 2, 3, 6, 9, 10 and 14 each hold their own copy of this call with only
                    // the text set. They draw alike, but an edit to one branch does not reach the
                    // others.
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    // Kinds 4 and 5 both call SubscriptionText with weight 500 and the same
                    // trailing ints; kind 11 passes no weight and different trailing ints.
                    SubscriptionText.render(this.text, null, 0L, 0L, new FontWeight(500), 0L, null, null, 0L, 0, false, 0, null, null, composer5, 196608, 0, 65502);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    SubscriptionText.render(this.text, null, 0L, 0L, new FontWeight(500), 0L, null, null, 0L, 0, false, 0, null, null, composer6, 196608, 0, 65502);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    // Kind 7 is the only branch that passes a modifier, a start padding of 4. It
                    // also passes different trailing ints to TitleText than kind 0 does.
                    Modifier padded = PaddingKt.padding$default(Modifier.Companion, 4, 0.0f, 0.0f, 0.0f, 14);
                    TitleText.render(this.text, padded, false, composer8, 432, 0);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    // Kind 8 calls BodyText with the same argument shape as kind 0's TitleText
                    // call.
                    BodyText.render(this.text, null, false, composer9, 0, 6);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer11).getSkipping()) {
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer12).getSkipping()) {
                    SubscriptionText.render(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, null, null, composer12, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer13).getSkipping()) {
                    // Kind 12 is the only MaterialText branch with a weight, 500, and its trailing
                    // ints differ from those of the plain calls.
                    MaterialText.text(this.text, null, 0L, 0L, new FontWeight(500), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 196608, 0, 131038);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer14).getSkipping()) {
                    // Kind 13 hands the text to PaymentTextField.SectionHeading, which takes only
                    // the text, the composer and a changed value.
                    PaymentTextField.SectionHeading(this.text, composer14, 0);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer15).getSkipping()) {
                    MaterialText.text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind outside 0 to 14, including negative values, lands here.
            default:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer16).getSkipping()) {
                    // The container's content is a TextContentBody of kind 7 built from the text
                    // and wrapped as composable content. The icon is emitted after the container
                    // in this same call.
                    LayoutHelpers.container(null, null, false, ComposableLambdaFactory.create(-1990824263, composer16, new TextContentBody(this.text, 7)), composer16, 3072, 7);
                    // The painter resource and the alignment preset are fixed, so every
                    // fallback-kind instance shows the same icon.
                    IconComposables.icon(DrawableResources.painter(2131231134, composer16, 0), null, null, AlignmentPresets.ICON, null, 0.0f, null, composer16, 3120, 116);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
