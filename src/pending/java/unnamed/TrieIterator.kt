/*
 * Iterates a trie of nested 32-slot arrays as a list iterator. trie holds one node per level, with
 * the root at 0 and the current leaf at rootShift - 1, and current reads slot index and 0x1f of
 * that leaf. Moves reload only the levels below the highest slot that changed.
 */
package unnamed

class TrieIterator<E : Any>(root: Array<Any?>, index: Int, size: Int, var rootShift: Int) : IndexedListIterator(index, size, 1) {
  var trie: Array<Any?> = arrayOfNulls(rootShift)

  var atEnd = index == size // True when the iterator stands past the last element

  init {
    this.trie[0] = root // Root of trie
    // At the end, the path is built for the last element, so a first previous only clears atEnd
    // and reads that element.
    fillPath(index - if (atEnd) 1 else 0, 1)
  }

  fun current(): E = (trie[rootShift - 1] as Array<Any?>)[index and 0x1f] as E

  /** Fills the path levels from [startLevel] down to the leaf that holds [index]. */
  fun fillPath(index: Int, startLevel: Int) {
    var shift = (rootShift - startLevel) * 5
    for (level in startLevel until rootShift) {
      trie[level] = (trie[level - 1] as Array<Any?>)[ScatterMapCompactor.extractBits(index, shift)]
      shift -= 5
    }
  }

  fun shiftPath(newStartIndex: Int) {
    var shift = 0
    while (ScatterMapCompactor.extractBits(index, shift) == newStartIndex) shift += 5
    if (shift > 0) {
      val modifiedRoot = rootShift - 1 - shift / 5
      fillPath(index, modifiedRoot + 1)
    }
  }

  override fun next(): E {
    if (hasNext()) {
      val result = current()
      index++
      when {
        index == size -> atEnd = true
        else -> shiftPath(0)
      }
      return result
    }
    IteratorErrors.noSuchElement()
  }

  override fun previous(): E {
    if (hasPrevious()) {
      index--
      when {
        atEnd -> { atEnd = false }
        !atEnd -> shiftPath(31)
      }
      return current()
    }
    IteratorErrors.noSuchElement()
  }
}
