/*
 * Serializes a visual sample entry box: getBox writes the header, then a fixed 78-byte body built
 * from the public fields, then the child boxes through writeContainer. getSize gives the same
 * total so the header can carry it. equals and hashCode both work on the serialized bytes, so two
 * entries match exactly when their output matches.
 */
package app.mp4;

import static bytes.BoxWriter.stringBytes;
import static bytes.BoxWriter.stringLength;
import static bytes.BoxWriter.writeFixed16_16;
import static bytes.BoxWriter.writeUInt16;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;

/**
 * Visual sample entry.
 */
public final class VisualSampleEntry extends SampleEntry {


    public int width;
    public int height;
	public double horizontalResolution = 72;
    public double verticalResolution = 72;

    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;
    /**
     * Only the low 32 bits of each value reach the output, because getBox casts each one to int.
     */
    public final long[] reserved = new long[3];

    public VisualSampleEntry(String type) {
        super(type);
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // The 78 bytes hold 6 zero bytes, dataReferenceIndex, two zero shorts, the three reserved
        // ints, width, height, the two resolutions, a zero int, frameCount, a length byte with 31
        // name bytes, depth and then 0xffff. These fields start at offsets 6, 8, 12, 24, 28, 36,
        // 40, 42, 43, 74 and 76 and end at 78.
        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        // Skipping to position 6 leaves the first six bytes at the zero a freshly allocated buffer
        // starts with.
        byteBuffer.position(6);
        writeUInt16(this.dataReferenceIndex, byteBuffer);
        writeUInt16(0, byteBuffer);
        writeUInt16(0, byteBuffer);
        byteBuffer.putInt((int) this.reserved[0]);
        byteBuffer.putInt((int) this.reserved[1]);
        byteBuffer.putInt((int) this.reserved[2]);
        writeUInt16(this.width, byteBuffer);
        writeUInt16(this.height, byteBuffer);
        writeFixed16_16(byteBuffer, this.horizontalResolution);
        writeFixed16_16(byteBuffer, this.verticalResolution);
        byteBuffer.putInt((int) 0);
        writeUInt16(this.frameCount, byteBuffer);
        byteBuffer.put((byte) (stringLength(this.compressorName) & 0xFF));
        byteBuffer.put(stringBytes(this.compressorName));
        // pad the compressor name field with zero bytes
        int featues = stringLength(this.compressorName);
        // With a 10-byte name, 21 zero bytes follow, so the name and its padding fill 31 bytes
        // after the length byte and depth lands at offset 74.
        while (featues < 31) {
            byteBuffer.put((byte) 0x00);
            featues++;
        }
        writeUInt16(this.depth, byteBuffer);
        writeUInt16(0xffff, byteBuffer);
        // Rewinding sets the position back to 0 with the limit still at 78, so the channel
        // receives the whole body.
        writableByteChannel.write((ByteBuffer) byteBuffer.rewind());     // writing 78 bytes
        writeContainer(writableByteChannel);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && VisualSampleEntry.class == other.getClass()) {
            VisualSampleEntry that = (VisualSampleEntry) other;
            // Both entries are serialized into memory, and any IOException there surfaces as an
            // unchecked RuntimeException.
            ByteArrayOutputStream boxBytes = new ByteArrayOutputStream();
            ByteArrayOutputStream thatBoxBytes = new ByteArrayOutputStream();

            try {
                this.getBox(Channels.newChannel(boxBytes));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            try {
                that.getBox(Channels.newChannel(thatBoxBytes));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            return Arrays.equals(boxBytes.toByteArray(), thatBoxBytes.toByteArray());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same bytes that equals compares, so equal entries always get equal hashes.
        ByteArrayOutputStream boxBytes = new ByteArrayOutputStream();

        try {
            this.getBox(Channels.newChannel(boxBytes));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return Arrays.hashCode(boxBytes.toByteArray());
    }

    @Override
    public final long getSize() {
        long containerSize = getContainerSize();
        // The header counts 8 bytes unless the whole box (78 + 8 + children) reaches 2^32, in
        // which case it counts 16. For example, 100 bytes of children give 78 + 100 + 8 = 186.
        return  78 + containerSize + (86 + containerSize >= 4294967296L ? 16 : 8);
    }
}
