package unnamed

class TreeIterator(json: hg6, private val items: ig6) :
    o1(json, items, null) {
    private val size = items.a.size
    private var index = -1

    /**
     * Yields 0 to size-1 in order, then -1; an empty list gives -1 at once.
     */
    override fun N(descriptor: kxb): Int {
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }


    /**
     * The tag is the decimal index produced by z.
     */
    override fun O(tag: String): sg6 = items.a[tag.toInt()]

    override fun z(descriptor: kxb, index: Int): String = index.toString()

    override fun R(): sg6 {
        return items
    }
}
