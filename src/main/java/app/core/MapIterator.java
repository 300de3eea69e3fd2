/*
 * Walks the slots of one of three array-backed containers (a MapInterface, a CompactMap or a
 * CompactSet) by index, from 0 up to the container's entryCount. Subclasses decide what each slot
 * yields through entryAt and valueAt. Each constructor snapshots the container's metadata counter.
 * next and remove compare the counter with that snapshot and throw ConcurrentModificationException
 * when they differ, so any change made outside this iterator ends the walk. remove goes through
 * the container's own remove method, then steps the index back so the slot it vacated is read
 * again.
 */
package app.core;

import app.compact.CompactSet;
import app.ui.components.CompactMap;
import app.ui.components.Preconditions2;
import app.ui.payment.IterationChecks;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator implements Iterator {
    // Selects which backing map type this iterator walks.
    public final int kind;
    public final AbstractMap map;
    /**
     * This is the container's metadata at construction. It is raised by 32 each time this iterator
     * removes an element.
     */
    public int expectedModCount;
    /**
     * nextIndex is the next slot to return, or -1 once the walk is finished.
     */
    public int nextIndex;
    /**
     * lastReturned is the slot last returned by next. It is reset to -1 after remove, so remove
     * cannot be called twice in a row.
     */
    public int lastReturned;

    public MapIterator(MapInterface mapInterface) {
        this.kind = 0;
        this.map = mapInterface;
        this.expectedModCount = mapInterface.metadata;
        // An empty container starts already exhausted, so hasNext is false from the start.
        this.nextIndex = mapInterface.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    /**
     * entryAt supplies the element for CompactSet walks, and valueAt supplies it for the two map
     * kinds.
     */
    public abstract Object entryAt(int index);

    public abstract Object valueAt(int index);

    public MapIterator(CompactMap compactMap) {
        this.kind = 1;
        this.map = compactMap;
        this.expectedModCount = compactMap.metadata;
        this.nextIndex = compactMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    public MapIterator(CompactSet compactSet) {
        this.kind = 2;
        this.map = compactSet;
        this.expectedModCount = compactSet.metadata;
        this.nextIndex = compactSet.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // All three kinds use the same test, because nextIndex encodes exhaustion as -1 in each
        // case.
        switch (this.kind) {
            case 0:
                return this.nextIndex >= 0;
            case 1:
                return this.nextIndex >= 0;
            default:
                return this.nextIndex >= 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                MapInterface mapInterface = (MapInterface) this.map;
                // The modification check comes before the hasNext check. A modified container
                // therefore throws ConcurrentModificationException even when the walk is already
                // over.
                if (mapInterface.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.nextIndex;
                this.lastReturned = i;
                Object element = valueAt(i);
                int i2 = this.nextIndex + 1;
                // With entryCount 3, the slots 0, 1 and 2 are returned in turn. After slot 2, i2 =
                // 3 ≥ 3, so nextIndex becomes -1.
                this.nextIndex = i2 >= mapInterface.entryCount ? -1 : i2;
                return element;
            }
            case 1: {
                CompactMap compactMap = (CompactMap) this.map;
                if (compactMap.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.nextIndex;
                this.lastReturned = i;
                Object element = valueAt(i);
                int i2 = this.nextIndex + 1;
                this.nextIndex = i2 >= compactMap.entryCount ? -1 : i2;
                return element;
            }
            default: {
                CompactSet compactSet = (CompactSet) this.map;
                if (compactSet.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.nextIndex;
                this.lastReturned = i;
                // Set walks read slots through entryAt rather than valueAt.
                Object element = entryAt(i);
                int i2 = this.nextIndex + 1;
                this.nextIndex = i2 >= compactSet.entryCount ? -1 : i2;
                return element;
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0: {
                MapInterface mapInterface = (MapInterface) this.map;
                if (mapInterface.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                // A remove with no preceding next, or a second remove in a row, fails here with
                // IllegalStateException.
                IterationChecks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                // The expected count is raised before the container's own remove runs. Later next
                // calls pass only if that remove advances metadata by the same 32.
                this.expectedModCount += 32;
                int i = this.lastReturned;
                mapInterface.remove(mapInterface.keyArray()[i]);
                // Stepping back means the next call reads slot lastReturned again. This relies on
                // the removal refilling that slot from the later entries.
                this.nextIndex--;
                this.lastReturned = -1;
                return;
            }
            case 1: {
                CompactMap compactMap = (CompactMap) this.map;
                if (compactMap.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                int i = this.lastReturned;
                if (i < 0) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                this.expectedModCount += 32;
                Object[] keys = compactMap.keys;
                // CompactMap keys are read straight from its keys field; the other kinds use
                // keyArray().
                compactMap.remove(keys[i]);
                this.nextIndex--;
                this.lastReturned = -1;
                return;
            }
            default: {
                CompactSet compactSet = (CompactSet) this.map;
                if (compactSet.metadata != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                Preconditions2.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                this.expectedModCount += 32;
                int i = this.lastReturned;
                compactSet.remove(compactSet.keyArray()[i]);
                this.nextIndex--;
                this.lastReturned = -1;
                return;
            }
        }
    }
}
