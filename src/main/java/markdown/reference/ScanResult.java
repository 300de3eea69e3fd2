/*
 * An immutable result holding an index and two flags, closed and open, all set in the constructor.
 */
package markdown.reference;

public final class ScanResult {

    public final int index;
    public final boolean closed;
    public final boolean open;

    public ScanResult(int index, boolean closed, boolean open) {
        this.index = index;
        this.closed = closed;
        this.open = open;
    }
}
