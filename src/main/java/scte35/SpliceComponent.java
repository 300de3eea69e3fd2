/*
 * Immutable pair of a component tag and its PTS time, read and written inside each splice event.
 */
package scte35;

public final class SpliceComponent {

    public final int componentTag;
    public final long ptsTime;

    public SpliceComponent(int componentTag, long ptsTime) {
        this.componentTag = componentTag;
        this.ptsTime = ptsTime;
    }
}
