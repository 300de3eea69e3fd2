/*
 * Composable row content that draws an image for one map entry. The entry's key is the title
 * passed to StationDetailsKt.image together with the stored ImageFetcher, and a packed size value
 * sets its dimensions.
 */
package ui.autofill;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;

import app.bridge.ImageFetcher;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.payment.StationDetailsKt;

public final class FieldRowLambda implements Function3 {
    public final Map.Entry entry;
    public final ImageFetcher layout;
    public final long textColor;

    public FieldRowLambda(Map.Entry entry, ImageFetcher layout, long textColor) {
        this.entry = entry;
        this.layout = layout;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();

        // Draws unless both the changed flags and the composer allow skipping. When they do, the
        // group is jumped over instead.
        if ((i & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            String title = (String) entry.getKey();
            Modifier.Companion modifier = Modifier.Companion;

            long color = this.textColor;

            // Although named textColor, the long is read as a packed Size. Its width and height
            // become the modifier's width and height.
            Modifier style = SizeKt.height(
                SizeKt.width(modifier, Size.getWidth(color)),
                Size.getHeight(color)
            );

            StationDetailsKt.image(title, layout, style, null, null, false, null, null, composer, 384, 0, 2032);

        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
