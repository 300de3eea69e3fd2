package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Content of the selectable card's button (SelectableCardLambda): the card's content with a
// progress indicator in the progress colour over it while loading.
public final class ProgressContent implements Function3 {

    public final boolean fullWidth;
    public final boolean loading;
    public final long progressColor;
    public final ComposableLambda content;

    public ProgressContent(boolean fullWidth, boolean loading, long progressColor, ComposableLambda content) {
        this.fullWidth = fullWidth;
        this.loading = loading;
        this.progressColor = progressColor;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed: the content is skipped when the composer allows it.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        PanelContentsKt.progressContent(this.fullWidth, this.loading, this.progressColor, (Function2) this.content, composer, 0);
        return Unit.INSTANCE;
    }
}
