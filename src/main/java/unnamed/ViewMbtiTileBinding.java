/*
 * Binds one letter tile's layout. bind finds the tile's stroke image and two texts under a root
 * view and wraps them, throwing when any of them is absent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout view_mbti_tile (one letter tile of the MBTI selector). */
public final class ViewMbtiTileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textType;
    public final TextView textTypeDescription;
    public final ImageView imageBottomStroke;

    private ViewMbtiTileBinding(ConstraintLayout root, TextView textType, TextView textTypeDescription,
                                ImageView imageBottomStroke) {
        this.root = root;
        this.textType = textType;
        this.textTypeDescription = textTypeDescription;
        this.imageBottomStroke = imageBottomStroke;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewMbtiTileBinding bind(View rootView) {
        // id always holds the last id looked up, so the message names the first missing view. For
        // example, if image_bottom_stroke is found but text_type is not, id is text_type when the
        // nested checks fall through to the throw.
        int id = R.id.image_bottom_stroke;
        ImageView imageBottomStroke = ViewFinder.find(id, rootView);
        if (imageBottomStroke != null) {
            id = R.id.text_type;
            TextView textType = ViewFinder.find(id, rootView);
            if (textType != null) {
                id = R.id.text_type_description;
                TextView textTypeDescription = ViewFinder.find(id, rootView);
                if (textTypeDescription != null) {
                    // The cast throws ClassCastException when rootView is not a ConstraintLayout.
                    return new ViewMbtiTileBinding((ConstraintLayout) rootView, textType, textTypeDescription,
                            imageBottomStroke);
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
