package shared;

import java.util.LinkedHashSet;

/**
 * Sets that several holders start from. They are single instances, not copies: a change made
 * through one holder is seen by all the others.
 */
public final class SharedSets {

    public static final LinkedHashSet DEFAULT_SET = new LinkedHashSet();

    private SharedSets() {
    }
}
