/*
 * Immutable set with no elements: size and hash are 0, contains returns false for any argument,
 * and copying writes nothing. The shared EMPTY instance uses one zero-length array for both
 * element storage and table storage.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyImmutableList extends AbstractSetBase {
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final EmptyImmutableList EMPTY = new EmptyImmutableList(EMPTY_ARRAY, EMPTY_ARRAY);

  public final transient Object[] elements;
  public final transient Object[] table;

  public EmptyImmutableList(Object[] elements, Object[] table) {
    this.elements = elements;
    this.table = table;
  }

  @Override
  public final void copyIntoArray(Object[] dst) {
    // Copies zero elements, so dst is left unchanged whatever its length.
    System.arraycopy(elements, 0, dst, 0, 0);
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final boolean contains(Object target) {
    if (target != null) {
      int length = table.length;
    }
    return false;
  }

  @Override
  public final int internalArrayEnd() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final void validate() {}

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final Iterator iterator() {
    // The list used for iteration is created once and cached in the inherited field. Every later
    // call reuses ArrayBackedList.EMPTY and starts at index 0.
    BaseImmutableList result = cachedList;
    if (result == null) {
      ImmutableListIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
      result = ArrayBackedList.EMPTY;
      cachedList = result;
    }
    return result.listIterator(0);
  }

  @Override
  public final int size() {
    return 0;
  }
}
