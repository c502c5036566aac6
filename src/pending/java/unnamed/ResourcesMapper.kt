/*
 * Function object that maps a semantics node through NodeMapper using the held Resources.
 */
package unnamed

import android.content.res.Resources

class ResourcesMapper(private val resources: Resources) : (SemanticsNode) -> Any {
    override fun invoke(semanticsNode: SemanticsNode): Any {
        return NodeMapper.map(semanticsNode, resources)
    }

}
