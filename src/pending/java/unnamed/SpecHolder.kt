/*
 * Builds two ComposableLambdaInstance values when first accessed, but keeps only one.
 */
package unnamed

object SpecHolder {
    val 내_메시지__Function2 =
        ComposableLambdaInstance(-1260610522, Content2(), false)

    init {
        ComposableLambdaInstance(1051687131, Content3(), false)
    }
}
