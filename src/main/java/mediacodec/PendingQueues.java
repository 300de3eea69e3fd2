package mediacodec;

import shared.SharedSets;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Three independent lists, plus tags, which starts as a fresh copy of a shared set.
 */
public final class PendingQueues {
    public final ArrayList items = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList queue = new ArrayList();
    /**
     * Copied from SharedSets.DEFAULT_SET, so changes to tags stay with this instance.
     */
    public final LinkedHashSet tags = new LinkedHashSet(SharedSets.DEFAULT_SET);
}
