/*
 * Mutable box for an optional Shader, which stays null until one is assigned.
 */
package unnamed

import android.graphics.Shader

class ShaderHolder(
    var shader: Shader? = null
)
