/*
 * Three unrelated static helpers: a renderer for an ItemState label driven by a $composer object,
 * a decompressor for raw deflate byte arrays, and a lazily cached 24-by-24 info icon.
 * RenderItemLabel packs per-argument flags into $dirty and may skip its body. Otherwise it
 * resolves label text from the item's setup flow and hands it, with a content lambda, to
 * TextLabel.renderLabel. buildInfoIcon keeps its result in the static infoIcon, so the vector is
 * built once while that field stays set.
 */
package app.core;

import app.intercom.ui.AddressConfig;
import feed.ItemContent;
import feed.ItemRecompose;
import feed.ItemState;
import app.intercom.ui.ParamArray;
import app.core2.CompositionSetup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ComposeHelpers {
    /**
     * Cache for buildInfoIcon: null until its first call, then the vector it built, which is
     * returned while the field stays non-null.
     */
    public static c1.f_2 infoIcon;

    public static final void RenderItemLabel(boolean byUser, ItemState item,
                                             Set messageId, AddressConfig callback, P0.q_2 modifier,
                                             int $changed, int $changed1, D0.m_2 $composer, int $changed2) {
        D0.q_2 $composer2 = (D0.q_2) $composer;
        $composer2.X(754422005);
        int $dirty;
        // $changed2 holds caller-supplied flags in 3-bit slots, one per argument, starting at bit
        // 1: byUser in 0x6, item in 0x30, messageId in 0x180, and so on up to bits 19 to 21. A
        // zero slot means the flag is computed here from a composer call, which puts 4 or 2,
        // shifted into that slot, into $dirty.
        if (($changed2 & 6) == 0) {
            $dirty = (($composer2.g(byUser) ? 4 : 2) | $changed2);
        } else {
            $dirty = $changed2;
        }
        if (($changed2 & 0x30) == 0) {
            $dirty |= ($composer2.h(item) ? 32 : 16);
        }
        if (($changed2 & 0x180) == 0) {
            $dirty |= ($composer2.h(messageId) ? 256 : 128);
        }
        if (($changed2 & 0xC00) == 0) {
            // For callback, bit 0x1000 of $changed2 chooses which composer check runs: h when it
            // is set, f otherwise.
            $dirty |= ((($changed2 & 0x1000) == 0 ? $composer2.f(callback) : $composer2.h(callback)) ? 2048 : 1024);
        }
        if (($changed2 & 0x6000) == 0) {
            $dirty |= ($composer2.f(modifier) ? 16384 : 0x2000);
        }
        // The two int arguments get no check. An empty slot is simply set to its lower value,
        // 0x10000 or 0x80000.
        if (($changed2 & 0x30000) == 0) {
            $dirty |= 0x10000;
        }
        if (($changed2 & 0x180000) == 0) {
            $dirty |= 0x80000;
        }
        // 0x92493 selects bit 0 plus the lower bit of every slot, and 599186 is 0x92492. So the
        // body is skipped only when bit 0 is clear, all seven slots carry their lower value (2,
        // 16, 128, 1024, 0x2000, 0x10000, 0x80000), and C() returns true.
        if (($dirty & 0x92493) == 599186 && $composer2.C()) {
            $composer2.P();
        } else {
            $composer2.R();
            int $dirtyMasked;
            // Bit 0 of $changed2 together with a false A() keeps the int arguments that were
            // passed in. Every other case replaces them with 6 and 5. Both paths clear bits 16 to
            // 21, the int slots, from the mask passed on.
            if (($changed2 & 1) != 0 && !$composer2.A()) {
                $composer2.P();
                $dirtyMasked = $dirty & ~0x3f0000;
            } else {
                // Default values of the two int parameters
                $dirtyMasked = $dirty & ~0x3f0000;
                $changed = 6;
                $changed1 = 5;
            }
            $composer2.q();
            // Nothing is drawn for an item whose id is in messageId, though the restart record at
            // the end is still stored.
            if (!messageId.contains(item.id)) {
                CompositionSetup setup = item.setup;
                Tf.b flow = (Tf.b) setup.flow;
                String text = null;
                // Label text comes from the flow's current value. When it is null, text stays
                // null. When args is present, text comes from p0_2.h with a copy of args.
                ParamArray dataState = (ParamArray) P7.Z_2.a(flow, null, $composer2, 0, 1).getValue();
                // Each W call here is matched by a p(false) on every path, including the one where
                // dataState is null.
                $composer2.W(-389235852);
                if (dataState != null) {
                    $composer2.W(-389234874);
                    int id = dataState.resId;
                    Object[] args = dataState.args;
                    if (args != null) {
                        text = androidx.datastore.preferences.protobuf.p0_2.h(id, Arrays.copyOf(args, args.length), $composer2);
                    }
                    $composer2.p(false);
                    $composer2.W(-389235304);
                    // Reached when args is null or p0_2.h returned null; the resource id alone is
                    // then passed to p0_2.i.
                    if (text == null) {
                        text = androidx.datastore.preferences.protobuf.p0_2.i($composer2, id);
                    }
                    $composer2.p(false);
                }
                $composer2.p(false);
                L0.b content = L0.c_2.b(-1927002364, $composer2, new ItemContent(item, byUser, messageId, callback, $changed, $changed1));
                // The modifier slot (bits 13 to 15) is shifted down six bits into 0x380, so 0x4000
                // becomes 0x100, and is then OR-ed with 0x6000.
                TextLabel.renderLabel((Integer) setup.iconRes, text, modifier, content, $composer2, $dirtyMasked >> 6 & 0x380 | 0x6000, 8);
            }
        }

        D0.w0 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            // The stored ItemRecompose keeps every argument, with the ints as defaulted above,
            // together with the original $changed2.
            endRestartGroup.d = new ItemRecompose(byUser, item, messageId, callback, modifier, $changed, $changed1, $changed2);
        }
    }

    /**
     * Inflater(true) reads raw deflate data without the zlib header and checksum. Output is
     * gathered through a 1024-byte buffer until read returns -1 or 0.
     */
    public static byte[] inflate(byte[] data) throws IOException {
        InflaterInputStream inflationStream = null;
        Inflater inflater = null;
        byte[] decompressed;
        try {
            inflater = new Inflater(true);
            inflationStream = new InflaterInputStream(new ByteArrayInputStream(data), inflater);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int count;
            byte[] readBuffer = new byte[1024];
            while ((count = inflationStream.read(readBuffer)) > 0) {
                baos.write(readBuffer, 0, count);
            }
            decompressed = baos.toByteArray();
        } catch (Throwable th) {
            if (inflationStream != null) {
                inflationStream.close();
            }
            if (inflater != null) {
                inflater.end();
            }
            throw th;
        }
        // On success both are released here, stream first; since the catch block did not run,
        // nothing is released twice.
        inflationStream.close();
        inflater.end();
        return decompressed;
    }

    /**
     * Returns the cached vector when it is set. Otherwise it builds "Outlined.Info" on a 24-unit
     * size with one fill, stores the result in infoIcon and returns it.
     */
    public static final c1.f_2 buildInfoIcon() {
        c1.f_2 imageVector = ComposeHelpers.infoIcon;
        if (imageVector != null) {
            return imageVector;
        }
        c1.e_2 vector = new c1.e_2("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = c1.G_2.a;
        W0.b0_2 fill = new W0.b0_2(W0.v_2.b);
        Rg.t_2 nodes = new Rg.t_2();
        // The node calls form four runs, each ending with b(). The runs open with h at (11,7),
        // (11,11), (12,2) and (12,20), and the values are in the 24-unit space given to c1.e_2.
        nodes.h(11.0f, 7.0f);
        nodes.e(2.0f);
        nodes.l(2.0f);
        nodes.e(-2.0f);
        nodes.b();
        nodes.h(11.0f, 11.0f);
        nodes.e(2.0f);
        nodes.l(6.0f);
        nodes.e(-2.0f);
        nodes.b();
        nodes.h(12.0f, 2.0f);
        nodes.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        nodes.j(4.48f, 10.0f, 10.0f, 10.0f);
        nodes.j(10.0f, -4.48f, 10.0f, -10.0f);
        nodes.i(17.52f, 2.0f, 12.0f, 2.0f);
        nodes.b();
        nodes.h(12.0f, 20.0f);
        nodes.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
        nodes.j(3.59f, -8.0f, 8.0f, -8.0f);
        nodes.j(8.0f, 3.59f, 8.0f, 8.0f);
        nodes.j(-3.59f, 8.0f, -8.0f, 8.0f);
        nodes.b();
        c1.e_2.a(vector, nodes.a, fill);
        return ComposeHelpers.infoIcon = vector.b();
    }
}
