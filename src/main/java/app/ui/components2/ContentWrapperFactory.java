/*
 * One Function3 class behind four shared instances, told apart by index. invoke switches on the
 * index, reading the composer from the second argument and the flags from the third. Indexes 0, 1
 * and 2 draw nothing and only skip the group when asked. Index 3, like any other value, takes the
 * default branch, which draws a short gradient strip. The lambda holder classes wrap these
 * instances in ComposableLambdaImpl.
 */
package app.ui.components2;

public final class ContentWrapperFactory implements kotlin.jvm.functions.Function3 {
    public final static ContentWrapperFactory One;
    public final static ContentWrapperFactory Three;
    public final static ContentWrapperFactory Two;
    public final static ContentWrapperFactory Zero;
    /**
     * Selects the branch in invoke. Only 0 to 3 are created here, and any value outside 0 to 2
     * draws the gradient.
     */
    public final int index;

    static {
        Zero = new ContentWrapperFactory(0);
        One = new ContentWrapperFactory(1);
        Two = new ContentWrapperFactory(2);
        Three = new ContentWrapperFactory(3);
    }

    public ContentWrapperFactory(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            // Draws a full-width box of height 10 whose background is a vertical gradient from
            // black at 0.03 alpha to transparent. The box call gets flags 6, and the first and
            // third arguments are not read.
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
                final androidx.compose.ui.graphics.Color colorValue = app.compat.calls.Color.box(app.compat.calls.Color.copy(app.compat.calls.Color.getBlack(), 0.03F));
                final long l = app.compat.calls.Color.getTransparent();
                androidx.compose.foundation.layout.BoxKt.Box(app.compat.calls.Size.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(app.compat.calls.Background.background(app.compat.calls.Brush.verticalGradient(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[] { colorValue, app.compat.calls.Color.box(l) }))), 1.0F), 10), composer, 6);
                return unit;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
                // The group is skipped only when the masked bits equal 16 and the composer is
                // skipping. Otherwise the branch still returns Unit without drawing anything.
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return unit;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o2;
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return unit;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o2;
                if ((((Number) o3).intValue() & 0x11) == 16) {
                    final androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    }
                }
                return unit;
            }
        }
    }
}
