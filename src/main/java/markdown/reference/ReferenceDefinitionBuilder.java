package markdown.reference;

import markdown.ast.LinkReference;
import markdown.util.LinkUtils;

import java.util.ArrayList;

/**
 * Collects the parts of link reference definitions while {@link LinkReferenceParser} scans lines.
 */
public final class ReferenceDefinitionBuilder {
    public String label;
    public StringBuilder labelBuffer;
    public String destination;

    // scanning step from 1 to 6, mapped through LayoutTypeHelper.ordinal in LinkReferenceParser
    public int state = 1;

    // raw lines seen so far
    public final StringBuilder rawText = new StringBuilder();
    /**
     * Holds the LinkReference objects added by finishDefinition, in the order they were completed.
     */
    public final ArrayList definitions = new ArrayList<>();
    public boolean complete = false;

    /**
     * Closing character of the title: {@code "}, {@code '} or {@code )}; {@code 0} when there is none.
     */
    public char titleDelimiter;
    public StringBuilder titleBuffer;

    // Adds the collected definition if it is complete, then clears the collected parts.
    public void finishDefinition() {
        // An incomplete definition keeps its parts, so a definition spread over several lines can
        // go on collecting.
        if (!complete) {
            return;
        }

        var destination = LinkUtils.normalize(this.destination);
        var nullableTitle = this.titleBuffer;
        // A missing title stays null instead of becoming a normalized empty string.
        var title = nullableTitle == null ? null : LinkUtils.normalize(nullableTitle.toString());
        var definition = new LinkReference();
        definition.label = this.label;
        definition.destination = destination;
        definition.title = title;
        this.definitions.add(definition);

        // Only the collected parts are cleared here; state and rawText are left for the caller to
        // reset.
        this.labelBuffer = null;
        this.complete = false;
        this.label = null;
        this.destination = null;
        this.titleBuffer = null;
    }
}
