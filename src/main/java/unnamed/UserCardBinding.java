/*
 * Holds the fourteen views of a user card as fixed fields and gives the card itself as the
 * binding's root. The static inflate hands the inflater's context and the parent, cast to a
 * UserCardView, to UserCardBinder, and returns what the binder's invoke gives back, cast to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norlanor.components.widgets.CardVideoView;
import com.norlanor.presenter.rateuser.UserCardView;
import com.norlanor.presenter.ui.ProfileBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of item_user_card inside a UserCardView; {@link UserCardBinder} inflates and binds them. */
public final class UserCardBinding implements ViewBinding {
    /**
     * The card that is the root; getRoot returns it typed as a CardView rather than a plain View.
     */
    public final CardView rootView;
    public final CardVideoView videoView;
    /**
     * A constraint Group, so a visibility set on it applies to every view the group references.
     */
    public final Group profileDim;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView slideImage;
    public final CircleImageView smallProfileImage;
    public final ProfileBadgeView verificationView;
    public final CircleImageView smallProfileSecondImage;
    public final TextView ageText;
    public final AppCompatTextView openCostText;
    public final TextView infoText;
    public final TextView nicknameText;
    public final View blurView;
    public final View gradientView;

    /**
     * Takes the views in field order; each is stored once and, as all fields are final, never
     * reassigned.
     */
    public UserCardBinding(CardView rootView, CardVideoView videoView, Group profileDim, AppCompatImageView profileImage,
            AppCompatImageView slideImage, CircleImageView smallProfileImage, ProfileBadgeView verificationView,
            CircleImageView smallProfileSecondImage, TextView ageText, AppCompatTextView openCostText, TextView infoText,
            TextView nicknameText, View blurView, View gradientView) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.profileDim = profileDim;
        this.profileImage = profileImage;
        this.slideImage = slideImage;
        this.smallProfileImage = smallProfileImage;
        this.verificationView = verificationView;
        this.smallProfileSecondImage = smallProfileSecondImage;
        this.ageText = ageText;
        this.openCostText = openCostText;
        this.infoText = infoText;
        this.nicknameText = nicknameText;
        this.blurView = blurView;
        this.gradientView = gradientView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /** Inflates item_user_card into the card view and binds it. */
    public static UserCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent that is not a UserCardView fails the cast with ClassCastException before the
        // binder is made, and a binder result of another type fails the outer cast. The binder
        // gets the inflater's context, not the parent's.
        return (UserCardBinding) new UserCardBinder(inflater.getContext(), (UserCardView) parent).invoke();
    }
}
