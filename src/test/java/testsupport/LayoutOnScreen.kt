package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/*
 * What a rider's eye and finger meet on the phone's screen: each window's Compose controls with
 * their size and place, and what keeps one from use: 0 px, off the screen, clipped away, lying
 * on another, not reached by a touch at its middle, or a text or control drawn in the colour
 * around it.
 */

/** The words that [node] shows or speaks: its texts, its content description and a field's text. */
fun words(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

/** A control: something that the rider reads, types into or taps. */
private fun isControl(node: SemanticsNode) = SemanticsActions.OnClick in node.config || SemanticsActions.SetText in node.config || words(node).any { it.isNotBlank() }

private fun isScrollable(node: SemanticsNode) = SemanticsActions.ScrollBy in node.config ||
    SemanticsProperties.VerticalScrollAxisRange in node.config || SemanticsProperties.HorizontalScrollAxisRange in node.config

private fun ancestors(node: SemanticsNode) = generateSequence(node.parent) { it.parent }

/** The node's whole box in its window, unclipped. */
private fun box(node: SemanticsNode): Rect = Rect(Offset(node.positionInWindow.x, node.positionInWindow.y), androidx.compose.ui.geometry.Size(node.size.width.toFloat(), node.size.height.toFloat()))

/** One control as the screen shows it, for the printed table: its words, kind, place and size in dp. */
fun describe(node: SemanticsNode, density: Float): String {
    val b = box(node)
    val kind = listOfNotNull("tap".takeIf { SemanticsActions.OnClick in node.config }, "field".takeIf { SemanticsActions.SetText in node.config }).joinToString("+").ifEmpty { "text" }
    return "${words(node).joinToString("|").ifEmpty { "(no words)" }} [$kind] at ${(b.left / density).toInt()},${(b.top / density).toInt()} ${(b.width / density).toInt()}x${(b.height / density).toInt()} dp"
}

/** The controls of every window, the windows in their order on the screen. */
fun controlsOnScreen(): List<Pair<View, SemanticsNode>> = windows().flatMap { root -> semanticsNodes(root, merged = false).filter { isControl(it) }.map { root to it } }

/** Draws [root] as the screen shows it. */
fun drawn(root: View): Bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

/**
 * The faults of the screen's controls, one line each, naming the window and the control. The
 * screen is the display's size; a window's controls lie in its root view, which [View.getLocationOnScreen] places.
 */
fun layoutFaults(): List<String> {
    val out = mutableListOf<String>()
    val metrics = windows().firstOrNull()?.resources?.displayMetrics ?: return out
    val screen = Rect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
    for (root in windows()) {
        if (root.width <= 0 || root.height <= 0 || root.visibility != View.VISIBLE) continue
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        val bitmap = drawn(root)
        val window = root.javaClass.simpleName
        val nodes = semanticsNodes(root, merged = false)
        // A scrim (a tap anywhere outside a sheet, drawer or dialog closes it) lies over what is
        // drawn before it and under what comes after it, by design: only those after it are the rider's.
        fun scrim(node: SemanticsNode) = node.size.width >= root.width * 0.9f && node.size.height >= root.height * 0.9f &&
            SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config
        val front = nodes.indexOfLast { scrim(it) }.coerceAtLeast(0)
        // What a touch meets at each control's middle, for those that show a part to touch.
        val touches = nodes.drop(front).filter { isControl(it) && SemanticsProperties.InvisibleToUser !in it.config && !scrim(it) }
            .associateWith { if (it.size.width < 1 || it.size.height < 1 || it.boundsInWindow.width < 1) null else touchAt(root, it) }
        val controls = touches.filterValues { it != Touch.BEHIND_A_SCRIM }.keys.toList()
        for (node in controls) {
            val name = "$window: ${describe(node, metrics.density)}"
            val whole = box(node).translate(at[0].toFloat(), at[1].toFloat())
            val seen = node.boundsInWindow.translate(at[0].toFloat(), at[1].toFloat())
            val scrolled = ancestors(node).any { isScrollable(it) }
            if (node.size.width < 1 || node.size.height < 1) { out += "0 px: $name"; continue }
            if (!scrolled && (whole.left < screen.left - 1 || whole.top < screen.top - 1 || whole.right > screen.right + 1 || whole.bottom > screen.bottom + 1)) out += "off the screen: $name"
            if (seen.width < 1 || seen.height < 1) { if (!scrolled) out += "clipped away: $name"; continue }
            if (SemanticsActions.OnClick in node.config && touches[node] == Touch.COVERED) out += "not reached by a touch: $name"
            if (!drawnApart(bitmap, node.boundsInWindow)) out += "drawn in the colour around it: $name"
        }
        // Controls lying on one another (two to tap, or two texts to read): neither holds the other, and they share more than a third of the smaller.
        val leaves = controls.filter { node -> node.boundsInWindow.width >= 1 && controls.none { it !== node && ancestors(it).any { a -> a.id == node.id } } }
        fun tapped(node: SemanticsNode) = SemanticsActions.OnClick in node.config || SemanticsActions.SetText in node.config
        for ((i, a) in leaves.withIndex()) for (b in leaves.drop(i + 1)) {
            if (ancestors(a).any { it.id == b.id } || ancestors(b).any { it.id == a.id } || tapped(a) != tapped(b)) continue
            val shared = a.boundsInWindow.intersect(b.boundsInWindow)
            if (shared.width <= 0 || shared.height <= 0) continue
            val smaller = minOf(a.boundsInWindow.width * a.boundsInWindow.height, b.boundsInWindow.width * b.boundsInWindow.height)
            if (shared.width * shared.height > smaller / 3) out += "lying on another: $window: ${describe(a, metrics.density)} and ${describe(b, metrics.density)}"
        }
    }
    return out
}

/**
 * What a touch at the middle of [node]'s visible part meets: its pointer input or that of a control
 * inside it (REACHED), a layer over most of the window (seven tenths of it or more) such as a drawer or
 * a sheet's scrim, which the screen lays over it by design (BEHIND_A_SCRIM), or something else laid over it (COVERED): Compose's
 * own hit test of the window's layout (internal to Compose, so called by its compiled names).
 */
private enum class Touch { REACHED, BEHIND_A_SCRIM, COVERED }

private fun touchAt(root: View, node: SemanticsNode): Touch {
    val target = node.layoutInfo
    val layoutRoot = ownerRoot(root, target) ?: return Touch.REACHED
    val result = Class.forName("androidx.compose.ui.node.HitTestResult").getDeclaredConstructor().newInstance() as List<*>
    val middle: Any = node.boundsInRoot.center
    val packed = Offset::class.java.getMethod("unbox-impl").invoke(middle) as Long
    layoutRoot.javaClass.getMethod("hitTest-M_7yMNQ\$ui_release", Long::class.java, result.javaClass, Boolean::class.java, Boolean::class.java).invoke(layoutRoot, packed, result, true, true)
    val requireLayoutNode = Class.forName("androidx.compose.ui.node.DelegatableNodeKt").getMethod("requireLayoutNode", Class.forName("androidx.compose.ui.node.DelegatableNode"))
    val hits = result.map { requireLayoutNode.invoke(null, it) as LayoutInfo }
    if (hits.any { hit -> generateSequence(hit) { it.parentInfo }.any { it === target } }) return Touch.REACHED
    val holders = generateSequence(target) { it.parentInfo }.toSet()
    return if (hits.any { it !in holders && it.width.toFloat() * it.height >= 0.7f * layoutRoot.width * layoutRoot.height }) Touch.BEHIND_A_SCRIM else Touch.COVERED
}

/** The root of the Compose layout below [view] that holds [target]. */
private fun ownerRoot(view: View, target: LayoutInfo): LayoutInfo? {
    val top = generateSequence(target) { it.parentInfo }.last()
    if (view is androidx.compose.ui.node.RootForTest) (view.javaClass.getMethod("getRoot").invoke(view) as LayoutInfo).takeIf { it === top }?.let { return it }
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) ownerRoot(view.getChildAt(i), target)?.let { return it }
    return null
}

