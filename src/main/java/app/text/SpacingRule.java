package app.text;

import app.sorting.ValueSorter;

import parser.Segment;

import nodes.BackLink;
import nodes.ForwardLink;
import nodes.LinkList;
import nodes.LinkNode;

/**
 * Handles runs of a single delimiter character. It decides how many characters
 * of an opening and a closing run are used, and none when the combined length
 * is a multiple of three while the closing length is not. It then wraps the
 * nodes between the two runs in a new node.
 */
public final class SpacingRule implements ValueSorter {
    public final char symbol;

    public SpacingRule(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public final int compare(Segment first, Segment second) {
        // The multiple-of-three check applies only when either run can both open and close;
        // otherwise only the run lengths decide.
        if ((first.canClose || second.canOpen) && (second.originalLength % 3 != 0)) {
            if ((first.originalLength + second.originalLength) % 3 == 0) {
                return 0;
            } else if (first.length > 1 && second.length > 1) {
                return 2;
            } else {
                return 1;
            }
        } else if (first.length > 1 && second.length > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final char getFirstChar() {
        return symbol;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final void move(LinkList runList, LinkList marker, int targetIndex) {
        String marked = String.valueOf(symbol);

        LinkNode buffer;
        // A count of 1 wraps the nodes in a ForwardLink, and any other count wraps them in a
        // BackLink.
        if (targetIndex == 1) {
            buffer = new ForwardLink();
        } else {
            buffer = new BackLink();
        }

        // Move every node between the two markers into the new node
        LinkNode cur = runList.next;
        // Stops at marker, or at the end of the list if marker never comes; the next node is read
        // before appendChild relinks cur.
        while ((cur != null) && (cur != marker)) {
            LinkNode next = cur.next;
            buffer.appendChild(cur);
            cur = next;
        }
        // Detaches the new node before it is spliced in after runList.
        buffer.unlink();

        // Insert the new node right after runList
        LinkNode head = runList.next;
        buffer.next = head;
        if (head != null) {
            head.prev = buffer;
        }
        buffer.prev = runList;
        runList.next = buffer;
        LinkNode owner = runList.parent;
        buffer.parent = owner;
        // When nothing follows the new node, the parent's last child is updated so it stays the
        // tail.
        if (buffer.next == null) {
            owner.lastChild = buffer;
        }
    }

    @Override
    public final char getLastChar() {
        return symbol;
    }
}
