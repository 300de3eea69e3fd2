package facedetect.model;

import link.confirm.MultiTypeHolder;

import java.util.ArrayList;

/**
 * Immutable pairing of a contour type code with its point list.
 */
public final class FaceContour {
    public final ArrayList points;
    public final int type;

    public FaceContour(int type, ArrayList points) {
        this.type = type;
        this.points = points;
    }

    @Override
    public final String toString() {
        MultiTypeHolder helper = new MultiTypeHolder("FaceContour", 6);
        helper.appendIntEntry(type, "type");
        // The list is converted to an array so the holder prints its elements.
        helper.appendEntry(points.toArray(), "points");
        return helper.toString();
    }
}
