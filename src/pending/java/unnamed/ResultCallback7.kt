/*
 * A single-method callback that receives a result item with its status and can be written as a
 * lambda.
 */
package unnamed

fun interface ResultCallback7 {
    fun accept(item: ResultItem, status: ResultStatus)
}
