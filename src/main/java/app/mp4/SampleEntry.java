package app.mp4;

import boxes.ContainerBox;

/**
 * Abstract base class for sample entries. Most common stuff used in sample entries.
 */
public abstract class SampleEntry extends ContainerBox {

    /**
     * Written into every serialized sample entry; starts at 1 rather than 0.
     */
    public int dataReferenceIndex = 1;

    public SampleEntry(String type) {
        super(type);
    }
}
