/*
 * Value holder for one face landmark: an integer type and its PointF position.
 */
package facedetect.model;

import android.graphics.PointF;
import com.google.common.base.MoreObjects;

public final class FaceLandmark {
    public final PointF position;
    public final int type;

    public FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    @Override
    public final String toString() {
        // Prints type and position through Guava's MoreObjects helper, in the form
        // FaceLandmark{type=..., position=...}.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("FaceLandmark");
        helper.add("type", type);
        helper.add("position", position);
        return helper.toString();
    }
}
