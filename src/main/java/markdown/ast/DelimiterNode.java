/*
 * Abstract delimiter base with an active flag; as a BlockNode, it needs a block parent.
 */
package markdown.ast;

public abstract class DelimiterNode extends BlockNode {
    public boolean active;
}
