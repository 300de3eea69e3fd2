package render;

import markdown.ast.Node;

/**
 * Visitor of a parsed markdown tree: every node's accept hands the node to dispatch, which renders
 * it through the handler registered for its class or else visits its children.
 */
public interface MarkdownVisitor {
    void dispatch(Node node);
}
