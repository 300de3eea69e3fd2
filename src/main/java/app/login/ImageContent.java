/*
 * Composable content that draws one painter resource as an image, with no content description and
 * with padding applied through Padding.padding. A single stateless INSTANCE is shared.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ImageContent implements Function3 {
    public static final ImageContent INSTANCE = new ImageContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ComposerImpl composerImpl;
        // Compose passes change flags as the third argument. When they allow it and the composer
        // is skipping, the previous output is kept and the image is not drawn again.
        if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231107, composer, 0), null, app.compat.calls.Padding.padding(Modifier.Companion, 0.0f, 0.0f, 16, 0.0f, 11), null, null, 0.0f, null, composer, 432, 120);
        }
        return Unit.INSTANCE;
    }
}
