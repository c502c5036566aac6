/*
 * Inflates a card layout and gathers its child views into final fields, so code can fill the card
 * without repeated lookups. inflate builds the view tree with no parent and then looks up each
 * required id in a fixed order. The first id that is not found stops the chain and is reported by
 * its resource name. Otherwise the root and the found views go to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.norlanor.presenter.todaycard.MBTILabel;
import com.norlanor.presenter.ui.ProfileBadgeView;

public final class EmptyBinding {
    public final TextView age;
    public final TextView candy;
    public final ConstraintLayout candyLayout;
    public final MBTILabel mbtiLabel;
    public final TextView nickname;
    public final ProfileBadgeView profileBadgeView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tag;
    public final TextView userDescription;
    public final ImageView userFirstImage;
    public final TextView userIntroduce;

    /**
     * Arguments follow inflate's lookup order with the root first. Several share the TextView
     * type, so a swapped order would still compile but bind the wrong views.
     */
    public EmptyBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, MBTILabel mBTILabel, TextView textView3, ProfileBadgeView profileBadgeView, AppCompatTextView appCompatTextView, TextView textView4, ImageView imageView, TextView textView5) {
        this.rootView = constraintLayout;
        this.age = textView;
        this.candy = textView2;
        this.candyLayout = constraintLayout2;
        this.mbtiLabel = mBTILabel;
        this.nickname = textView3;
        this.profileBadgeView = profileBadgeView;
        this.tag = appCompatTextView;
        this.userDescription = textView4;
        this.userFirstImage = imageView;
        this.userIntroduce = textView5;
    }

    public static EmptyBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root.
        // The last step casts it to ConstraintLayout, and the caller must attach it.
        View inflate = layoutInflater.inflate(R.layout.holder_today_large_type_card, null, false);
        // i always holds the id being looked up, so when a lookup returns null the message names
        // exactly that view.
        int i = R.id.age;
        TextView textView = (TextView) ViewFinder.find(R.id.age, inflate);
        if (textView != null) {
            i = R.id.candy;
            TextView textView2 = (TextView) ViewFinder.find(R.id.candy, inflate);
            if (textView2 != null) {
                i = R.id.candy_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(R.id.candy_layout, inflate);
                if (constraintLayout != null) {
                    i = R.id.mbti_label;
                    MBTILabel mBTILabel = (MBTILabel) ViewFinder.find(R.id.mbti_label, inflate);
                    if (mBTILabel != null) {
                        i = R.id.nickname;
                        TextView textView3 = (TextView) ViewFinder.find(R.id.nickname, inflate);
                        if (textView3 != null) {
                            i = R.id.profile_badge_view;
                            ProfileBadgeView profileBadgeView = (ProfileBadgeView) ViewFinder.find(R.id.profile_badge_view, inflate);
                            if (profileBadgeView != null) {
                                i = R.id.tag;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(R.id.tag, inflate);
                                if (appCompatTextView != null) {
                                    i = R.id.user_description;
                                    TextView textView4 = (TextView) ViewFinder.find(R.id.user_description, inflate);
                                    if (textView4 != null) {
                                        i = R.id.user_first_image;
                                        ImageView imageView = (ImageView) ViewFinder.find(R.id.user_first_image, inflate);
                                        if (imageView != null) {
                                            i = R.id.user_info_layout;
                                            // user_info_layout is required like the others, and
                                            // inflation fails if it is missing.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(R.id.user_info_layout, inflate);
                                            if (constraintLayout2 != null) {
                                                i = R.id.user_introduce;
                                                TextView textView5 = (TextView) ViewFinder.find(R.id.user_introduce, inflate);
                                                if (textView5 != null) {
                                                    // Reached only when every lookup succeeded.
                                                    return new EmptyBinding((ConstraintLayout) inflate, textView, textView2, constraintLayout, mBTILabel, textView3, profileBadgeView, appCompatTextView, textView4, imageView, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message, and if
        // report returns, the caller gets null.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
