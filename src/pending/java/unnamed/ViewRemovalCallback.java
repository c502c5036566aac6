/*
 * Callback that removes every TagView whose text equals the given string from the loader's item
 * group. When the group is left with no children, it hides the content layout and shows the empty
 * view. Nothing happens when the parent's context is no longer alive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRemovalCallback implements CallbackAdapter {
    public final ViewGroup parent;
    public final ContentLoader loader;

    public ViewRemovalCallback(ViewGroup viewGroup, ContentLoader contentLoader) {
        this.parent = viewGroup;
        this.loader = contentLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        String currentText = (String) obj;
        currentText.getClass();
        ViewGroup parentGroup = this.parent;
        Context context = parentGroup.getContext();
        ContentLoader contentLoader = this.loader;
        if (ActivityUtils.isContextAlive(context)) {
            CategoryViews categoryViews = contentLoader.categoryViews;
            ViewGroup contentGroup = categoryViews.itemGroup;
            int childCount = contentGroup.getChildCount();
            // Walking from the last index down keeps the lower indexes valid after each
            // removeView. All matching tags are removed, duplicates included.
            for (int i = childCount - 1; i >= 0; i--) {
                if (contentGroup.getChildAt(i) instanceof ContentLoader.TagView) {
                    View childView = contentGroup.getChildAt(i);
                    childView.getClass();
                    ContentLoader.TagView targetView = (ContentLoader.TagView) childView;

                    if (Intrinsics.areEqual(targetView.getText(), currentText)) {
                        contentGroup.removeView(targetView);
                    }
                }
            }
            // The count includes children that are not TagViews, so the empty view appears only
            // when no children of any kind are left; 8 and 0 are View.GONE and View.VISIBLE.
            if (contentGroup.getChildCount() == 0) {
                categoryViews.contentLayout.setVisibility(8);
                categoryViews.emptyView.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
