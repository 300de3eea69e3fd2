/*
 * Small standalone helpers that share no state of their own. They read ASN.1 fields and pick enter
 * and exit transitions from a direction code. They map names to integer codes and add rectangles
 * to an Android Path. The drawing helpers forward to scope methods with default arguments, and the
 * remaining helpers build strings. Caches live on the objects passed in: the RectF and radii array
 * on the path, and the paint on the canvas scope.
 */
package unnamed

import P7.l3_2

import W0.T_2
import W0.b0_2
import W0.w_2

import Z5.G0_2

import Z7.G1_2

import app.ui.sheet.I_2
import app.ui.sheet.N_2
import app.ui.sheet.O_2
import app.ui.sheet.P_2
import app.ui.sheet.Q_2
import app.ui.sheet.d0_2
import app.ui.sheet.g0_2

import android.graphics.Path
import android.graphics.RectF
import android.os.Parcel

import b0.B0_2

import java.io.IOException
import java.util.LinkedHashSet

import ui.layout.F_2

import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.xml.sax.Attributes

import y.A_2

/**
 * Returns the octets of the element at index, which must be a bit string; getInstance throws for
 * any other element type.
 */
fun readBitString(sequence: ASN1Sequence, index: Int): ByteArray {
    return ASN1BitString.getInstance(sequence.getObjectAt(index)).octets
}

/**
 * Same as readBitString but for an octet string element; any other type makes getInstance throw.
 */
fun readOctetString(sequence: ASN1Sequence, index: Int): ByteArray {
    return ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets
}

/**
 * Picks the result from direction and the layout direction in wrapper.c. Code 0, 4 under Ltr and 5
 * under Rtl use a0.n(wrapper, 1). Code 1, 4 under Rtl and 5 under Ltr use a0.n(wrapper, 2). Codes
 * 2 and 3 go through I_2.l with 3 and 4, and any other value returns N_2.a. The cast throws
 * ClassCastException for other entry types.
 */
fun createDirectionalOffset(entry: a0.k_2, direction: Int, transition: B0_2): O_2 {
    val wrapper = entry as a0.p_2
    // Directions 4 and 5 are resolved against the current layout direction
    if (direction != 0) {
        val ltr = K1.k_2.Ltr
        if (direction != 4 || wrapper.c != ltr) {
            val rtl = K1.k_2.Rtl
            if (direction != 5 || wrapper.c != rtl) {
                // Example: direction 4 while c is Rtl passes both guards above and lands here.
                if (direction == 1 || direction == 4 && wrapper.c == rtl || direction == 5 && wrapper.c == ltr) {
                    val slideOffset = a0.n(wrapper, 2)
                    val defaultSpec = I_2.a
                    val offsetFunction = N0.c_2(slideOffset, 4)
                    return O_2(g0_2(null, d0_2(transition, offsetFunction)))
                }
                if (direction == 2) {
                    return I_2.l(transition, a0.n(wrapper, 3))
                }
                if (direction == 3) {
                    return I_2.l(transition, a0.n(wrapper, 4))
                }
                return N_2.a
            }
        }
    }
    // Reached for direction 0, or when 4 or 5 matches the current layout direction, e.g. 4 under
    // Ltr.
    val slideOffset = a0.n(wrapper, 1)
    val defaultSpec = I_2.a
    val offsetFunction = N0.c_2(slideOffset, 4)
    return O_2(g0_2(null, d0_2(transition, offsetFunction)))
}

/**
 * Follows the same branching as createDirectionalOffset, but with offset indices 5 to 8 and N0.c_2
 * argument 6. It uses I_2.n, falls back to P_2.a and wraps the result in Q_2.
 */
