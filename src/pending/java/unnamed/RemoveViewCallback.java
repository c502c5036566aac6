/*
 * Kotlin callback run when a removal request returns a BaseModel. It clears the loader's
 * in-progress flag and removes the stored view from the category container. Once no children
 * remain, it hides the content layout and shows the empty view. The optional onDone then receives
 * the stored message.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveViewCallback implements Function1
{
    @Override
    public final Object invoke(Object obj)
    {
        ((BaseModel)obj).getClass();

        owner.inProgress.set(false);
        CategoryViews views = owner.views;
        views.container.removeView(view);
        if (views.container.getChildCount() == 0)
        {
            views.contentLayout.setVisibility(View.GONE);
            views.emptyView.setVisibility(View.VISIBLE);
        }

        if (onDone != null)
            onDone.invoke(message);

        return Unit.INSTANCE;
    }

    public RemoveViewCallback(ContentLoader loader, View content, Function1 callback, String message)
    {
        owner = loader;
        view = content;
        onDone = callback;
        this.message = message;
    }

    public final ContentLoader owner;
    public final View view;
    public final Function1 onDone;
    public final String message;
}
