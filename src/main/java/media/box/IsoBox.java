/*
 * Box that reports a long size and writes itself to a channel, possibly throwing IOException.
 */
package media.box;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface IsoBox {

    public long getSize();

    public void getBox(WritableByteChannel writableByteChannel) throws IOException;
}
