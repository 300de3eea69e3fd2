/*
 * Converts planar YUV images and bitmaps into NV21 byte buffers, and separately reads a clock
 * reference from an MPEG-TS packet. toYuvBuffer picks a path by format code: NV21 is returned as
 * is, and YV12 is reordered into a new direct buffer. YUV_420_888 is copied in one block or plane
 * by plane through copyPlane, and bitmaps are converted from RGB pixel by pixel.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import app.errors.ImageException;
import app.media.PacketReader;
import app.task.ComposeGroups;
import app.util.Checks;
import app.vision.SourceImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ImageConverter {

    /** Returns the image as an NV21 buffer; -1 marks a bitmap-backed image. */
    public static ByteBuffer toYuvBuffer(SourceImage image) throws ImageException {
        int format = image.format;
        if (format != -1) {
            // NV21 is returned as it is
            if (format == 17) {
                ByteBuffer byteBuffer = image.buffer;
                Checks.checkNotNull(byteBuffer);
                return byteBuffer;
            }
            // anything but YUV_420_888 must be YV12
            if (format != 35) {
                if (format != 842094169) {
                    throw new ImageException("Unsupported image format", 13);
                }
                ByteBuffer byteBuffer2 = image.buffer;
                Checks.checkNotNull(byteBuffer2);
                ((Buffer) byteBuffer2).rewind();
                int limit = byteBuffer2.limit();
                // Six quarters: four of luma and one per chroma plane; e.g. limit 460800 (640x480)
                // gives quarter 76800 and lumaSize 307200.
                int quarter = limit / 6;
                ByteBuffer allocateDirect = ByteBuffer.allocateDirect(limit);
                int lumaSize = quarter * 4;
                for (int index = 0; index < lumaSize; index++) {
                    allocateDirect.put(index, byteBuffer2.get(index));
                }
                // interleave the two chroma planes behind the luma plane
                for (int index = 0; index < quarter + quarter; index++) {
                    // Even positions read the first chroma plane (V) at index/2 and odd ones read
                    // the second (U); e.g. index 3 reads lumaSize + quarter + 1.
                    allocateDirect.put(lumaSize + index, byteBuffer2.get(((index % 2) * quarter) + lumaSize + (index / 2)));
                }
                return allocateDirect;
            }
            Image.Plane[] planes = image.getPlanes();
            Checks.checkNotNull(planes);
            int width = image.width;
            int height = image.height;
            int lumaSize = width * height;
            int quarter = lumaSize / 4;
            // Full luma plus one V and one U byte per 2x2 block: a 4x4 image gives 16 + 4 + 4 = 24
            // bytes.
            byte[] bytes = new byte[lumaSize + quarter + quarter];
            ByteBuffer buffer = planes[1].getBuffer();
            ByteBuffer buffer2 = planes[2].getBuffer();
            int position = buffer2.position();
            int limit2 = buffer.limit();
            ((Buffer) buffer2).position(position + 1);
            ((Buffer) buffer).limit(limit2 - 1);
            // the chroma planes already overlap as NV21 when the V plane shifted by one byte equals the U plane
            boolean isInterleaved = buffer2.remaining() == (((lumaSize + lumaSize) / 4) - 2) && buffer2.compareTo(buffer) == 0;
            ((Buffer) buffer2).position(position);
            ((Buffer) buffer).limit(limit2);
            if (isInterleaved) {
                planes[0].getBuffer().get(bytes, 0, lumaSize);
                buffer = planes[1].getBuffer();
                // One V byte comes first, then 2*lumaSize/4 - 1 bytes from the U buffer, which
                // already alternate U and V; a 4x4 image copies 1 + 7.
                planes[2].getBuffer().get(bytes, lumaSize, 1);
                buffer.get(bytes, lumaSize + 1, ((lumaSize + lumaSize) / 4) - 1);
            } else {
                // Step 2 interleaves chroma: V fills the offsets from lumaSize, U the offsets from
                // lumaSize + 1.
                copyPlane(planes[0], width, height, bytes, 0, 1);
                copyPlane(planes[1], width, height, bytes, lumaSize + 1, 2);
                copyPlane(planes[2], width, height, bytes, lumaSize, 2);
            }
            return ByteBuffer.wrap(bytes);
        }
        Bitmap bitmap = image.bitmap;
        Checks.checkNotNull(bitmap);
        // getPixels cannot read HARDWARE bitmaps, so on API 26 and up they are copied to ARGB_8888
        // first.
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
        }
        Bitmap bitmap2 = bitmap;
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        int chromaIndex = width * height;
        int[] pixels = new int[chromaIndex];
        bitmap2.getPixels(pixels, 0, width, 0, 0, width, height);
        int halfHeight = (int) Math.ceil(height / 2.0d);
        // Luma bytes plus a V,U pair per ceil(w/2) x ceil(h/2) block: a 3x3 bitmap gives 9 + 8 =
        // 17 bytes.
        ByteBuffer allocateDirect2 = ByteBuffer.allocateDirect((halfHeight + halfHeight) * ((int) Math.ceil(width / 2.0d)) + chromaIndex);
        int lumaIndex = 0;
        int pixelIndex = 0;
        for (int row = 0; row < height; row++) {
            int column = 0;
            while (column < width) {
                int pixel = pixels[pixelIndex];
                int red = (pixel >> 16) & 255;
                int green = (pixel >> 8) & 255;
                int blue = pixel & 255;
                // Luma passes the channel weights 66, 129 and 25 and the term 128 to
                // ComposeGroups.multiplyAdd, then shifts right by 8, adds 16 and caps at 255.
                allocateDirect2.put(lumaIndex, (byte) Math.min(255, (ComposeGroups.multiplyAdd(blue, 25, (green * 129) + (red * 66), 128) >> 8) + 16));
                lumaIndex++;
                // one V/U pair per 2x2 block
                if (row % 2 == 0 && pixelIndex % 2 == 0) {
                    // V is written before U, matching NV21; chromaIndex starts right after the
                    // luma plane.
                    allocateDirect2.put(chromaIndex, (byte) Math.min(255, ((blue * (-18)) + (green * (-94)) + (red * 112) + 128 >> 8) + 128));
                    allocateDirect2.put(chromaIndex + 1, (byte) Math.min(255, ((blue * 112) + (green * (-74)) + (red * (-38)) + 128 >> 8) + 128));
                    chromaIndex += 2;
                }
                column++;
                pixelIndex++;
            }
        }
        return allocateDirect2;
    }

    /**
     * Reads the 33-bit PCR base of the packet at position when its PID equals pid; every other
     * case returns Long.MIN_VALUE + 1.
     */
    public static long readPcrTimestamp(PacketReader reader, int position, int pid) {
        reader.setPosition(position);
        if (reader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = reader.readInt();
        // Bit 0x800000 is the transport error indicator.
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // Mask 0x1FFF00 shifted right by 8 yields the 13-bit PID.
        if (((2096896 & header) >> 8) != pid) {
            return -9223372036854775807L;
        }
        // Needs the adaptation-field flag 0x20, a field length of at least 7 and the PCR flag
        // 0x10, checked in that order.
        if ((header & 32) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() & 16) == 16) {
            byte[] bytes = new byte[6];
            reader.readBytes(0, 6, bytes);
            // Four bytes plus the top bit of the fifth; bytes 00 00 00 01 80 give 2 + 1 = 3.
            return ((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1) | ((255L & bytes[4]) >> 7);
        }
        return -9223372036854775807L;
    }

    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] bytes, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int limit = buffer.limit();
        // Ceiling of limit over row stride, since the last row may be shorter than the stride; a
        // 640x480 chroma plane with limit 153599 gives 240.
        int rows = ((plane.getRowStride() + limit) - 1) / plane.getRowStride();
        if (rows == 0) {
            return;
        }
        // Divides width by the vertical subsampling: 480/240 = 2 gives 320 chroma columns, while
        // luma gets 640.
        int columns = width / (height / rows);
        int rowStart = 0;
        for (int row = 0; row < rows; row++) {
            int index = rowStart;
            for (int column = 0; column < columns; column++) {
                // Absolute get leaves the buffer position alone; offset advances by step so that
                // planes interleave.
                bytes[offset] = buffer.get(index);
                offset += step;
                index += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }
}
