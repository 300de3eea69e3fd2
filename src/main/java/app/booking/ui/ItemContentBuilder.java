/*
 * Composable content of type (Color, Composer, Int) that draws one icon of size 16 with the same
 * padding for every kind; kind picks the painter and the tint, and the Int is Compose's changed
 * mask, which decides whether drawing can be skipped. ContentStyles wraps the three shared
 * constants.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.compat.calls.Icon;

import app.theme2.Palette;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ItemContentBuilder implements Function3 {
    public static final ItemContentBuilder SMALL_KIND = new ItemContentBuilder(0);
    public static final ItemContentBuilder MEDIUM_KIND = new ItemContentBuilder(1);
    public static final ItemContentBuilder LARGE_KIND = new ItemContentBuilder(2);
    /**
     * 0 tints with Palette.amber(); 1 and any other value tint with the passed color.
     */
    public final int kind;

    public ItemContentBuilder(int kind) {
        this.kind = kind;
    }

    @Override // lambdas.ComposeLambda3
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                long color = app.compat.calls.Color.getValue((Color) colorArg);
                Composer composer = (Composer) composerArg;
                // Draws unless the mask has bit 16 set and bit 1 clear while the composer is
                // skipping: a mask of 16 while skipping skips to the group end, 17 draws.
                if ((((Number) changedArg).intValue() & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    Icon.Icon(PainterResources_androidKt.painterResource(2131230922, composer, 0), null, app.compat.calls.Size.size(app.compat.calls.Padding.padding(Modifier.Companion, 0.0f, 0.0f, 6, 0.0f, 11), 16), Palette.amber(), composer, 432, 0);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                long mediumTint = app.compat.calls.Color.getValue((Color) colorArg);
                Composer mediumComposer = (Composer) composerArg;
                int mediumChanged = ((Number) changedArg).intValue();
                // When the caller left the tint's two bits unset, asks the composer whether the
                // tint changed and records 4 for changed or 2 for unchanged.
                if ((mediumChanged & 6) == 0) {
                    mediumChanged |= ((ComposerImpl) mediumComposer).changed(mediumTint) ? 4 : 2;
                }
                // Example: mask 16 with an unchanged tint becomes 18, and 18 & 19 is 18, so a
                // skipping composer skips; a changed tint gives 20, 20 & 19 is 16, so it draws.
                if ((mediumChanged & 19) != 18 || !((ComposerImpl) mediumComposer).getSkipping()) {
                    // Shifting the mask left by 9 and keeping 7168 moves the tint's bits 1 to 3 up
                    // to bits 10 to 12: a changed-tint 4 becomes 2048.
                    Icon.Icon(PainterResources_androidKt.painterResource(2131231206, mediumComposer, 0), null, app.compat.calls.Size.size(app.compat.calls.Padding.padding(Modifier.Companion, 0.0f, 0.0f, 6, 0.0f, 11), 16), mediumTint, mediumComposer, 432 | ((mediumChanged << 9) & 7168), 0);
                    break;
                } else {
                    ((ComposerImpl) mediumComposer).skipToGroupEnd();
                    break;
                }
            default:
                long largeTint = app.compat.calls.Color.getValue((Color) colorArg);
                Composer largeComposer = (Composer) composerArg;
                int largeChanged = ((Number) changedArg).intValue();
                // Same change check and skip rule as kind 1, with its own painter.
                if ((largeChanged & 6) == 0) {
                    largeChanged |= ((ComposerImpl) largeComposer).changed(largeTint) ? 4 : 2;
                }
                if ((largeChanged & 19) != 18 || !((ComposerImpl) largeComposer).getSkipping()) {
                    Icon.Icon(PainterResources_androidKt.painterResource(2131232124, largeComposer, 0), null, app.compat.calls.Size.size(app.compat.calls.Padding.padding(Modifier.Companion, 0.0f, 0.0f, 6, 0.0f, 11), 16), largeTint, largeComposer, 432 | ((largeChanged << 9) & 7168), 0);
                    break;
                } else {
                    ((ComposerImpl) largeComposer).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
