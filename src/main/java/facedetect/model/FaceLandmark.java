package facedetect.model;

import android.graphics.PointF;
import link.confirm.MultiTypeHolder;

/**
 * Immutable pairing of a landmark type code with its position.
 */
public final class FaceLandmark {
    public final PointF position;
    public final int type;

    public FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    @Override
    public final String toString() {
        MultiTypeHolder helper = new MultiTypeHolder("FaceLandmark", 6);
        helper.appendIntEntry(type, "type");
        helper.appendEntry(position, "position");
        return helper.toString();
    }
}
