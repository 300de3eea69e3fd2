/*
 * Composable content for small icons, selected by an index fixed in four shared instances. invoke
 * takes a Composer and a changed mask; indexes 0 to 2 each draw one drawable, and any other index
 * draws nothing. Each branch first checks whether the composer may skip this group, and if so it
 * jumps to the group end instead of drawing. Index 0 uses a fixed palette tint, while 1 and 2 read
 * the theme colors from the composition and use the primary color.
 */
package app.map2;

import app.core.DrawableResources;
import app.render.Icon;
import app.theme.AppColors;
import app.theme.ThemeLocals;
import app.theme2.Palette;
import kotlin.jvm.functions.Function2;
import graphics.ImageResourceHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class IndexedComposableLambda implements Function2 {
    public static final IndexedComposableLambda FIRST = new IndexedComposableLambda(0);
    public static final IndexedComposableLambda SECOND = new IndexedComposableLambda(1);
    public static final IndexedComposableLambda THIRD = new IndexedComposableLambda(2);
    public static final IndexedComposableLambda FOURTH = new IndexedComposableLambda(3);
    /**
     * Fixed per instance; picks the branch in invoke and never changes.
     */
    public final int index;

    public IndexedComposableLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.index) {
            case 0: {
                Composer $composer = (Composer) p0;
                ComposerImpl $composer2;
                // Skipping needs both the low two bits of the mask equal to 2 and a composer that
                // reports skipping; for example mask 2 while skipping jumps to the group end, and
                // mask 3 always draws.
                if ((((Number) p1).intValue() & 3) == 2 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    Icon.draw(DrawableResources.painterResource(2131231152, $composer, 0), null, null, Palette.peach, $composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p0;
                ComposerImpl $composer2;
                if ((((Number) p1).intValue() & 3) == 2 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    ImageResourceHandle icon = DrawableResources.painterResource(2131231145, $composer, 0);
                    ComposerImpl $composer3 = (ComposerImpl) $composer;
                    // The theme lookup sits inside a replace group that is closed right after, so
                    // start and end must stay paired or the composer's group structure breaks.
                    $composer3.startReplaceGroup(573600962);
                    AppColors value = (AppColors) $composer3.consume(ThemeLocals.colors);
                    $composer3.end(false);
                    Icon.draw(icon, null, null, value.primary(), $composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p0;
                ComposerImpl $composer2;
                if ((((Number) p1).intValue() & 3) == 2 && ($composer2 = (ComposerImpl) $composer).getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    ImageResourceHandle icon2 = DrawableResources.painterResource(2131231191, $composer, 0);
                    ComposerImpl $composer3 = (ComposerImpl) $composer;
                    $composer3.startReplaceGroup(573600962);
                    AppColors value2 = (AppColors) $composer3.consume(ThemeLocals.colors);
                    $composer3.end(false);
                    Icon.draw(icon2, null, null, value2.primary(), $composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            // FOURTH and any other index draw nothing; the skip check still runs so a skipping
            // composer moves past the group.
            default: {
                Composer $composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    ComposerImpl $composer2 = (ComposerImpl) $composer;
                    if ($composer2.getSkipping()) {
                        $composer2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
