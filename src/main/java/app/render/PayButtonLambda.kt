/*
 * One Function1 class that serves several unrelated callbacks; dirty picks the branch and decides
 * how the four generic fields are read. Branch 0 lays out rows of placeables. Branch 1 records
 * reads inside a derived-state calculation. Branches 2 and 3 run a U0.e_2 search and map a
 * negative result. Branches 4 and 5 scroll a placeable to keep a cursor rectangle in view. Every
 * other value builds a PayButton from a Context. The constructor chosen fixes which field holds
 * which object, so dirty must match the constructor arguments.
 */
package app.render

import A0.U1_2
import A0.m_2
import android.content.Context
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Layout, snapshot-read and view-factory callbacks; [dirty] selects the branch.
 */
class PayButtonLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Branch selector: the derived-state constructor fixes it at 1, the rows constructor fixes it
     * at 0, and the other two constructors take it from the caller.
     */
    private val dirty: Int
    /**
     * Holds the derived state, the rows list, the scroll state or the theme parameters, depending
     * on the branch.
     */
    private val source: Any?
    private val extra: Any?
    private val offset: Any?
    private val index: Int

    /**
     * Derived-state constructor: nesting goes to extra, the read-level map to offset and the base
     * nesting depth to index.
     */
    constructor(derivedState: D0.E_2, nesting: L0.d_2, readLevels: Y.y_2, baseNesting: Int) : super(1) {
        dirty = 1
        source = derivedState
        extra = nesting
        offset = readLevels
        index = baseNesting
    }

    /**
     * General constructor used by branches 2, 3 and the PayButton branch; extraValue lands in
     * offset.
     */
    constructor(first: Any?, second: Any?, index: Int, extraValue: Serializable?, dirty: Int) : super(1) {
        this.dirty = dirty
        source = first
        extra = second
        this.index = index
        offset = extraValue
    }

    /**
     * Row-layout constructor: offset holds the measure scope, index the main-axis size, and extra
     * the per-row cross-axis positions.
     */
    constructor(
        rows: ArrayList<*>,
        measureScope: m1.J_2,
        mainAxisSize: Int,
        crossAxisPositions: ArrayList<*>,
    ) : super(1) {
        dirty = 0
        source = rows
        offset = measureScope
        index = mainAxisSize
        extra = crossAxisPositions
    }

    /**
     * Scroll constructor for branches 4 and 5: source is the scroll state, extra the placeable,
     * and index the viewport size.
     */
    constructor(measureScope: m1.J_2, state: m1.t_2, placeable: m1.T_2, viewportSize: Int, dirty: Int) : super(1) {
        this.dirty = dirty
        offset = measureScope
        source = state
        extra = placeable
        index = viewportSize
    }

    override fun invoke(p1: Any?): Any? {
        val index = this.index
        val offset = this.offset
        val extra = this.extra
        val source = this.source
        when (dirty) {
            0 -> {
                val placementScope = p1 as m1.S_2
                val rows = source as ArrayList<*>
                val rowCount = rows.size
                // Each row is measured and placed on its own; rows, crossAxisPositions and the
                // outer list index must line up one to one.
                for (rowIndex in 0 until rowCount) {
                    val row = rows[rowIndex] as List<*>
                    val count = row.size
                    val sizes = IntArray(count)
                    val measureScope = offset as m1.J_2
                    for (item in 0 until count) {
                        // Spacing follows every item except the last one
                        sizes[item] = (row[item] as m1.T_2).a +
                                (if (item < row.lastIndex) measureScope.Y(m_2.c) else 0)
                    }
                    val arrangement = h0.l_2.b
                    val positions = IntArray(count) { 0 }
                    // The arrangement fills positions from the available size in index, the sizes
                    // and the layout direction; positions starts zeroed and is written in place.
                    arrangement.a(measureScope, index, sizes, measureScope.layoutDirection, positions)
                    val placeCount = row.size
                    // Each item is placed at its computed main-axis position, with the row's entry
                    // from extra used as the second coordinate.
                    for (item in 0 until placeCount) {
                        m1.S_2.d(
                            placementScope,
                            row[item] as m1.T_2,
                            positions[item],
                            ((extra as ArrayList<*>)[rowIndex] as Number).toInt()
                        )
                    }
                }
            }

            1 -> {
                // Throws if the calculation reports a read of its own derived state.
                if (p1 === (source as D0.E_2)) {
                    error("A derived state calculation cannot read itself")
                }
                if (p1 is N0.x_2) {
                    // Read depth relative to where the calculation started. Example: nesting 5 and
                    // base 3 give level 2.
                    val level = (extra as L0.d_2).a - index
                    val readLevels = offset as Y.y_2
                    val slot = readLevels.c(p1)
                    // The smaller level is kept. Example: an existing level of 1 stays 1 when a
                    // read at level 2 arrives; a key not yet stored compares against Int.MAX_VALUE
                    // and takes the new level.
                    readLevels.f(Math.min(level, if (slot >= 0) readLevels.c[slot] else Int.MAX_VALUE), p1)
                }
            }

            2 -> {
                val scope = p1 as m1.d_2
                val direction = offset as U1_2
                val found = U0.e_2.H(source as U0.v_2, extra as U0.v_2, index, direction)
                // A found result returns true. Otherwise the result is null when scope.a() is true
                // and false when it is false.
                return if (found || !scope.a()) found else null
            }

            3 -> {
                val scope = p1 as m1.d_2
                // Same result mapping as branch 2, but the search goes through U0.e_2.G with extra
                // cast to V0.d_2.
                val found = U0.e_2.G(index, offset as U1_2, source as U0.v_2, extra as V0.d_2)
                return if (found || !scope.a()) found else null
            }

            4 -> {
                val placementScope = p1 as m1.S_2
                val scrollState = source as p0.W_2
                val cursorOffset = scrollState.b_4
                // The layout result may be null; in that case a null text layout goes into the
                // cursor computation.
                val layoutResult = scrollState.d.invoke() as p0.G0_2?
                val textLayout = layoutResult?.a
                val measureScope = offset as m1.J_2
                val rtl = measureScope.layoutDirection == K1.k_2.Rtl
                val placeable = extra as m1.T_2
                // The cursor rectangle is computed for the placeable's width a, honouring
                // right-to-left layout.
                val cursorRect = p0.b0_2.k(measureScope, cursorOffset, scrollState.c, textLayout, rtl, placeable.a)
                val scrollerPosition = scrollState.a
                // The scroller position is adjusted along the horizontal axis so the cursor stays
                // inside the viewport size held in index.
                scrollerPosition.a(e0.Y_2.Horizontal, cursorRect, index, placeable.a)
                // The placeable is moved left by the rounded scroll value. Example: a value of
                // 12.6 places it at x = -13.
                m1.S_2.f(placementScope, placeable, Math.round(-scrollerPosition.a.f()), 0)
            }

            5 -> {
                val placementScope = p1 as m1.S_2
                val scrollState = source as p0.O0_2
                val cursorOffset = scrollState.b_4
                val layoutResult = scrollState.d.invoke() as p0.G0_2?
                val textLayout = layoutResult?.a
                val placeable = extra as m1.T_2
                val cursorRect =
                    p0.b0_2.k(offset as m1.J_2, cursorOffset, scrollState.c, textLayout, false, placeable.a)
                val scrollerPosition = scrollState.a
                // The height b of the placeable is used here instead of its width a.
                scrollerPosition.a(e0.Y_2.Vertical, cursorRect, index, placeable.b)
                // The offset is applied on the second coordinate, shifting the content up by the
                // rounded scroll value.
                m1.S_2.f(placementScope, placeable, 0, Math.round(-scrollerPosition.a.f()))
            }

            else -> {
                val ctx = p1 as Context
                val payButton = PayButton(ctx, null)
                // Options are first filled on the builder's ButtonOptions from the theme
                // parameters, button type, index and allowed payment methods.
                val payButtonConfigBuilder = ButtonOptions.d()
                val themeParams = source as xa.a_2
                val builderOptions = payButtonConfigBuilder.b_4 as ButtonOptions
                val theme = themeParams.a
                builderOptions.b = theme
                val buttonType = (extra as xa.b).a
                builderOptions.a = buttonType
                builderOptions.c = index
                val allowedPaymentMethods = offset as String?
                builderOptions.d = allowedPaymentMethods
                val current = payButton.b
                // These values are copied onto the button's current options only when they are
                // non-zero or non-null; index is always copied.
                if (buttonType != 0) {
                    (current.b_4 as ButtonOptions).a = buttonType
                }
                if (theme != 0) {
                    (current.b_4 as ButtonOptions).b = theme
                }
                (current.b_4 as ButtonOptions).c = index
                if (allowedPaymentMethods != null) {
                    (current.b_4 as ButtonOptions).d = allowedPaymentMethods
                }
                // In edit mode no dynamite view is created; the button is handed the options
                // directly.
                if (!payButton.isInEditMode) {
                    payButton.removeAllViews()
                    val options = current.b_4 as ButtonOptions
                    // When the Play Services check returns non-zero, the button falls back to
                    // payButton.a with the options and logs that the version is outdated.
                    if (j7.e_2.d.d(payButton.context, 232100000) != 0) {
                        payButton.a(options)
                        Log.e("PayButton",
                            "Failed to create latest buttonView: Google Play Services version is outdated.")
                    } else if (TextUtils.isEmpty(options.d)) {
                        Log.e("PayButton", "Failed to create buttonView: allowedPaymentMethods cannot be empty.")
                    } else {
                        val buttonContext = payButton.context
                        m7.F_2.h(buttonContext)
                        // A failure to load the wallet dynamite module is rethrown as
                        // IllegalStateException and leaves this callback.
                        val module = try {
                            x7.d_2.c(buttonContext, x7.d_2.b, "com.google.android.gms.wallet_dynamite")
                        } catch (e: x7.a_2) {
                            throw IllegalStateException(e)
                        }
                        var view: View? = null
                        try {
                            val binder: IBinder? =
                                module.b("com.google.android.gms.wallet.dynamite.PayButtonCreatorChimeraImpl")
                            // A null binder gives a null creator; otherwise the local interface is
                            // used when present, else an h8.b proxy is wrapped around the binder.
                            val creator: h8.b? = if (binder == null) {
                                null
                            } else {
                                val localInterface =
                                    binder.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator")
                                if (localInterface is h8.b) {
                                    localInterface
                                } else {
                                    h8.b(binder, "com.google.android.gms.wallet.button.IPayButtonCreator", 7)
                                }
                            }
                            if (creator != null) {
                                // The module context comes first and the button's context second
                                // in the wrapped array passed to the creator.
                                val contexts = arrayOf<Context>(module.a, buttonContext)
                                view = w7.d_2.X(creator.c0(w7.d_2(contexts), options)) as View?
                            } else {
                                Log.e("PayButtonProxy", "Failed to get the actual PayButtonCreatorChimeraImpl.")
                            }
                        } catch (e: RemoteException) {
                            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e)
                        } catch (e: x7.a_2) {
                            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e)
                        }
                        // The field is assigned even when view is null, so the button never keeps
                        // an earlier child reference.
                        payButton.c = view
                        if (view == null) {
                            Log.e("PayButton", "Failed to create buttonView")
                        } else {
                            payButton.addView(view)
                            // The button itself handles clicks on the created view.
                            payButton.c.setOnClickListener(payButton)
                        }
                    }
                } else {
                    payButton.a(current.b_4 as ButtonOptions)
                }
                // Only the PayButton branch and branches 2 and 3 return a value; the others fall
                // through to Unit.
                return payButton
            }
        }
        return Unit
    }
}
