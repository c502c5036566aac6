/*
 * A named tree node that can also supply an Android graphics Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends NamedTreeNode {

    public Path getPath();
}
