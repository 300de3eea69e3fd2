/*
 * Defines three rounded shapes through Compose's percent overload, so each corner is that percent
 * of the shape's smaller side; cornerMedium on a 200 by 50 shape rounds by 6.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CornerDefaults {

    public static final RoundedCornerShape cornerSmall = RoundedCornerShapeKt.RoundedCornerShape(4);

    public static final RoundedCornerShape cornerMedium = RoundedCornerShapeKt.RoundedCornerShape(12);

    public static final RoundedCornerShape cornerLarge = RoundedCornerShapeKt.RoundedCornerShape(14);
}
