/*
 * Stores the arguments of SwipeSurface.SwipeDrawerContent and replays that call when invoked,
 * taking a D0.m_2 from the first argument and ignoring the second.
 */
package app.ui.components2;

public final class SheetContentLambda implements ph.d_2 {
    public final L0.b $content;
    public final P0.q_2 $modifier;
    public final ChatRepository $sheetState;
    public final boolean $enabled;
    public final long $containerColor;
    public final boolean $wideSheet;
    public final L0.b $trailingContent;

    public SheetContentLambda(final L0.b content, final P0.q_2 modifier, final ChatRepository sheetState, final boolean enabled, final long containerColor, final boolean wideSheet, final L0.b trailingContent, final int changed) {
        this.$content = content;
        this.$modifier = modifier;
        this.$sheetState = sheetState;
        this.$enabled = enabled;
        this.$containerColor = containerColor;
        this.$wideSheet = wideSheet;
        this.$trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final D0.m_2 composer = (D0.m_2) o;
        // The flags come from a fixed constant run through D0.d_2.h0, so they are the same on
        // every call.
        final int h0 = D0.d_2.h0(1572871);
        SwipeSurface.SwipeDrawerContent(this.$content, this.$modifier, this.$sheetState, this.$enabled, this.$containerColor, this.$wideSheet, this.$trailingContent, composer, h0);
        return Zg.z_2.a;
    }
}
