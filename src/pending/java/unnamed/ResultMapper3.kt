/*
 * Function object that merges a result with its name and value sources through ResultMerger.merge.
 */
package unnamed

class ResultMapper3(
        val merger: ResultMerger,
        val name: ResultSource,
        val value: ResultSource,
) : (ResultValue) -> Any? {
    override fun invoke(result: ResultValue): Any? {
        return ResultMerger.merge(merger, result, name, value)
    }
}
