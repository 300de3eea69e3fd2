/*
 * Draws a recorded render layer into the current draw scope and records it as a dependency of the
 * layer being drawn. drawLayer records a display list if none exists and enables Z for shadows. On
 * a software canvas it applies the layer's bounds, alpha, blend mode and matrix itself, then clips
 * to the layer outline. The clip and Z changes made before the draw are undone after it in reverse
 * order. createNode$default builds a FileSource, nulling optional arguments according to a bit
 * mask.
 */
package app.core;

import android.graphics.Canvas;
import app.draw.DrawScope;
import app.files.FileEntry;
import app.files.FileStore;
import app.layer.DependencyTracker;
import app.layer.LayerImpl;
import app.layer.RenderLayer;
import app.scatter.MutableObjectSet;
import app.source.FileSource;
import app.source.meta.SourceMetadata;
import app.ui.ClipShape;
import app.ui.DrawCanvas;
import app.ui.LayerPaint;
import app.ui.LayerPath;
import app.ui.NativeCanvasWrapper;
import app.ui.PathOutline;
import app.ui.RectOutline;
import app.ui.RoundedOutline;
import app.ui.ShapeOutline;
import unnamed.CanvasUtils;

public abstract class DrawScopeUtils {
    /**
     * Bit 4 of mask drops name and bit 8 drops metadata; for example, mask 12 builds the source
     * with both null, while mask 0 keeps both.
     */
    public static FileSource createNode$default(FileEntry entry, FileStore store, String name, SourceMetadata metadata, int mask) {
        if ((mask & 4) != 0) {
            name = null;
        }
        if ((mask & 8) != 0) {
            metadata = null;
        }
        return new FileSource(entry, store, name, metadata);
    }

    public static final void drawLayer(DrawScope drawScope, RenderLayer drawLayer) {
        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
        RenderLayer graphicsLayer = (RenderLayer) drawScope.getDrawContext().graphicsLayer;
        // A released layer draws nothing and touches neither the canvas nor the dependency
        // tracker.
        if (drawLayer.released) {
            return;
        }
        drawLayer.prepare();
        LayerImpl recordingCanvas = drawLayer.impl;
        // Recording happens only when the impl has no display list yet, so later draws reuse the
        // existing one.
        if (!recordingCanvas.hasDisplayList()) {
            try {
                drawLayer.recordDisplayList();
            } catch (Throwable th) {
            }
        }
        boolean useZ = recordingCanvas.getShadowElevation() > 0.0f;
        if (useZ) {
            canvas.enableZ();
        }
        Canvas nativeCanvas = ((NativeCanvasWrapper) canvas).nativeCanvas;
        boolean isHwAccelerated = nativeCanvas.isHardwareAccelerated();
        // On a canvas without hardware acceleration, the bounds, alpha, blend mode and matrix are
        // applied here by hand.
        if (!isHwAccelerated) {
            nativeCanvas.save();
            // topLeft and size each pack two ints into one long, high 32 bits first; e.g. topLeft
            // (10<<32)|20 with size (100<<32)|50 gives left 10, top 20, right 110, bottom 70.
            long offset = drawLayer.topLeft;
            float x = (float) ((int) (offset >> 32));
            float y = (float) ((int) (4294967295L & offset));
            long size = drawLayer.size;
            float left = x;
            float top = y;
            float right = x + ((float) ((int) (size >> 32)));
            float bottom = y + ((float) ((int) (4294967295L & size)));
            float alpha = recordingCanvas.getAlpha();
            int blendMode = recordingCanvas.getBlendMode();
            // A plain save is enough only with full alpha, blend mode 3 and a compositing strategy
            // other than 1; any other case saves an offscreen layer painted with the layer's alpha
            // and blend mode.
            if (!(alpha < 1.0f) && blendMode == 3 && recordingCanvas.getCompositingStrategy() != 1) {
                nativeCanvas.save();
            } else {
                LayerPaint layerPaint = drawLayer.paint;
                // The paint is created once and cached on the layer, then its alpha, blend mode
                // and color filter are reset on every draw.
                if (layerPaint == null) {
                    layerPaint = ClipShape.createPaint();
                    drawLayer.paint = layerPaint;
                }
                layerPaint.setAlpha(alpha);
                layerPaint.setBlendMode(blendMode);
                layerPaint.setColorFilter(null);
                nativeCanvas.saveLayer(left, top, right, bottom, layerPaint.nativePaint);
            }
            nativeCanvas.translate(left, top);
            nativeCanvas.concat(recordingCanvas.getMatrix());
        }
        // Outline clipping is applied only on the software path; a hardware canvas never takes it.
        boolean hasClipFlag = !isHwAccelerated ? drawLayer.clip : false;
        if (hasClipFlag) {
            canvas.save();
            ShapeOutline clipOutline = drawLayer.getOutline();
            if (clipOutline instanceof RectOutline) {
                canvas.clipRect(clipOutline.getBounds());
            } else if (clipOutline instanceof RoundedOutline) {
                // A cached path is rewound and refilled rather than allocated again on each draw.
                LayerPath path = drawLayer.clipPath;
                if (path != null) {
                    path.nativePath.rewind();
                } else {
                    path = ClipShape.createPath();
                    drawLayer.clipPath = path;
                }
                CanvasUtils.addRoundRectPath(path, ((RoundedOutline) clipOutline).roundRect);
                canvas.clipPath(path);
            } else if (clipOutline instanceof PathOutline) {
                canvas.clipPath(((PathOutline) clipOutline).path);
            }
        }
        // Record this layer as a dependency of the layer currently being drawn.
        if (graphicsLayer != null) {
            DependencyTracker tracker = graphicsLayer.dependencyTracker;
            // Dependencies may only be added while the tracker is tracking; otherwise this throws
            // IllegalArgumentException.
            if (tracker.tracking) {
                // A single dependency lives in a field, and the tracker switches to a set when a
                // second one arrives, moving the first into that set.
                MutableObjectSet dependencySet = (MutableObjectSet) tracker.dependencies;
                if (dependencySet != null) {
                    dependencySet.add(drawLayer);
                } else if (((RenderLayer) tracker.dependency) != null) {
                    MutableObjectSet newSet = new MutableObjectSet();
                    newSet.add((RenderLayer) tracker.dependency);
                    newSet.add(drawLayer);
                    tracker.dependencies = newSet;
                    tracker.dependency = null;
                } else {
                    tracker.dependency = drawLayer;
                }
                boolean newDependency;
                // A layer found among the previous pass's dependencies is taken out of them and
                // not counted again; only a layer not seen there increments parentLayerUsages.
                MutableObjectSet oldSet = (MutableObjectSet) tracker.oldDependencies;
                if (oldSet != null) {
                    newDependency = !oldSet.remove(drawLayer);
                } else if (((RenderLayer) tracker.oldDependency) != drawLayer) {
                    newDependency = true;
                } else {
                    tracker.oldDependency = null;
                    newDependency = false;
                }
                if (newDependency) {
                    drawLayer.parentLayerUsages++;
                }
            } else {
                throw new IllegalArgumentException("Only add dependencies during a tracking".toString());
            }
        }
        recordingCanvas.draw(canvas);
        if (hasClipFlag) {
            canvas.restore();
        }
        if (useZ) {
            canvas.disableZ();
        }
        if (!isHwAccelerated) {
            // Pops the most recent native save, dropping the translate and matrix applied on the
            // software path.
            nativeCanvas.restore();
        }
    }
}
