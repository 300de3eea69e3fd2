package app.scancode;

import app.conversation.ui.ScanCallback;

import app.core.ModuleConfig;
import app.core.BarcodeLogger;
import app.core.MoreVehicleActionsUi;

import app.dispatch3.SwitchLambda;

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

import checks.Checks;

import barcode.BarcodeDetector;
import barcode.BarcodeScannerClient;
import barcode.ScannerFactory;
import barcode.ScannerUtils;

import collections.CollectionUtils;
import collections.ListUtils;

import components.ComponentRegistry;

import listeners.ListenerAdapter;

import results.ScanResultMapper;

import scanning.ScanOptions;

import tasks.TaskExecutors;
import tasks.TaskImpl;

import vision.ScanImage;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final ScanCallback callback;
    public final Function0 enabledProvider;
    public final BarcodeScannerClient scanner;

    /**
     * Format 256 is always requested; when allFormats is set, 4096 is added as well.
     */
    public BarcodeAnalyzer(ScanCallback callback, boolean allFormats, Function0 enabledProvider) {
        this.callback = callback;
        this.enabledProvider = enabledProvider;
        Integer[] elements = new Integer[1];
        elements[0] = Integer.valueOf(256);
        ArrayList mutableListOf = ListUtils.arrayListOf(elements);
        if (allFormats) {
            mutableListOf.add(Integer.valueOf(4096));
        }
        List list = CollectionUtils.toList(mutableListOf);
        // Combine the requested barcode formats into one bitmask
        int first = ((Number) CollectionUtils.first(list)).intValue();
        int[] rest = CollectionUtils.toIntArray((Collection) CollectionUtils.drop((Iterable) list, 1));
        int[] restCopy = Arrays.copyOf(rest, rest.length);
        if (restCopy != null) {
            for (int index = 0; index < restCopy.length; index++) {
                first |= restCopy[index];
            }
        }
        ScanOptions options = new ScanOptions(first);
        ScannerFactory factory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
        BarcodeDetector detector = (BarcodeDetector) factory.detectors.obtain(options);
        Executor executor = (Executor) factory.executors.provider.get();
        String str;
        // The module name sent to the logger depends on whether the scanner is bundled or served
        // by Play services.
        if (ScannerUtils.isBundled()) {
            str = "barcode-scanning";
        } else {
            str = "play-services-mlkit-barcode-scanning";
        }
        BarcodeLogger logger;
        synchronized (MoreVehicleActionsUi.class) {
            // Both required properties are always set here
            byte setFlags = (byte) ((byte) 1 | 2);
            // Never true because both bits are set, so the exception cannot be thrown here.
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            logger = MoreVehicleActionsUi.lookup(new ModuleConfig(str, 1));
        }
        this.scanner = new BarcodeScannerClient(options, detector, executor, logger);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy proxy) {
        // When scanning is disabled the frame must still be closed, or the camera stops delivering
        // frames.
        if (!((Boolean) this.enabledProvider.invoke())) {
            proxy.close();
            return;
        }
        Image image = proxy.getImage();
        // With no image the proxy is not closed here.
        if (image != null) {
            int rotationDegrees = proxy.getImageInfo().getRotationDegrees();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ScanImage.checkRotation(rotationDegrees);
            // Format 256 is JPEG and 35 is YUV_420_888; any other format throws.
            Checks.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
            Image.Plane[] planes = image.getPlanes();
            int limit;
            ScanImage scanImage;
            if (image.getFormat() == 256) {
                // For JPEG the recorded size is the byte length of the compressed single plane.
                limit = image.getPlanes()[0].getBuffer().limit();
                Checks.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                // Rewinds before copying so the whole buffer is read even if it was read before.
                buffer.rewind();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap rotated;
                // With no rotation a plain copy is made; otherwise the pixels are rotated and
                // filtered.
                if (rotationDegrees == 0) {
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                scanImage = new ScanImage(rotated);
            } else {
                // YUV buffers are rewound so the scanner reads every plane from the start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                scanImage = new ScanImage(image, width, height, rotationDegrees);
                // Estimates YUV_420 size as 1.5 times the luma plane, for example a 1000-byte Y
                // plane gives 1500.
                limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            ScanImage.recordInput(image.getFormat(), 5, image.getHeight(), image.getWidth(), limit, rotationDegrees, elapsedRealtime);
            BarcodeScannerClient client = this.scanner;
            // The result is mapped against the dimensions of the scan image, which are rotated in
            // the JPEG case.
            TaskImpl task = client.process(scanImage).continueWith(new ScanResultMapper(client, scanImage.width, scanImage.height));
            SwitchLambda onResult = new SwitchLambda(5, this);
            ListenerAdapter listener = new ListenerAdapter(25, onResult);
            task.addListener(TaskExecutors.defaultExecutor, listener);
            // Release the frame once scanning finishes
            task.addCompleteListener(new CompletionCallback(0, proxy));
        }
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final Size getDefaultTargetResolution() {
        return androidx.camera.core.l_2.a(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final int getTargetCoordinateSystem() {
        return androidx.camera.core.l_2.b(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void updateTransform(Matrix matrix) {
        androidx.camera.core.l_2.c(this, matrix);
    }
}