fun createDirectionalSlide(entry: a0.k_2, direction: Int, transition: B0_2): Q_2 {
    val wrapper = entry as a0.p_2
    // Directions 4 and 5 are resolved against the current layout direction
    if (direction != 0) {
        val ltr = K1.k_2.Ltr
        if (direction != 4 || wrapper.c != ltr) {
            val rtl = K1.k_2.Rtl
            if (direction != 5 || wrapper.c != rtl) {
                if (direction == 1 || direction == 4 && wrapper.c == rtl || direction == 5 && wrapper.c == ltr) {
                    val slideOffset = a0.n(wrapper, 6)
                    val defaultSpec = I_2.a
                    val offsetFunction = N0.c_2(slideOffset, 6)
                    return Q_2(g0_2(null, d0_2(transition, offsetFunction)))
                }
                if (direction == 2) {
                    return I_2.n(transition, a0.n(wrapper, 7))
                }
                if (direction == 3) {
                    return I_2.n(transition, a0.n(wrapper, 8))
                }
                return P_2.a
            }
        }
    }
    val slideOffset = a0.n(wrapper, 5)
    val defaultSpec = I_2.a
    val offsetFunction = N0.c_2(slideOffset, 6)
    return Q_2(g0_2(null, d0_2(transition, offsetFunction)))
}

/**
 * Any value other than 1 or 2 returns the four-letter string "null", not a null reference.
 */
fun modeName(mode: Int): String {
    if (mode != 1) {
        if (mode != 2) {
            return "null"
        }
        return "LATEST"
    }
    return "LEGACY"
}

/**
 * Matching is exact and case-sensitive; null throws NullPointerException and any unknown name
 * throws IllegalArgumentException.
 */
fun parseSpreadMethod(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    if (name == "pad") {
        return 1
    }
    if (name == "reflect") {
        return 2
    }
    if (name != "repeat") {
        throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + name)
    }
    return 3
}

/**
 * Codes run 1 to 9 in the order checked, so "mm" gives 6; only the word "percent" is accepted for
 * the last code.
 */
fun parseUnit(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    if (name == "px") {
        return 1
    }
    if (name == "em") {
        return 2
    }
    if (name == "ex") {
        return 3
    }
    if (name == "in") {
        return 4
    }
    if (name == "cm") {
        return 5
    }
    if (name == "mm") {
        return 6
    }
    if (name == "pt") {
        return 7
    }
    if (name == "pc") {
        return 8
    }
    if (name != "percent") {
        throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
    }
    return 9
}

// Packed size reduced by the given packed offset
fun subtractOffsets(first: Long, second: Long): Long {
    // Takes two components from each packed value through the V0 accessors, subtracts them
    // pairwise and repacks the differences with l3_2.a.
    return l3_2.a(V0.f_2.d(first) - V0.c_2.d(second), V0.f_2.b(first) - V0.c_2.e(second))
}

/**
 * The RectF in field b is created on first use and reused, so each call overwrites it. Any NaN
 * edge throws IllegalStateException before the path is touched.
 */
fun addRectPath(path: W0.P_2, rect: V0.d_2) {
    val androidPath = path as W0.k_2
    val left = rect.a
    if (!left.isNaN()) {
        val top = rect.b
        if (!top.isNaN()) {
            val right = rect.c
            if (!right.isNaN()) {
                val bottom = rect.d
                if (!bottom.isNaN()) {
                    if (androidPath.b == null) {
                        androidPath.b = RectF()
                    }
                    androidPath.b!!.set(left, top, right, bottom)
                    val bounds = androidPath.b!!
                    // Ordinal 0 selects CCW and 1 selects CW; any other ordinal throws what
                    // Bh.v_2(0) returns.
                    val directionOrdinal = A_2.n(1)
                    val direction = if (directionOrdinal != 0) {
                        if (directionOrdinal != 1) {
                            throw Bh.v_2(0)
                        }
                        Path.Direction.CW
                    } else {
                        Path.Direction.CCW
                    }
                    androidPath.a.addRect(bounds, direction)
                    return
                }
            }
        }
    }
    throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
}

/**
 * Shares the cached RectF in field b with addRectPath. It lazily allocates the eight-float array
 * in field c, and both are overwritten on every call.
 */
