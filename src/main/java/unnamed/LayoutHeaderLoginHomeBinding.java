/*
 * A binding for the login home header whose layout is inflated with no parent. The root therefore
 * gets default layout params and is not attached, so the caller must add it. imageView is looked
 * up with findViewById, so it is null if the layout lacks image_view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout layout_header_login_home. */
public final class LayoutHeaderLoginHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;

    private LayoutHeaderLoginHomeBinding(FrameLayout root) {
        this.rootView = root;
        this.imageView = root.findViewById(R.id.image_view);
    }

    public static LayoutHeaderLoginHomeBinding inflate(LayoutInflater inflater) {
        return new LayoutHeaderLoginHomeBinding((FrameLayout) inflater.inflate(R.layout.layout_header_login_home, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
