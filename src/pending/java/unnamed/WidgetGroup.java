/*
 * Layout element that keeps its children in a growable array, hands each to a visitor, and then
 * dispatches a call to each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetGroup extends LayoutElement {
    public LayoutElement[] children = new LayoutElement[4];
    public int childCount = 0;

    /**
     * Adding the group itself or null is ignored; duplicates are not checked, so the same child
     * can be stored twice.
     */
    public final void addChild(LayoutElement layoutElement) {
        if (layoutElement == this || layoutElement == null) {
            return;
        }
        int i = this.childCount + 1;
        LayoutElement[] layoutElementArr = this.children;
        // Capacity doubles when the array is full, so adding the fifth child grows the array from
        // 4 slots to 8.
        if (i > layoutElementArr.length) {
            this.children = (LayoutElement[]) Arrays.copyOf(layoutElementArr, layoutElementArr.length * 2);
        }
        LayoutElement[] layoutElementArr2 = this.children;
        int i2 = this.childCount;
        layoutElementArr2[i2] = layoutElement;
        this.childCount = i2 + 1;
    }

    /**
     * Every direct child is visited first, and then each is dispatched with i and the list, so the
     * visitor has seen all children before any dispatch runs.
     */
    public final void dispatchChildren(int i, ChildVisitor childVisitor, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            childVisitor.visit(this.children[i2]);
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            WidgetDispatch.dispatch(this.children[i3], i, arrayList, childVisitor);
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void reset() {
    }
}