fun addRoundRectPath(path: W0.P_2, roundRect: V0.e_2) {
    val androidPath = path as W0.k_2
    if (androidPath.b == null) {
        androidPath.b = RectF()
    }
    val bounds = androidPath.b!!
    val bottom = roundRect.d
    val top = roundRect.b_4
    // The rect stores top in b_4 and bottom in d, so they are reordered here for set(left, top,
    // right, bottom).
    bounds.set(roundRect.a, top, roundRect.c, bottom)
    if (androidPath.c == null) {
        androidPath.c = FloatArray(8)
    }
    // Corner radii as x/y pairs, clockwise from the top left corner
    val radii = androidPath.c!!
    val topLeft = roundRect.e
    radii[0] = V0.a_2.b(topLeft)
    radii[1] = V0.a_2.c(topLeft)
    val topRight = roundRect.f
    radii[2] = V0.a_2.b(topRight)
    radii[3] = V0.a_2.c(topRight)
    val bottomRight = roundRect.g_4
    radii[4] = V0.a_2.b(bottomRight)
    radii[5] = V0.a_2.c(bottomRight)
    val bottomLeft = roundRect.h
    radii[6] = V0.a_2.b(bottomLeft)
    radii[7] = V0.a_2.c(bottomLeft)
    val currentBounds = androidPath.b!!
    val currentRadii = androidPath.c!!
    // Same ordinal-to-direction choice as in addRectPath.
    val directionOrdinal = A_2.n(1)
    val direction = if (directionOrdinal != 0) {
        if (directionOrdinal != 1) {
            throw Bh.v_2(0)
        }
        Path.Direction.CW
    } else {
        Path.Direction.CCW
    }
    androidPath.a.addRoundRect(currentBounds, currentRadii, direction)
}

/**
 * Throws ClassCastException if focus is not that implementation.
 */
fun clearFocusState(focus: U0.g_2) {
    (focus as androidx.compose.ui.focus.b).a(false)
}

/**
 * Kotlin evaluates defaults left to right. Radius defaults to half of V0.f_2.c(scope.d()) and
 * center to scope.a0(), and everything is passed on to c0.
 */
fun drawCircleDefaults(scope: Y0.e_2, color: Long, radius: Float = V0.f_2.c(scope.d()) / 2.0F, center: Long = scope.a0(), style: Y0.f_2 = Y0.h_2.a) {
    scope.c0(color, radius, center, style)
}

/**
 * A fixed 0L is passed to x ahead of srcSize, and dstSize defaults to srcSize.
 */
fun drawBitmapDefaults(scope: Y0.e_2, image: W0.h_2, srcSize: Long, dstSize: Long = srcSize, alpha: Float = 1.0F, paint: w_2, filterQuality: Int = 1) {
    scope.x(image, 0L, srcSize, dstSize, alpha, paint, filterQuality)
}

/**
 * Reuses the paint cached in canvasScope.d, creating it once with l(1). Each property is written
 * only when it differs from the wanted value, so repeat calls skip most setters.
 */
fun drawStrokeLine(scope: F_2, brush: b0_2?, start: Long, end: Long, strokeWidth: Float, alpha: Float = 1.0F) {
    val canvasScope = scope.a
    val canvas = canvasScope.a.c
    var paint = canvasScope.d
    if (paint == null) {
        paint = T_2.g()
        paint.l(1)
        canvasScope.d = paint
    }
    // Without a brush, alpha is compared as the native 0–255 value over 255. For example, a stored
    // 128 gives about 0.502, which differs from 0.5, so c(0.5) runs.
    if (brush != null) {
        brush.a(alpha, canvasScope.b.w(), paint)
    } else if (paint.a.alpha / 255.0F != alpha) {
        paint.c(alpha)
    }
    if (paint.d != null) {
        paint.f(null)
    }
    if (paint.b != 3) {
        paint.d(3)
    }
    val nativePaint = paint.a
    if (nativePaint.strokeWidth != strokeWidth) {
        paint.k(strokeWidth)
    }
    // The miter is reset on every call so a value left by other drawing on the shared paint does
    // not carry over.
    if (nativePaint.strokeMiter != 4.0F) {
        paint.a.strokeMiter = 4.0F
    }
    if (paint.a() != 0) {
        paint.i(0)
    }
    if (paint.b() != 0) {
        paint.j(0)
    }
    if (!nativePaint.isFilterBitmap) {
        paint.g(1)
    }
    // Draws from start to end with the fully prepared shared paint.
    canvas.i(start, end, paint)
}

fun drawRectDefaults(scope: Y0.e_2, color: Long, topLeft: Long, size: Long, alpha: Float, blend: Int = 0) {
    scope.w(color, topLeft, size, alpha, blend)
}

