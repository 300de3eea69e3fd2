/*
 * Supplies the app theme. applyTheme wraps content in MaterialTheme with the bundled typography
 * and an unspecified color scheme, while the brand colors travel through ThemeLocal, which
 * ColorSchemeContent provides. It also registers a restart block so Compose can rerun applyTheme
 * with the same arguments.
 */
package app.theme2;

import app.compat.calls.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;

import app.compat.calls.ComposableLambda;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.ColorKt;
import app.compat.calls.Color;
import kotlin.jvm.functions.Function2;

public abstract class ThemeProvider {
    /**
     * Static composition local, so a new provided value recomposes everything below the provider,
     * not only the readers. With no provider above, its default comes from MissingBrandColors.
     */
    public static final ProvidableCompositionLocal<BrandColors> ThemeLocal;

    static {
        MissingBrandColors provider = new MissingBrandColors();
        ThemeLocal = new StaticProvidableCompositionLocal<BrandColors>(provider);
        new BrandColors(ColorKt.Color(4280402808L), ColorKt.Color(4294967295L), ColorKt.Color(4281545523L), ColorKt.Color(4280361249L), ColorKt.Color(4280402808L), ColorKt.Color(4294967295L), ColorKt.Color(4281677109L), ColorKt.Color(4294967295L), ColorKt.Color(4280402808L));
    }

    public static final void applyTheme(final BrandColors brandColors, Typography m4Var, final Function2 content, Composer composer, final int i) {
        Typography typography;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-974528601);
        // Skips only when the colors are unchanged and the composer allows skipping.
        if (((i | (composerImpl.changed(brandColors) ? 4 : 2) | 0x30) & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            typography = m4Var;
        } else {
            Typography typography2 = TypographyDefaults.typography;
            long unspecified = Color.getUnspecified();
            // Every Material color slot is left unspecified; the brand colors reach the content
            // through ThemeLocal instead.
            MaterialThemeKt.MaterialTheme(ColorScheme.ColorScheme(unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified), null, typography2, ComposableLambda.rememberComposableLambda(1855212411, composerImpl, new ColorSchemeContent(brandColors, content, 0)), composerImpl, 3456, 2);
            typography = typography2;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the colors, content and flags plus the typography actually
            // used. A recomposition of this scope reruns applyTheme with them.
            ApplyThemeRestart block = new ApplyThemeRestart(brandColors, typography, content, i);
            endRestartGroup.updateScope(block);
        }
    }
}
