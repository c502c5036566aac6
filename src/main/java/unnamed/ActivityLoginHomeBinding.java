/*
 * Binds layout activity_login_home. The constructor is private, so inflate is the only way to
 * build an instance; it casts the inflated root to ConstraintLayout, and the constructor then
 * looks up each child by id once. getRoot hands that same root to ViewBinding users.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;
import com.norlanor.presenter.loginhome.LoginButton;

/** View binding of layout activity_login_home. */
public final class ActivityLoginHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout videoLayout;
    public final AspectRatioFrameLayout aspectRatioLayout;
    public final SurfaceView videoView;
    public final ImageView backgroundImage;
    public final View imageOverlay;
    public final LinearLayout layoutLogin;
    public final LinearLayout buttonContainer;
    public final RecyclerView mainButtonList;
    public final RecyclerView subButtonList;
    /**
     * The generic result of findViewById is cast to the field's type, so the view with this id
     * must be a TextView or the constructor throws ClassCastException.
     */
    public final TextView imageView;
    public final FrameLayout layoutReLogin;
    public final LoginButton btnReLogin;
    public final TextView textView;
    public final ProgressBar progressBar;

    private ActivityLoginHomeBinding(ConstraintLayout root) {
        this.rootView = root;
        // findViewById returns null for an id absent from the tree, so a missing view leaves its
        // field null without any error here, and the first use of that field then throws
        // NullPointerException.
        this.videoLayout = root.findViewById(R.id.video_layout);
        this.aspectRatioLayout = root.findViewById(R.id.aspect_ratio_layout);
        this.videoView = root.findViewById(R.id.video_view);
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.imageOverlay = root.findViewById(R.id.image_overlay);
        this.layoutLogin = root.findViewById(R.id.layout_login);
        this.buttonContainer = root.findViewById(R.id.button_container);
        this.mainButtonList = root.findViewById(R.id.main_button_list);
        this.subButtonList = root.findViewById(R.id.sub_button_list);
        this.imageView = root.findViewById(R.id.image_view);
        this.layoutReLogin = root.findViewById(R.id.layout_re_login);
        this.btnReLogin = root.findViewById(R.id.btn_re_login);
        this.textView = root.findViewById(R.id.text_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityLoginHomeBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a ConstraintLayout. The null parent
        // and false attach flag leave the tree unattached.
        return new ActivityLoginHomeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_login_home, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
