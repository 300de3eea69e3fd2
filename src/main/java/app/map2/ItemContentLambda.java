/*
 * Composable content that draws one tinted icon, with the tint passed in as a Color. invoke takes
 * the color, the Composer and a changed mask, works out whether the color changed, and skips the
 * group when nothing changed and the composer allows it. Kind 0 uses its own drawable with a
 * padding modifier, while kinds 1 and 2 share one drawable and no modifier, so they draw the same
 * icon.
 */
package app.map2;

import app.compat.calls.Padding;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compat.calls.Icon;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class ItemContentLambda implements Function3 {
    public final int kind;

    public static final ItemContentLambda FIRST = new ItemContentLambda(0);
    public static final ItemContentLambda SECOND = new ItemContentLambda(1);
    public static final ItemContentLambda THIRD = new ItemContentLambda(2);

    public ItemContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                long lv = app.compat.calls.Color.getValue((Color) p0);
                Composer $composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // If the caller gave no state for the color (bits 1 and 2 clear), ask the
                // composer: changed sets 4, unchanged sets 2.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) $composer).changed(lv) ? 4 : 2;
                }
                ComposerImpl $composer2;
                // Example: incoming mask 16 with an unchanged color gives 18, and 18 & 0x13 is 18,
                // so a skipping composer skips; incoming 0 gives 2 and draws.
                if ((changed & 0x13) == 18 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // The color's state bits are shifted left by 9 into bits 10 to 12 for Icon;
                    // for example changed 4 gives 0x800, so the mask sent is 0x9b0.
                    Icon.Icon(PainterResources_androidKt.painterResource(2131230899, $composer, 0),
                            null,
                            Padding.padding(Modifier.Companion, 0.0F, 0.0F, 14, 0.0F, 11),
                            lv,
                            $composer,
                            changed << 9 & 0x1c00 | 0x1b0,
                            0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long lv = app.compat.calls.Color.getValue((Color) p0);
                Composer $composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) $composer).changed(lv) ? 4 : 2;
                }
                ComposerImpl $composer2;
                if ((changed & 0x13) == 18 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // Identical to the default branch, so kinds 1 and 2 render the same icon.
                    Icon.Icon(PainterResources_androidKt.painterResource(2131231206, $composer, 0), null, null, lv, $composer, changed << 9 & 0x1c00 | 0x30, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                long lv = app.compat.calls.Color.getValue((Color) p0);
                Composer $composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) $composer).changed(lv) ? 4 : 2;
                }
                ComposerImpl $composer2;
                if ((changed & 0x13) == 18 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    Icon.Icon(PainterResources_androidKt.painterResource(2131231206, $composer, 0), null, null, lv, $composer, changed << 9 & 0x1c00 | 0x30, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
