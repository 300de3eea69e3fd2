/*
 * Adapts one value callback to five behaviours chosen by kind, each calling onChange at most once
 * and returning Unit; kind 2 also reads state for shapes and for the final conversion.
 */
package app.intercom.ui

import androidx.compose.runtime.MutableState
import app.payment.ui.CardBrandChoice
import app.ui.components.PointValidity

class ValueChangeCallback(
    @JvmField val state: MutableState<Any?>,
    @JvmField val onChange: (Any?) -> Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Takes the same arguments with onChange first and forwards them to the primary constructor.
     */
    constructor(
        onChange: (Any?) -> Any?,
        state: MutableState<Any?>,
        kind: Int
    ) : this(state, onChange, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onChange(p1 as MenuOption?)
                // Kind 0 sets state to false only after onChange runs, while kind 1 and the
                // default branch write state before calling onChange.
                state.value = false
            }

            1 -> {
                val wheel = p1 as x1.I_2?
                state.value = wheel
                onChange(wheel)
            }

            2 -> {
                val wheelSize = p1 as V0.c_2
                var clampedY = wheelSize.a
                val selectedShapeIndex = state.value as x1.I_2?
                if (selectedShapeIndex != null) {
                    val shapes = selectedShapeIndex.f
                    if (shapes != null) {
                        // Picks the first shape whose d value from offset(a, b) is below the
                        // position's and whose d value from offset(c, b) is above it; both
                        // comparisons are strict, so a position equal to either bound does not
                        // match.
                        val shape = ah.n.C(shapes).firstOrNull { templeShape ->
                            templeShape as V0.d_2
                            val conversionResult = V0.c_2.d(wheelSize.a)

                            conversionResult > V0.c_2.d(
                                PointValidity.offset(templeShape.a, templeShape.b)
                            ) && V0.c_2.d(wheelSize.a) < V0.c_2.d(
                                PointValidity.offset(templeShape.c, templeShape.b)
                            )
                        } as V0.d_2?

                        if (shape != null) {
                            val centerLeftX = shape.c
                            val startPointY = shape.b
                            // Moves the position just past the matched rectangle's corner
                            clampedY = V0.c_2.a(
                                PointValidity.offset(
                                    centerLeftX,
                                    startPointY
                                ), V0.c_2.d(
                                    PointValidity.offset(
                                        centerLeftX,
                                        startPointY
                                    )
                                ) + 0.1f,
                                0.0f,
                                2
                            )
                        }
                    }
                }

                // The result is e of the possibly moved position, minus 1; when state is null,
                // onChange is not called.
                val convertedValue =
                    (state.value as x1.I_2?)?.let { it.b.e(clampedY) - 1 }
                convertedValue?.let {
                    onChange(convertedValue)
                }
            }

            3 -> {
                var rawPosition = p1 as Int
                val timePeriod = state.value as String?

                val finalOffset = if (timePeriod == "am") {
                    if (rawPosition == 12) 0 else rawPosition
                } else {
                    if (rawPosition == 12) 12 else rawPosition + 12
                }

                onChange(finalOffset)
            }

            else -> {
                // Expects a CardBrandChoice or null and passes it on unchanged.
                val choice = p1 as CardBrandChoice?
                state.value = false
                onChange(choice)
            }
        }
        return Unit
    }
}
