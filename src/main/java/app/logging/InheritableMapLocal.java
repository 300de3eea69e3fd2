/*
 * Child threads inherit a shallow HashMap copy of the parent's map, so later puts stay per-thread.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMapLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        Map map = (Map) parentValue;
        return map == null ? null : new HashMap(map);
    }
}
