/*
 * Read-only list base: add, addAll, remove and set throw UnsupportedOperationException, and every
 * query is built only on size() and get(i), which subclasses supply. Iteration goes through
 * ImmutableListIterator, with one shared iterator over the empty ImmutableArray for empty lists.
 * subList never copies: it returns this, the shared empty array or a SubList view.
 */
package app.core;

import j$.util.List$_CC;

import app.ui.payment.IndexChecks;
import app.ui.payment.ValueEquality;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess, j$.util.List {

  /**
   * Returned for every empty list, positioned at index 0.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ImmutableArray.EMPTY, 0);

  @Override
  public final void add(int n, Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int i, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object obj) {
    // Goes through indexOf, so contains(null) is always false.
    return indexOf(obj) >= 0;
  }

  @Override
  public int copyInto(int i, Object[] dst) {
    int size = size();
    for (int i2 = 0; i2 < size; i2++) {
      dst[i + i2] = get(i2);
    }
    return i + size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof List) {
      List that = (List) obj;
      int size = size();
      if (size != that.size()) {
        return false;
      }
      // RandomAccess lists are compared by index; any other List is walked with iterators, and it
      // must also run out at the same point.
      if (that instanceof RandomAccess) {
        for (int i = 0; i < size; i++) {
          if (!ValueEquality.equal(get(i), that.get(i))) {
            return false;
          }
        }
        return true;
      }
      ImmutableListIterator it1 = listIterator(0);
      Iterator it2 = that.iterator();
      while (it1.hasNext()) {
        if (!it2.hasNext() || !ValueEquality.equal(it1.next(), it2.next())) {
          return false;
        }
      }
      return !it2.hasNext();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same 31-based formula as List.hashCode, for example 31 + a.hashCode() for [a]; it calls
    // hashCode on each element, so elements must be non-null.
    int size = size();
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      hashCode = (hashCode * 31) + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public final int indexOf(Object o) {
    // null is rejected without scanning; the scan calls o.equals on each element from index 0.
    if (o == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (o.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object o) {
    if (o == null) {
      return -1;
    }
    // Scans backward from the last index, so the highest matching index is returned.
    for (int size = size() - 1; size >= 0; size--) {
      if (o.equals(get(size))) {
        return size;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public ImmutableList subList(int i, int i2) {
    // For example, subList(2, 5) on a 10-element list gives SubList(this, 2, 3), while subList(0,
    // 10) returns this.
    IndexChecks.checkFromToIndex(i, i2, size());
    int i3 = i2 - i;
    if (i3 == size()) {
      return this;
    }
    if (i3 == 0) {
      return ImmutableArray.EMPTY;
    }
    return new SubList(this, i, i3);
  }

  @Override
  public final ImmutableListIterator listIterator(int i) {
    int size = size();
    // i == size is allowed and places the iterator at the end; on an empty list only 0 passes, and
    // the shared iterator is returned.
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(IndexChecks.outOfBoundsMessage(i, size, "index"));
    }
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new ImmutableListIterator(this, i);
  }

  @Override
  public final Object remove(int i) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void replaceAll(UnaryOperator operator) {
    List$_CC.$default$replaceAll(this, operator);
  }

  @Override
  public final Object set(int i, Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void sort(Comparator comparator) {
    List$_CC.$default$sort(this, comparator);
  }
}
