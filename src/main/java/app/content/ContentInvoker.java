package app.content;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda that draws the content it wraps (kind 10: the content of the theme's
 * composition locals; kind 12: the content that a theme wraps); it is skipped when nothing changed
 * and the composer allows it.
 */
public final class ContentInvoker implements Function2 {
    public final Function2 content;
    public final int kind;

    public ContentInvoker(Function2 content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        this.content.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
