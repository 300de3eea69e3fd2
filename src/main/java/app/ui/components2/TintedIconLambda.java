/*
 * Draws a drawable resource in one of two ways, chosen by variant. Variant 0 draws an Image of
 * size 21 with a blend-mode color filter built for the running API level. Any other variant draws
 * an Icon that fills its bounds, with the tint at 0.6 alpha. Both branches skip when the changed
 * flags allow it and the composer is skipping.
 */
package app.ui.components2;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import app.compat.calls.AndroidBlendMode;
import app.compat.calls.Color;
import app.compat.calls.Icon;
import app.compat.calls.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

// Draws a drawable resource tinted with a color (variant 0) or with a translucent tint.
public final class TintedIconLambda implements Function2 {

    public final int variant;
    public final int iconRes;
    public final long tint;

    /**
     * iconRes is a drawable resource id passed to painterResource. variant comes second and tint
     * last.
     */
    public TintedIconLambda(int iconRes, int variant, long tint) {
        this.variant = variant;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ColorFilter colorFilter;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // A changed value of 2 (bit 0 clear, bit 1 set) may skip, while 3 always draws.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Painter painterResource = PainterResources_androidKt.painterResource(this.iconRes, composer, 0);
                // The platform BlendModeColorFilter only exists from API 29 onward, which is why
                // the code branches on SDK_INT.
                int sdkInt = Build.VERSION.SDK_INT;
                long color = this.tint;
                // Blend mode 5 for both the platform filter and the PorterDuff fallback below API 29.
                if (sdkInt >= 29) {
                    colorFilter = app.compat.calls.ColorFilter.nativeTint(color, 5);
                } else {
                    // toArgb turns the packed Compose color into the int ARGB value that
                    // PorterDuffColorFilter expects.
                    colorFilter = new PorterDuffColorFilter(Color.toArgb(color), AndroidBlendMode.toPorterDuffMode(5));
                }
                // The native filter is wrapped together with the same color and mode, so the
                // Compose-side filter and the platform filter agree.
                ImageKt.Image(painterResource, null, Size.size(Modifier.Companion, 21), null, null, 0.0f, app.compat.calls.ColorFilter.blendModeColorFilter(color, 5, colorFilter), composer, 432, 56);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Color.copy keeps the tint's color channels and sets alpha to 0.6. fillMaxSize
                // with a fraction of 1f fills the whole parent.
                Icon.Icon(PainterResources_androidKt.painterResource(this.iconRes, composer2, 0), null, SizeKt.fillMaxSize(Modifier.Companion, 1f), Color.copy(this.tint, 0.6f), composer2, 432, 0);
                return Unit.INSTANCE;
        }
    }
}
