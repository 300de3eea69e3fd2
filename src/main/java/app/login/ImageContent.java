package app.login;

import kotlin.Unit;

import fn.ComposeLambda3;

import modifier.ModifierCompanion;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;

import shared.Images;
import shared.Painters;

public final class ImageContent implements ComposeLambda3 {
    public static final ImageContent INSTANCE = new ImageContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ComposerImpl composerImpl;
        // With the flags masked by 17, a result of 16 means no argument changed. If the composer
        // is also skipping, drawing is skipped and the previous output is kept.
        if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Draws the image with a 16 padding on one side and zero on the other sides.
            Images.image(Painters.painter(2131231107, composer, 0), null, androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 16, 0.0f, 11), null, null, 0.0f, null, composer, 432, 120);
        }
        return Unit.INSTANCE;
    }
}
