package app.theme2;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ThemeProvider.applyTheme: it calls it again with the captured colors,
 * typography and content and the captured flags, bit 1 forced on.
 */
public final class ApplyThemeRestart implements Function2 {
    public final BrandColors brandColors;
    public final Typography typography;
    public final Function2 content;
    public final int changed;

    public ApplyThemeRestart(BrandColors brandColors, Typography typography, Function2 content, int changed) {
        this.brandColors = brandColors;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ThemeProvider.applyTheme(this.brandColors, this.typography, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
