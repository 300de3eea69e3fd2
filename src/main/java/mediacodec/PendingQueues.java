package mediacodec;

import shared.SharedSets;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Three independent lists, plus tags, which starts as a shared set instead of a fresh instance.
 */
public final class PendingQueues {
    public final ArrayList items = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList queue = new ArrayList();
    /**
     * SharedSets.DEFAULT_SET is shared, so any change to tags affects every holder of it.
     */
    public final LinkedHashSet tags = SharedSets.DEFAULT_SET;
}
