package boxes;

import media.box.IsoBox;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A box that holds child boxes after its own fields. The header is the 32-bit size and the
 * four-character type, or size 1, the type and a 64-bit size once the box reaches 2^32 bytes.
 */
public abstract class ContainerBox implements IsoBox {

    public final String type;
    public final List boxes = new ArrayList();

    public ContainerBox(String type) {
        this.type = type;
    }

    public final List getBoxes() {
        return this.boxes;
    }

    public final ByteBuffer getHeader() {
        long size = getSize();
        byte[] typeBytes = this.type.getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer header;
        if (size >= 4294967296L) {
            header = ByteBuffer.allocate(16);
            header.putInt(1);
            header.put(typeBytes, 0, 4);
            header.putLong(size);
        } else {
            header = ByteBuffer.allocate(8);
            header.putInt((int) size);
            header.put(typeBytes, 0, 4);
        }
        header.rewind();
        return header;
    }

    public final long getContainerSize() {
        long total = 0;
        for (Object box : this.boxes) {
            total += ((IsoBox) box).getSize();
        }
        return total;
    }

    public final void writeContainer(WritableByteChannel writableByteChannel) throws IOException {
        for (Object box : this.boxes) {
            ((IsoBox) box).getBox(writableByteChannel);
        }
    }
}
