/*
 * Inflates the bottom section of a rate-user card and wires its profile button to whatever card is
 * in the public rateUserCard field when the button is clicked. The gender flag is read from user
 * preferences once, at construction. For a non-male user, a profile that is still locked triggers
 * an unlock request instead of opening. Otherwise the profile opens with the "rating_banner"
 * source tag.
 */
package com.DorvaLia.rateuser.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.rateuser.RateUserCard;
import com.github.ornolfr.ratingview.RatingView;

import app.common.model.code.RequestType;
import app.common.situation.Situation;
import app.common.util.FontManager;
import app.common.util.ProfileOpener;
import app.common.util.prefs.UserPreferences;

public class RateUserCardBottomView extends LinearLayout {
    public TextView usernameView;
    public TextView descriptionView;
    public RatingView ratingBar;
    public TextView profileButton;
    public boolean male;

    public RateUserCard rateUserCard;

    public RateUserCardBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.inflate(context, R.layout.view_rate_user_card_bottom, this);

        usernameView = findViewById(R.id.view_rate_card_bottom_username);
        descriptionView = findViewById(R.id.view_rate_card_bottom_description);
        ratingBar = findViewById(R.id.view_rate_card_bottom_rating_bar);
        profileButton = findViewById(R.id.view_rate_card_bottom_profile_button);

        // In the layout editor preview the constructor stops here, so the preference read, fonts
        // and click listener are skipped.
        if (isInEditMode()) {
            return;
        }

        // A missing gender preference defaults to 1, so the user counts as male and profiles open
        // directly.
        male = UserPreferences.Holder.INSTANCE.preferences.getInt("USER_INFO_GENDER", 1) == 1;

        usernameView.setTypeface(FontManager.Holder.INSTANCE.titleTypeface);
        descriptionView.setTypeface(FontManager.Holder.INSTANCE.bodyTypeface);
        profileButton.setTypeface(FontManager.Holder.INSTANCE.bodyTypeface);
        // Clicks before a card is assigned do nothing. The card is read at click time, so
        // replacing rateUserCard later changes which profile opens.
        profileButton.setOnClickListener(view -> {
            if (rateUserCard == null) {
                return;
            }

            int userIdx = rateUserCard.getUserIdx();
            if (!male && !ProfileOpener.getInstance().isProfileUnlocked(userIdx)) {
                ProfileOpener.getInstance().requestProfileUnlock(getContext(), userIdx, Situation.SHOW_RATE_USER_PROFILE_IN_PROGRESS.getSituation(), RequestType.REQUEST_CANDY.getCode());
            } else {
                ProfileOpener.getInstance().openProfile(getContext(), rateUserCard.getUserIdx(),
                        "rating_banner");
            }
        });
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its layout space and the neighbouring views don't
     * shift.
     */
    public void setShowProfileButtonVisibility(boolean visible) {
        if (profileButton == null) {
            return;
        }

        profileButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
