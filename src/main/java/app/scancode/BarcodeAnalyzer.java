/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner and reports the first detected code
 * through a ScanCallback. The constructor fixes the scanner's format mask once. For each frame,
 * analyze checks enabledProvider, turns the frame into an InputImage and starts an asynchronous
 * process task. JPEG frames go through a rotated Bitmap, while YUV frames are passed directly.
 * Results reach FirstCodeHandler on the main thread, and a frame that reaches the scanner stays
 * open until its task completes.
 */
package app.scancode;

import app.conversation.ui.ScanCallback;

import app.scancode.FirstCodeHandler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import kotlin.collections.CollectionsKt;

import listeners.ListenerAdapter;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import com.google.mlkit.vision.common.InputImage;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final ScanCallback callback;
    /**
     * Queried once per frame; returning false makes analyze drop the frame without scanning it.
     */
    public final Function0 enabledProvider;
    public final BarcodeScanner scanner;

    public BarcodeAnalyzer(ScanCallback callback, boolean allFormats, Function0 enabledProvider) {
        this.callback = callback;
        this.enabledProvider = enabledProvider;
        // Format value 256 is always requested, and 4096 is added when allFormats is true. For
        // example, with allFormats the list is [256, 4096] and the mask passed to the builder
        // becomes 256 | 4096 = 4352.
        Integer[] elements = new Integer[1];
        elements[0] = Integer.valueOf(256);
        ArrayList mutableListOf = CollectionsKt.arrayListOf(elements);
        if (allFormats) {
            mutableListOf.add(Integer.valueOf(4096));
        }
        List list = CollectionsKt.toList(mutableListOf);
        // Combine the requested barcode formats into one bitmask
        int first = ((Number) CollectionsKt.first(list)).intValue();
        int[] rest = CollectionsKt.toIntArray((Collection) CollectionsKt.drop((Iterable) list, 1));
        int[] restCopy = Arrays.copyOf(rest, rest.length);
        if (restCopy != null) {
            for (int index = 0; index < restCopy.length; index++) {
                first |= restCopy[index];
            }
        }
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(first).build();
        // The client does the module lookup and logging itself.
        this.scanner = BarcodeScanning.getClient(options);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy proxy) {
        // The frame still has to be closed when scanning is off, since CameraX withholds further
        // analysis frames until the current ImageProxy is closed.
        if (!((Boolean) this.enabledProvider.invoke())) {
            proxy.close();
            return;
        }
        Image image = proxy.getImage();
        if (image != null) {
            int rotationDegrees = proxy.getImageInfo().getRotationDegrees();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Any other image format fails here with IllegalArgumentException, before any task is
            // started or the frame is closed.
            Preconditions.checkArgument(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            int limit;
            InputImage scanImage;
            if (image.getFormat() == 256) {
                limit = image.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(image.getFormat() == 256, "Only JPEG is supported now");
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                // Rewinding makes the copy cover the whole JPEG from position 0, even if the
                // buffer was read earlier.
                buffer.rewind();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap rotated;
                if (rotationDegrees == 0) {
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                // The rotation is already applied to the pixels, so ML Kit is told 0. For example,
                // a 640x480 frame at 90 degrees becomes a 480x640 bitmap.
                scanImage = InputImage.fromBitmap(rotated, 0);
            } else {
                // Each YUV plane is rewound so ML Kit reads it from its start; here the rotation
                // goes to fromMediaImage instead of being applied to pixels.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                scanImage = InputImage.fromMediaImage(image, rotationDegrees);
                limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            BarcodeScanner client = this.scanner;
            // The client maps the result against the dimensions of the scan image, which are
            // rotated in the JPEG case.
            Task task = client.process(scanImage);
            // The handler gets the callback, is wrapped in a ListenerAdapter and runs on the
            // main-thread executor.
            FirstCodeHandler onResult = new FirstCodeHandler(this.callback);
            ListenerAdapter listener = new ListenerAdapter(25, onResult);
            // Release is tied to completion rather than success, so a failed scan also closes its
            // frame.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            // Release the frame once scanning finishes
            task.addOnCompleteListener(new FrameCloser(proxy));
        }
    }

    /**
     * These three overrides only delegate to the ImageAnalysis.Analyzer defaults, leaving
     * resolution, coordinate system and transform handling unchanged.
     */
    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }
}
