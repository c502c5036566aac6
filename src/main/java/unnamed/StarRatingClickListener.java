/*
 * Click handler for one star of a ProfileEvaluationStarView. It stores the chosen rating, sets the
 * view's lock and updating flags, and then gives every star up to and including this one one image
 * resource and the rest another. In read-only mode those stars animate, each with its own
 * StarAnimationListener. Otherwise the value callback fires when the loop reaches the clicked
 * star.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.DorvaLia.R;
import com.norlanor.presenter.profile.views.ProfileEvaluationStarView;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class StarRatingClickListener implements View.OnClickListener {
    public final int rating;
    public final ProfileEvaluationStarView starView;

    @Override
    public final void onClick(View it) {
        ProfileEvaluationStarView profileEvaluationStarView = this.starView;
        boolean isFixedAtomicBoolean = profileEvaluationStarView.isFixed;
        AtomicBoolean isFixedLockedAtomicBoolean = profileEvaluationStarView.isFixedLocked;
        AtomicBoolean isUpdatingAtomicBoolean = profileEvaluationStarView.isUpdating;
        // Clicks are dropped while an update is running, or once a fixed view has its fixed lock
        // set, which the first accepted click does.
        if ((isFixedAtomicBoolean && isFixedLockedAtomicBoolean.get()) || isUpdatingAtomicBoolean.get()) {
            return;
        }
        final int i = this.rating;
        // rating is zero-based and checkedStar one-based, so a click on rating 2 stores 3.
        profileEvaluationStarView.checkedStar = i + 1;
        // Both flags are set before the repaint, so a second click during this pass or during the
        // animations is dropped.
        isFixedLockedAtomicBoolean.set(true);
        isUpdatingAtomicBoolean.set(true);
        int index = 0;
        for (Object item : profileEvaluationStarView.starViews) {
            int nextIndex = index + 1;
            // Overflow guard: index turns negative only after wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final AppCompatImageView view = (AppCompatImageView) item;
            // With rating 2, stars 0 to 2 take this branch and star 2 counts as selected; stars 3
            // and up get the other image below.
            if (index <= i) {
                final boolean isSelected = index == i;
                if (profileEvaluationStarView.isReadOnly) {
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_fade_in);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setAnimationListener(new StarAnimationListener(view, isSelected, profileEvaluationStarView));
                    view.startAnimation(animation);
                } else {
                    view.setImageResource(2131232468);
                    if (isSelected) {
                        Function1 callback = profileEvaluationStarView.valueUpdateCallback;
                        if (callback != null) {
                            callback.invoke(Integer.valueOf(profileEvaluationStarView.checkedStar));
                        }
                        // In the non-animated path the updating flag clears only when the loop
                        // reaches the clicked star, after the callback has run; the animated path
                        // does not clear it in this loop.
                        isUpdatingAtomicBoolean.set(false);
                    }
                }
            } else {
                view.setImageResource(2131232469);
            }
            index = nextIndex;
        }
    }

    public StarRatingClickListener(ProfileEvaluationStarView starView, int rating) {
        this.starView = starView;
        this.rating = rating;
    }
}
