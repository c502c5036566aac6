/*
 * On click, passes the stored item's value to the owner's callback; the clicked view itself is not
 * used.
 */
package unnamed;

import android.view.View;

public final class ClickListener3 implements View.OnClickListener {
    public final ClickOwner this$0;
    public final ClickItem $item;

    public ClickListener3(ClickOwner clickOwner, ClickItem clickItem) {
        this.this$0 = clickOwner;
        this.$item = clickItem;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.callback.invoke(this.$item.value);
    }
}
