/*
 * Finds the Compose host context attached to a view through a view tag. It also holds a shared
 * context-keyed local map.
 */
package unnamed

import android.content.Context
import android.view.View

import com.DorvaLia.R

object ViewCompositionUtils {

    @JvmField
    val factory = LocalMaps.create<Context, FloatHolder<Float>>()

    /**
     * 获取Compose主机上下文
     * 根据传入的视图，获取compose主机上下文
     *
     * @param view 视图对象
     * @return 返回Compose主机上下文，如果未找到则返回null
     */
    @JvmStatic
    fun findCompositionContext(view: View): ComposeHost? {
        val tag = view.getTag(R.id.androidx_compose_ui_view_composition_context)
        // A missing tag or any tag that is not a ComposeHost gives null.
        return if (tag is ComposeHost) {
            tag
        } else {
            null
        }
    }
}
