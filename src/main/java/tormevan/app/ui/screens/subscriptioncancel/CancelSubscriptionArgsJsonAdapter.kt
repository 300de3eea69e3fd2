package tormevan.app.ui.screens.subscriptioncancel

import Q4.q_2
import Rc.JsonAdapter
import Rc.JsonReader
import Rc.JsonWriter
import Rc.Moshi
import Tc.Util

/**
 * subscriptionId has no default, so no bitmask or reflective constructor is needed.
 */
class CancelSubscriptionArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelSubscriptionArgs>() {
    private val options: q_2 = q_2.u("subscriptionId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.b(Int::class.java, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): CancelSubscriptionArgs {
        reader.b()
        var subscriptionId: Int? = null
        while (reader.v()) {
            when (reader.X(options)) {
                -1 -> { reader.Z(); reader.c0() }
                // A JSON null for subscriptionId throws at once instead of being stored.
                0 -> subscriptionId = intAdapter.fromJson(reader)
                    ?: throw Util.j("subscriptionId", "subscriptionId", reader)
            }
        }
        reader.i()
        // Reaching the end without seeing subscriptionId throws a missing-property error.
        return CancelSubscriptionArgs(
            subscriptionId = subscriptionId ?: throw Util.e("subscriptionId", "subscriptionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelSubscriptionArgs?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.o("subscriptionId"); intAdapter.toJson(writer, value.subscriptionId)
        writer.c()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelSubscriptionArgs)"
}
