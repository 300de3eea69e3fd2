/*
 * Encodes a bounding-box object by adding five named field descriptors, in a fixed order, to the
 * CastArgs sink it is given. The static block builds the singleton and each FieldInfo. Each
 * FieldInfo pairs a field name with a map passed through ComposeRegistry.freeze, which ties
 * BoundingBox.class to a ChatSettings numbered by the field's position.
 */
package app.core;

import app.encoding.CastArgs;
import app.encoding.FieldInfo;
import app.encoding.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxEncoder implements PromoHandler {
    public static final BoundingBoxEncoder INSTANCE;
    public static final FieldInfo confidenceScoreDescriptor;
    public static final FieldInfo xMaxDescriptor;
    public static final FieldInfo xMinDescriptor;
    public static final FieldInfo yMaxDescriptor;
    public static final FieldInfo yMinDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BoundingBoxBase boundingBoxBase = (BoundingBoxBase) obj;
        CastArgs castArgs = (CastArgs) obj2;
        // getClass() forces a NullPointerException when obj is null, before any field is added.
        boundingBoxBase.getClass();
        // Each field is added with a null value, in the same order as the tag numbers 1 through 5.
        castArgs.add(xMinDescriptor, null);
        castArgs.add(yMinDescriptor, null);
        castArgs.add(xMaxDescriptor, null);
        castArgs.add(yMaxDescriptor, null);
        castArgs.add(confidenceScoreDescriptor, null);
    }

    static {
        BoundingBoxEncoder boundingBoxEncoder = new BoundingBoxEncoder();
        INSTANCE = boundingBoxEncoder;
        // Tags run xMin 1, yMin 2, xMax 3, yMax 4, confidenceScore 5.
        HashMap xmInf = ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(1));
        xMinDescriptor = new FieldInfo("xMin", ComposeRegistry.freeze(xmInf));
        FieldInfo ymInfo = new FieldInfo("yMin", ComposeRegistry.freeze(ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(2))));
        yMinDescriptor = ymInfo;
        HashMap xmAf = ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(3));
        xMaxDescriptor = new FieldInfo("xMax", ComposeRegistry.freeze(xmAf));
        HashMap ymAf = ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(4));
        yMaxDescriptor = new FieldInfo("yMax", ComposeRegistry.freeze(ymAf));
        confidenceScoreDescriptor = new FieldInfo("confidenceScore",
                ComposeRegistry.freeze(ComposeGroups.singletonMap(BoundingBox.class, new ChatSettings(5))));
    }
}
