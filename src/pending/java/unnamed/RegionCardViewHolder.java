/*
 * Holds the views of one card row in a RecyclerView. Each view is found by id once, when the
 * holder is created, so binding code can use the fields without searching the layout again for
 * every item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.DorvaLia.R;

/**
 * Every field is final and set only in the constructor, so the same views stay attached to this
 * holder even when it is recycled for other items.
 */
public final class RegionCardViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout viewPagerLayout;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvIconTitle;

    @NonNull
    public final CardView ivIconCv;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView ctaText;

    @NonNull
    public final CardView cvCta;

    @NonNull
    public final RelativeLayout layoutCta;

    @NonNull
    public final ImageView ivCta;

    @NonNull
    public final CardView imageCardView;

    @NonNull
    public final TextView tvNoAds;

    public RegionCardViewHolder(@NonNull View view) {
        // Stores view as the holder's itemView. The lookups below search only that view's subtree.
        super(view);
        // findViewById returns null for an id that is absent from the layout, despite the NonNull
        // marks. A view of a different type makes the cast throw ClassCastException.
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
        this.viewPagerLayout = (ConstraintLayout) view.findViewById(R.id.view_pager_layout);
        this.tvDescription = (TextView) view.findViewById(R.id.tv_description);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        this.tvIconTitle = (TextView) view.findViewById(R.id.tv_icon_title);
        this.ivIconCv = (CardView) view.findViewById(R.id.iv_icon_cv);
        this.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        this.tvPoint = (TextView) view.findViewById(R.id.tv_point);
        // ctaText is bound to tv_cta, and imageCardView below to image_cv; the field names differ
        // from the ids.
        this.ctaText = (TextView) view.findViewById(R.id.tv_cta);
        this.cvCta = (CardView) view.findViewById(R.id.cv_cta);
        this.layoutCta = (RelativeLayout) view.findViewById(R.id.layout_cta);
        this.ivCta = (ImageView) view.findViewById(R.id.iv_cta);
        this.imageCardView = (CardView) view.findViewById(R.id.image_cv);
        this.tvNoAds = (TextView) view.findViewById(R.id.tv_no_ads);
    }
}
