/*
 * Single-method callback taking an item holder and a view.
 */
package unnamed;

import android.view.View;

public interface ItemBinder {
    public void bind(ItemHolder holder, View view);
}
