/*
 * Keeps a Context available as a public read-only property of each holder instance.
 */
package unnamed

import android.content.Context

/**
 * 애플리케이션 컨텍스트를 보관하는 홀더다.
 */
public class AppContextHolder3(
    public val context: Context,
    dependency: Dependency,
) {
    public companion object {
        init {
            ThreadLocal<AppContextHolder3>()
        }
    }
}
