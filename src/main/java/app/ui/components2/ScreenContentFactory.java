/*
 * One Function2 class behind five shared instances, told apart by id. invoke takes the composer as
 * its first argument and the flags as its second. Ids 0 and 1 draw a horizontally padded divider
 * in cream or peach, id 2 draws a peach icon, and id 3 only handles skipping. Id 4, like any other
 * id, returns zero window insets instead of Unit.
 */
package app.ui.components2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compat.calls.Icon;
import app.compat.calls.Padding;
import app.theme2.Palette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFactory implements Function2 {
    public final static ScreenContentFactory Divider;
    public final static ScreenContentFactory Placeholder;
    public final static ScreenContentFactory Preview;
    public final static ScreenContentFactory Secondary;
    public final static ScreenContentFactory Tertiary;
    /**
     * Selects the branch in invoke. Ids 0 to 4 are created here, and any id that is not 0 to 3
     * takes the insets branch.
     */
    public final int id;

    static {
        Preview = new ScreenContentFactory(0);
        Secondary = new ScreenContentFactory(1);
        Tertiary = new ScreenContentFactory(2);
        Divider = new ScreenContentFactory(3);
        Placeholder = new ScreenContentFactory(4);
    }

    public ScreenContentFactory(int id) {
        super();
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.id) {
            // id 4: creates fresh zero insets, WindowInsets(0, 0, 0, 0), inside a group that is opened
            // with startReplaceGroup and closed with endReplaceGroup().
            default: {
                final Composer composer = (Composer) o;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-943669653);
                final WindowInsets j2 = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                composerImpl.endReplaceGroup();
                return j2;
            }
            // Draws nothing. If the low two flag bits equal 2 and the composer is skipping, the
            // group is skipped; otherwise the branch just returns.
            case 3: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2) {
                    final ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer) o;
                ComposerImpl composerImpl3;
                // The group is skipped when the low two bits equal 2 and the composer is skipping;
                // otherwise the icon is drawn.
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // painterResource loads the drawable by its resource id. The icon gets a null
                    // description, a null third argument and the peach tint, and flags 3120 and 4
                    // are passed through.
                    Icon.Icon(PainterResources_androidKt.painterResource(2131231152, composer3, 0), null, null, Palette.peach(), composer3, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer4 = (Composer) o;
                ComposerImpl composerImpl4;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // 24 is applied as start and end padding, with 0 vertically. The divider gets
                    // 0.0F, 390 and 2 ahead of its color.
                    final float padding = 24;
                    app.compat.calls.Divider.Divider(0.0F, 390, 2, Palette.peach(), composer4, Padding.padding(Modifier.Companion, padding, 0.0F, padding, 0.0F, 10));
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer5 = (Composer) o;
                ComposerImpl composerImpl5;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl5 = (ComposerImpl) composer5).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    final float padding = 24;
                    // The same divider and padding as id 1, but in cream.
                    app.compat.calls.Divider.Divider(0.0F, 390, 2, Palette.cream(), composer5, Padding.padding(Modifier.Companion, padding, 0.0F, padding, 0.0F, 10));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
