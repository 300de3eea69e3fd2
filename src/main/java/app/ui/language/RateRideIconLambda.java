/*
 * Draws the rating icon for one position, tinted with the accent colour when the position falls
 * within the rating and the muted colour otherwise.
 */
package app.ui.language;

import app.compat.calls.Icon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RateRideIconLambda implements Function2 {
    public final int index;
    public final int rating;

    public RateRideIconLambda(int index, int rating) {
        this.index = index;
        this.rating = rating;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits of the changed mask equal 2 and the
        // composer reports it may skip.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // index is zero-based: with rating 3, indices 0 to 2 give 1 to 3 and are accented, index 3
        // gives 4 and is muted; rating 0 mutes all.
        long tint = this.index + 1 <= this.rating ? app.theme2.Palette.accent() : app.theme2.Palette.muted();
        Icon.Icon(PainterResources_androidKt.painterResource(2131231222, composer, 0), null, null, tint, composer, 48, 4);
        return Unit.INSTANCE;
    }
}
