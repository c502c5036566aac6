/*
 * Groups values recorded by annotation visitors into lists held in the shared `storage` map, keyed
 * by an account name plus a suffix. A Batch collects into its own list and publishes it on flush,
 * while an IndexedBatch hands out per-index lists that go into storage at once.
 */
package unnamed

class BatchStore(
    @JvmField val recorder: AnnotationRecorder<Any, Any>,
    @JvmField val storage: HashMap<StorageKey, MutableList<Any>>,
    @JvmField val controller: PlaybackController2,
    map: HashMap<Any, Any>,
) {

    fun newBatch(name: AccountName, suffix: String): IndexedBatch {
        return IndexedBatch(StorageKey("${name.asString()}$suffix"))
    }

    inner class IndexedBatch(key: StorageKey) : Batch(key) {

        fun createVisitor(
            index: Int,
            classLiteral: ClassLiteralValue,
            source: SourceElement,
        ): PendingAnnotationVisitor {
            val indexedKey = StorageKey("${key.name}@$index")
            // getOrPut reuses an existing list, so visitors for the same index keep appending to
            // one list.
            val currentList = storage.getOrPut(indexedKey, ::mutableListOf)
            return recorder.createAnnotationVisitor(classLiteral, source, currentList)
        }
    }

    open inner class Batch(@JvmField val key: StorageKey) : PlaybackController2.TargetBuilder {

        @JvmField
        val values: ArrayList<Any> = arrayListOf()

        override fun flush() {
            // An empty batch leaves storage untouched, so it neither adds an empty entry nor
            // replaces an earlier one.
            if (values.isNotEmpty()) {
                storage[key] = values
            }
        }

        override fun visitor(classLiteral: ClassLiteralValue, source: SourceElement): PlaybackController2.ScopeVisitor {
            return recorder.createAnnotationVisitor(classLiteral, source, values)
        }
    }
}
