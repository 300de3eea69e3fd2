package app.compat.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The node factory and node setters of androidx.compose.ui.node.ComposeUiNode.Companion (published
 * for the library's inlined Layout only) for compiled Compose written in Kotlin, which builds its
 * layout nodes itself.
 */
public final class ComposeUiNode {
    private ComposeUiNode() {
    }

    /** Creates a layout node. */
    public static final Function0 Constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    /** Sets a node's measure policy. */
    public static final Function2 SetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();

    /** Sets the composition locals a node resolves. */
    public static final Function2 SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** Sets a node's composite key hash. */
    public static final Function2 SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** Sets a node's modifier. */
    public static final Function2 SetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
}
