/*
 * Buffers the source stream if it lacks mark support and unzips it when it starts with the gzip
 * magic. It then parses the stream with Z5.J0_2.B, closes it, and wraps the parser's field a in a
 * ProcessorFactory.
 */
package app.core;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public abstract class SvgParser {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;

    public static final app.core2.ProcessorFactory parseSvg(Vh.m_2 source) throws Z5.A0_2 {
        InputStream stream = source.l0();
        Z5.J0_2 parser = new Z5.J0_2();
        parser.a = null;
        parser.b = null;
        parser.c = false;
        parser.e = false;
        parser.f = null;
        parser.g = null;
        parser.h = false;
        parser.i = null;
        InputStream bufferedInputStream = !stream.markSupported() ? new BufferedInputStream(stream) : stream;
        try {
            bufferedInputStream.mark(3);
            // The two bytes are read little-endian, so 0x1f then 0x8b give 0x1f + (0x8b << 8) =
            // 35615. An empty stream gives 65279 and is left unwrapped.
            int magic = (bufferedInputStream.read() + (bufferedInputStream.read() << 8)) & 65535;
            bufferedInputStream.reset();
            // 0x8b1f is the gzip header, so the document is compressed.
            if (magic == 35615) {
                bufferedInputStream = new BufferedInputStream(new GZIPInputStream(bufferedInputStream));
            }
        } catch (IOException ignored) {
        }
        // Errors while checking the header are swallowed, so parsing proceeds on the unwrapped
        // stream.
        try {
            bufferedInputStream.mark(4096);
            parser.B(bufferedInputStream);
        } finally {
            try {
                bufferedInputStream.close();
            } catch (IOException ignored) {
                // A close failure is only logged, so the parsed document is still returned.
                Log.e("SVGParser", "Exception thrown closing input stream");
            }
        }
        Na.b document = parser.a;
        return new app.core2.ProcessorFactory(document);
    }
}
