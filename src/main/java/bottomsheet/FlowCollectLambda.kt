package bottomsheet

import app.ui.state.ChatConfig
import app.ui.state.FlowCollector2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] into the given collector through a [FlowCollector2] sharing a [Ref.ObjectRef]. */
class FlowCollectLambda(val source: ChatConfig) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A fresh ref per collection, so separate collections never share the value it holds.
        val ref = Ref.ObjectRef<Any>()
        source.collect(FlowCollector2(1, collector, ref))
    }
}