/**
 * Whether the pixels of [bounds] hold something that the eye tells apart: pixels that stand off
 * the colour around the box (a shape, or a word on the background), or off the box's own most
 * common colour (a word on a button), by a contrast of 1.5 or more.
 */
private fun drawnApart(bitmap: Bitmap, bounds: Rect): Boolean {
    fun pixels(left: Int, top: Int, right: Int, bottom: Int): IntArray {
        val l = left.coerceIn(0, bitmap.width); val t = top.coerceIn(0, bitmap.height)
        val w = right.coerceIn(0, bitmap.width) - l; val h = bottom.coerceIn(0, bitmap.height) - t
        return if (w <= 0 || h <= 0) IntArray(0) else IntArray(w * h).also { bitmap.getPixels(it, 0, w, l, t, w, h) }
    }
    val (left, top, right, bottom) = listOf(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    val inside = pixels(left, top, right, bottom)
    if (inside.isEmpty()) return false
    val ring = pixels(left, top - 3, right, top) + pixels(left, bottom, right, bottom + 3) + pixels(left - 3, top, left, bottom) + pixels(right, top, right + 3, bottom)
    fun common(of: IntArray) = of.groupBy { it }.maxBy { it.value.size }.key
    fun linear(v: Int) = (v / 255.0).let { if (it <= 0.04045) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
    fun luminance(c: Int) = 0.2126 * linear(Color.red(c)) + 0.7152 * linear(Color.green(c)) + 0.0722 * linear(Color.blue(c))
    fun apart(from: Int) = luminance(from).let { base -> inside.count { val l = luminance(it); (maxOf(l, base) + 0.05) / (minOf(l, base) + 0.05) >= 1.5 } }
    return apart(common(inside)) >= 3 || (ring.isNotEmpty() && apart(common(ring)) >= 3)
}

/** A finger's tap at the middle of [node]'s visible part, handed to its window as a phone hands it. */
fun touch(root: View, node: SemanticsNode) {
    val middle = node.boundsInWindow.center
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, middle.x, middle.y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, middle.x, middle.y, 0))
}
