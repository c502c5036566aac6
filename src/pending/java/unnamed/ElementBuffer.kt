/*
 * Queues elements with their int and object arguments in flat arrays that grow as needed, then
 * runs them in order. Each push reserves room for the element's width in ints and its objectCount
 * in object slots. The Writer helpers fill the slots of the element pushed last. runPipeline moves
 * a Cursor over the elements, advancing its bases by each element's sizes, then clears the buffer.
 */
package unnamed

class ElementBuffer : BaseBarcodeWriter(0) {
  var elements: Array<Element?> = arrayOfNulls(16)
  var size: Int = 0
  var ints: IntArray = IntArray(16)
  var totalWidth: Int = 0
  var objects: Array<Any?> = arrayOfNulls(16)
  var totalObjects: Int = 0

  fun push(e: Element) {
    if (size == elements.size) {
      // Grows by doubling up to 1024 elements, then by 1024 at a time; for example, 16 becomes 32
      // and 2048 becomes 3072.
      elements = elements.copyOf(size + (if (size > 1024) 1024 else size))
    }
    val width: Int = totalWidth + e.width
    if (width > ints.size) {
      val newSize: Int = ints.size + (if (ints.size > 1024) 1024 else ints.size)
      // Uses the grown size unless one wide element needs more. For example, with 16 ints and 10
      // used, a push of width 30 needs 40, which is beyond 32, so 40 is allocated.
      val newInts: IntArray = IntArray(if (newSize >= width) newSize else width)
      ints.copyInto(destination = newInts)
      ints = newInts
    }
    val newObjects: Int = totalObjects + e.objectCount
    if (newObjects > objects.size) {
      val newSize2: Int = objects.size + (if (objects.size > 1024) 1024 else objects.size)
      val newObjects2: Array<Any?> = arrayOfNulls(if (newSize2 >= newObjects) newSize2 else newObjects)
      objects.copyInto(destination = newObjects2)
      objects = newObjects2
    }
    elements[size] = e
    size++
    totalWidth += e.width
    totalObjects += e.objectCount
  }

  object Writer {
    fun setTriple(l: ElementBuffer, o1: Any?, o2: Any?, o3: Any?) {
      // The last element's slots start at totalObjects minus its objectCount, so a push with three
      // or more slots must come first.
      val objBase: Int = l.totalObjects - l.elements[l.size - 1]!!.objectCount
      l.objects[objBase] = o1
      l.objects[objBase + 1] = o2
      l.objects[objBase + 2] = o3
    }

    fun <T1, T2> setPair(l: ElementBuffer, i: Int, o1: T1, j: Int, o2: T2) {
      val objBase: Int = l.totalObjects - l.elements[l.size - 1]!!.objectCount
      l.objects[i + objBase] = o1
      l.objects[objBase + j] = o2
    }

    fun <T> setAt(l: ElementBuffer, i: Int, o: T) {
      l.objects[l.totalObjects - l.elements[l.size - 1]!!.objectCount + i] = o
    }
  }

  val isEmpty: Boolean
    get() = size == 0

  fun runPipeline(
    editor: NodeEditor<*>,
    sink: Sink,
    source: Source,
    provider: ItemProvider?
  ) {
    if (size != 0) {
      val cursor = Cursor()
      var e: Element
      do {
        e = elements[cursor.index]!!
        val description: ElementDescription = e.describe(cursor)
        try {
          e.execute(cursor, editor, sink, source, provider)
        } catch (th: Throwable) {
          // Attach the failing element's context before rethrowing.
          if (provider != null) {
            ComposeDiagnostics.checkDiagnostics(th, ErrorInfo(description, sink, provider))
          }
          throw th
        }
        if (cursor.index >= size) {
          break
        }
        cursor.intBase += e.width
        cursor.objBase += e.objectCount
        cursor.index++
      } while (cursor.index < size)
    }
    // Clearing happens only after a normal finish; an element that throws skips it and leaves the
    // buffer filled.
    clear()
  }

  fun clear() {
    size = 0
    totalWidth = 0
    // Nulls only the used object slots so they drop their references; ints hold no references and
    // stay as they are.
    objects.fill(null, 0, totalObjects)
    totalObjects = 0
  }

  inner class Cursor {
    var index: Int = 0
    var intBase: Int = 0
    var objBase: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(i: Int): T = objects[objBase + i] as T

    fun getInt(i: Int): Int = ints[intBase + i]
  }

}
