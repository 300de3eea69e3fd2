package markdown.ast;

/**
 * A node whose parent must itself be a block node.
 */
public abstract class BlockNode extends Node {

    @Override
    public final Node getParent() {
        return (BlockNode) parent;
    }

    /**
     * A null parent also fails the instanceof check, so this throws. unlink clears the field
     * directly instead.
     */
    @Override
    public final void setParent(Node parent) {
        if (parent instanceof BlockNode) {
            this.parent = parent;
        } else {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
    }
}
