/*
 * Three-argument composable lambda that draws nothing and only lets the composer skip its group.
 * The shared first and second instances behave alike, since neither switch case does anything.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentBranch implements Function3 {
    public final int variant;
    public static final ContentBranch first = new ContentBranch(0);
    public static final ContentBranch second = new ContentBranch(1);

    public ContentBranch(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                break;
            default:
                break;
        }
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The mask 17 keeps bits 0 and 4; the group is skipped only when bit 4 is set, bit 0 is
        // clear and the composer is skipping, so flags 16 can skip but 17 or 0 cannot.
        if ((((Number) obj3).intValue() & 17) == 16) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