fun drawShapeDefaults(scope: Y0.e_2, shape: W0.P_2, brush: W0.q_2, alpha: Float = 1.0F, style: Y0.f_2 = Y0.h_2.a, blend: Int = 3) {
    scope.o(shape, brush, alpha, style, blend)
}

fun drawImageDefaults(scope: Y0.e_2, path: W0.P_2, color: Long, style: Y0.f_2 = Y0.h_2.a, colorFilter: W0.n? = null) {
    scope.k0(path, color, style, colorFilter)
}

/**
 * The size default reads offset, so it uses the offset already passed or defaulted: d() of the
 * target minus offset.
 */
fun drawPathDefaults(target: Y0.c_2, brush: W0.q_2, offset: Long = 0L, size: Long = subtractOffsets((target as F_2).d(), offset), alpha: Float = 1.0F, style: Y0.f_2 = Y0.h_2.a) {
    (target as F_2).e(brush, offset, size, alpha, style)
}

/**
 * The end default likewise subtracts start from scope.d() through subtractOffsets.
 */
fun drawLineWithDefaults(scope: Y0.e_2, color: Long, start: Long = 0L, end: Long = subtractOffsets(scope.d(), start), alpha: Float = 1.0F, blend: Int = 3) {
    scope.i0(color, start, end, alpha, blend)
}

/**
 * Alpha is fixed at 1.0F between color and style when forwarding to f.
 */
fun drawShapeWithOffset(scope: F_2, brush: W0.q_2, offset: Long = 0L, size: Long = subtractOffsets(scope.d(), offset), color: Long, style: Y0.f_2 = Y0.h_2.a) {
    scope.f(brush, offset, size, color, 1.0F, style)
}

fun drawArcDefaults(scope: Y0.e_2, color: Long, offset: Long = 0L, size: Long, extra: Long, style: Y0.f_2 = Y0.h_2.a) {
    scope.e0(color, offset, size, extra, style)
}

/**
 * For example, value 5, start 2, ratio 3 and offset 1 give (5 − 2) × 3 + 1 = 10.
 */
fun lerpFloat(value: Float, start: Float, ratio: Float, offset: Float): Float {
    return (value - start) * ratio + offset
}

fun combineHash(hash: Int, f: Float, multiplier: Int): Int {
    // Uses raw float bits, so 0.0F and -0.0F hash differently; the sum and the product wrap on Int
    // overflow.
    return (f.toBits() + hash) * multiplier
}

/**
 * The string read may be null; a duplicate leaves the set unchanged, and start + delta is returned
 * either way.
 */
fun readStringIntoSet(parcel: Parcel, set: LinkedHashSet<String?>, start: Int, delta: Int): Int {
    set.add(parcel.readString())
    return start + delta
}

fun parseAttributeOrdinal(attributes: Attributes, index: Int): Int {
    return G0_2.a(attributes.getLocalName(index)).ordinal
}

/**
 * Returns the whole builder contents; a null message is appended as "null".
 */
fun appendExceptionMessage(e: IOException, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Appending the exception itself uses its toString, not just the message.
 */
fun appendIOException(prefix: String, e: IOException): String {
    return StringBuilder(prefix).append(e).toString()
}

fun appendException(prefix: String, e: Exception): String {
    return StringBuilder(prefix).append(e).toString()
}

/**
 * Returns the builder's entire contents, which keep the appended value and character.
 */
fun appendFloatChar(builder: StringBuilder, f: Float, c: Char): String {
    builder.append(f)
    builder.append(c)
    return builder.toString()
}

fun appendLongChar(builder: StringBuilder, l: Long, c: Char): String {
    builder.append(l)
    builder.append(c)
    return builder.toString()
}

fun invokeWithIndex(index: Int, lambda: L0.b, scope: D0.G0_2, composer: D0.q_2, count: Int) {
    // The lambda runs before composer.W(count), with index passed as its third argument.
    lambda.invoke(scope, composer, index)
    composer.W(count)
}

fun resetAndRefresh(host: G1_2) {
    // R0 runs on the result of Y() before g() is called.
    host.Y().R0()
    host.g()
}

fun submitRequest(route: String, inclusive: Boolean, result: Tk.h_2, saveState: Int, controller: Tk.o_2) {
    // Bundles the four values into one Tk.i_2 and hands it to controller.c.
    controller.c(Tk.i_2(route, inclusive, result, saveState))
}
