/*
 * Pairs a constraint layout with an image view, set once by the constructor and then only read.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageHolder {
    public final ConstraintLayout root;

    public final ImageView image;


    public ConstraintImageHolder(final ConstraintLayout constraintLayout, final ImageView imageView) {
        this.root = constraintLayout;
        this.image = imageView;
    }
}
