/*
 * Value holder for a face contour: an integer type and its list of points.
 */
package facedetect.model;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;

public final class FaceContour {
    public final ArrayList points;
    public final int type;

    public FaceContour(int type, ArrayList points) {
        this.type = type;
        this.points = points;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("FaceContour");
        helper.add("type", type);
        // Points are passed as an array so the Guava helper prints each element.
        helper.add("points", points.toArray());
        return helper.toString();
    }
}
