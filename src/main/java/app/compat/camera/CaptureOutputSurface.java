/*
 * Gives the camera a Surface for capture output, optionally through an intermediate reader. When
 * CaptureOutputSurfaceOccupiedQuirk is present or forceIntermediate is set, on API 29 and up,
 * frames land in an isolated ImageReaderProxy and an ImageWriter bound to the caller's surface is
 * kept beside it. Otherwise outputSurface is simply the caller's surface. The reader's listener is
 * a DispatchAdapter given this object, and close releases the reader and writer under lock.
 */
package app.compat.camera;

import imaging.ImageWriterFactory;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

import app.dispatch4.DispatchAdapter;

import quirks.ExtensionQuirks;

public final class CaptureOutputSurface {
    public final Object lock = new Object();
    public boolean closed = false;
    public long lastTimestamp = -1;
    public final boolean forceIntermediate;
    public final boolean intermediateEnabled;
    public final ImageWriter imageWriter;
    public final Surface outputSurface;
    public final ImageReaderProxy proxyReader;

    public CaptureOutputSurface(Surface surface, Size size, boolean forceIntermediate) {
        this.forceIntermediate = forceIntermediate;
        this.intermediateEnabled =
                ExtensionQuirks.QUIRKS.get(CaptureOutputSurfaceOccupiedQuirk.class) != null || forceIntermediate;

        // Below API 29, or without the intermediate path, the reader and writer stay null; close
        // repeats this same test so it never touches them.
        if (Build.VERSION.SDK_INT < 29 || !this.intermediateEnabled) {
            this.outputSurface = surface;
            this.proxyReader = null;
            this.imageWriter = null;
            return;
        }

        Logger.d("CaptureOutputSurface", "Enabling intermediate surface");

        this.proxyReader =
                ImageReaderProxys.createIsolatedReader(size.getWidth(), size.getHeight(), 35, 2);
        this.outputSurface = this.proxyReader.getSurface();
        this.imageWriter = ImageWriterFactory.newInstance(surface);

        this.proxyReader.setOnImageAvailableListener(
                new DispatchAdapter(5, this),
                CameraXExecutors.directExecutor());
    }

    public void close() {
        synchronized (this.lock) {
            this.closed = true;
            if (Build.VERSION.SDK_INT >= 29 && this.intermediateEnabled) {
                this.proxyReader.clearOnImageAvailableListener();
                this.proxyReader.close();
                this.imageWriter.close();
            }
        }
    }
}
