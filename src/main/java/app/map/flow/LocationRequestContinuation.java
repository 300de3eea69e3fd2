/*
 * Suspension state for MapEventCollector.drawLocationMarker. L$0 and L$1 keep the collector and
 * the location across suspension, and label records where to resume.
 */
package app.map.flow;

import android.location.Location;

public final class LocationRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MapEventCollector L$0;
    public Location L$1;
    public Object result;
    public int label;
    public final MapEventCollector this$0;

    public LocationRequestContinuation(MapEventCollector mapEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mapEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so drawLocationMarker continues
        // from this object rather than from its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drawLocationMarker(null, this);
    }
}
