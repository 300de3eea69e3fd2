/*
 * Composable content lambda used by the theme in two modes chosen by index. Index 0 runs inside
 * MaterialTheme. It keeps a remembered copy of the brand colors in sync with the source, then
 * provides that copy to the wrapped content along with ripple indication and configuration, text
 * selection colors and a left-to-right layout direction. Any other index calls
 * ThemeProvider.applyTheme with the source colors, and applyTheme's own MaterialTheme call comes
 * back here with index 0.
 */
package app.theme2;

import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.compat.calls.Color;
import app.compat.calls.ComposableLambda;
import app.compat.calls.Ripple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.content.ContentInvoker;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleAlpha;

public final class ColorSchemeContent implements Function2 {
    public final BrandColors brandColors;
    public final Function2 contentLambda;
    public final int index;

    public ColorSchemeContent(BrandColors brandColors, Function2 composableLambda, int i) {
        this.index = i;
        this.brandColors = brandColors;
        this.contentLambda = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the whole body when the low two bits of the flags equal 2 and the composer
                // is skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1
                // give 1 and always run.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(-1964411692);
                Object rememberedValue = composerImpl2.rememberedValue();
                Object obj3 = Composer.Companion.getEmpty();
                BrandColors brandColors = this.brandColors;
                // The copy is created only when the slot is empty, that is on first composition,
                // so the same BrandColors instance reaches ThemeLocal every time.
                if (rememberedValue == obj3) {
                    rememberedValue = new BrandColors(brandColors.getPrimary(), brandColors.getSecondary(), Color.getValue((androidx.compose.ui.graphics.Color) brandColors.tertiary.getValue()), brandColors.getSurface(), brandColors.getOnSurface(), brandColors.getBackground(), Color.getValue((androidx.compose.ui.graphics.Color) brandColors.error.getValue()), Color.getValue((androidx.compose.ui.graphics.Color) brandColors.success.getValue()), Color.getValue((androidx.compose.ui.graphics.Color) brandColors.warning.getValue()));
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                BrandColors brandColors2 = (BrandColors) rememberedValue;
                // After the group closes, all nine states of the copy are overwritten from the
                // source on every composition. Because of structural equality, only colors that
                // actually differ invalidate their readers, and the instance itself stays the
                // same.
                composerImpl2.endReplaceGroup();
                ((BrandColors) brandColors2).primary.setValue(Color.box(brandColors.getPrimary()));
                ((BrandColors) brandColors2).secondary.setValue(Color.box(brandColors.getSecondary()));
                ((BrandColors) brandColors2).tertiary.setValue(Color.box(Color.getValue((androidx.compose.ui.graphics.Color) brandColors.tertiary.getValue())));
                ((BrandColors) brandColors2).surface.setValue(Color.box(brandColors.getSurface()));
                ((BrandColors) brandColors2).onSurface.setValue(Color.box(brandColors.getOnSurface()));
                ((BrandColors) brandColors2).background.setValue(Color.box(brandColors.getBackground()));
                ((BrandColors) brandColors2).error.setValue(Color.box(Color.getValue((androidx.compose.ui.graphics.Color) brandColors.error.getValue())));
                ((BrandColors) brandColors2).success.setValue(Color.box(Color.getValue((androidx.compose.ui.graphics.Color) brandColors.success.getValue())));
                ((BrandColors) brandColors2).warning.setValue(Color.box(Color.getValue((androidx.compose.ui.graphics.Color) brandColors.warning.getValue())));
                IndicationNodeFactory f2_ = Ripple.ripple(0.0F, 7, false);
                long onSurface = brandColors.getOnSurface();
                composerImpl2.startReplaceGroup(-1964399496);
                // The selection colors are rebuilt only on first composition or when onSurface
                // changes; otherwise the remembered pair is reused. Both come from onSurface, the
                // second through Color.copy with 0.4f.
                boolean changed = composerImpl2.changed(onSurface);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                if (changed || rememberedValue2 == obj3) {
                    rememberedValue2 = app.compat.calls.TextSelectionColors.TextSelectionColors(onSurface, Color.copy(onSurface, 0.4f));
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                composerImpl2.endReplaceGroup();
                // Ripple configuration rebuilt on each composition, with the same 0.35f for all
                // four RippleAlpha values.
                RippleConfiguration d2_ = app.compat.calls.RippleConfiguration.RippleConfiguration(Palette.cream(), new RippleAlpha(0.35f, 0.35f, 0.35f, 0.35f));
                // Five values are provided at once, and ThemeLocal gets the synchronized copy
                // rather than the source. The content is wrapped in a remembered ContentInvoker
                // with index 10, and the flag value 56 is passed on unchanged.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{IndicationKt.getLocalIndication().provides(f2_), RippleKt.getLocalRippleConfiguration().provides(d2_), TextSelectionColorsKt.getLocalTextSelectionColors().provides((TextSelectionColors) rememberedValue2), ThemeProvider.ThemeLocal.provides(brandColors2), CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr)}, ComposableLambda.rememberComposableLambda(228339387, composerImpl2, new ContentInvoker(this.contentLambda, 10)), composerImpl2, 56);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                // Passes null for typography and wraps the content in a ContentInvoker with index
                // 12. The flag value 384 carries the 0x80 bit that applyTheme's skip test needs.
                ThemeProvider.applyTheme(this.brandColors, null, ComposableLambda.rememberComposableLambda(832525884, composer2, new ContentInvoker(this.contentLambda, 12)), composer2, 384);
                return unit;
        }
    }
}
