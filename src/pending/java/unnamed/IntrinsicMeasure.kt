/*
 * Returns RawParams.EMPTY for a detached node; otherwise measures through requireCoordinator(8),
 * via its layout node with params or via measureOnly.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.indicationNode.measureIntrinsic(
    measureResult: Boolean,
    params: Boolean
): RawParams {
    if(!node.isAttached) return RawParams.EMPTY
    if(!measureResult){
        val relocationRequester = requireCoordinator(8)
        return layoutNodeOf(relocationRequester).measure(relocationRequester , params)
    }else{
        return requireCoordinator(8).measureOnly()
    }
}
