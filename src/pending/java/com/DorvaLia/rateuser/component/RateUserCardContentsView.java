/*
 * Inflates the photo area of a rate-user card and fills it from a card. The "new" label shows or
 * hides by the card's flag, and the image loader puts the card's photo URL into the image view.
 */
package com.DorvaLia.rateuser.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.rateuser.RateUserCard;

import app.common.util.image.ImageLoader;

public class RateUserCardContentsView extends RelativeLayout {
    public AppCompatImageView photoView;
    public View newLabel;

    public RateUserCardContentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        RelativeLayout.inflate(context, R.layout.view_rate_user_card_content, this);

        photoView = findViewById(R.id.view_rate_card_content_image);
        newLabel = findViewById(R.id.view_rate_card_content_new_label);
    }

    /**
     * The card must be non-null. INVISIBLE keeps the label's space, so toggling it doesn't move
     * the photo.
     */
    public void setData(RateUserCard rateUserCard) {
        newLabel.setVisibility(rateUserCard.isNew() ? View.VISIBLE : View.INVISIBLE);

        ImageLoader.Holder.INSTANCE.load(getContext(), rateUserCard.getPhotoUrl(),
                photoView);
    }
}
