/*
 * A ModelElement that also reports its ModelType through getType.
 */
package unnamed

interface Typed : ModelElement {
    abstract fun getType(): ModelType
}
