package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.camera.core.ImageProxy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a captured camera frame to a JPEG file, upright and, when asked, mirrored.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /**
     * The frame's JPEG bytes are decoded, turned by the rotation the camera reports for the frame,
     * flipped left to right when mirror is set, and written to path. The caller closes the image.
     */
    public static void saveJpeg(ImageProxy image, String path, boolean mirror) throws IOException {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decoded == null) {
            throw new IOException("The captured frame could not be decoded");
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(image.getImageInfo().getRotationDegrees());
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Bitmap upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        FileOutputStream out = new FileOutputStream(path);
        try {
            upright.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
            if (upright != decoded) {
                upright.recycle();
            }
            decoded.recycle();
        }
    }
}
