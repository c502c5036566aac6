/*
 * Builds the user card's view binding when invoked. It inflates the card layout, attaches it to
 * the user card view, then looks up each required child by id in a fixed order. When all thirteen
 * children are present, it returns a UserCardBinding that holds the root and every child.
 * Otherwise the first missing child's resource name is reported and the call returns null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.DorvaLia.R;
import com.norlanor.components.widgets.CardVideoView;
import com.norlanor.presenter.rateuser.UserCardView;
import com.norlanor.presenter.ui.ProfileBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.functions.Function0;

public final class UserCardBinder implements Function0 {
    public final Context context;
    public final UserCardView userCardView;

    public UserCardBinder(Context context, UserCardView userCardView) {
        this.context = context;
        this.userCardView = userCardView;
    }

    @Override
    public final Object invoke() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ViewGroup parent = this.userCardView;
        // With attachToRoot set to false, inflate returns the item root itself and not the parent,
        // which lets the root be cast to CardView later. The view is then added by hand on the
        // next line.
        View itemView = inflater.inflate(R.layout.item_user_card, parent, false);
        // Because the view is added before the lookups, the card stays attached to the user card
        // view even when a child is missing and null is returned.
        parent.addView(itemView);
        // id always holds the id currently being looked up, so the error names the first view that
        // was not found.
        int id = R.id.cvv_user_card_profile_video;
        // Each lookup is nested under the previous one's null check, so a lookup runs only after
        // every earlier child was found. The casts assume the layout declares those view types and
        // throw ClassCastException otherwise.
        CardVideoView cardVideoView = (CardVideoView) ViewBinder.findChildViewById(R.id.cvv_user_card_profile_video, itemView);
        if (cardVideoView != null) {
            id = R.id.g_user_card_dim;
            Group group = (Group) ViewBinder.findChildViewById(R.id.g_user_card_dim, itemView);
            if (group != null) {
                id = R.id.iv_user_card_profile_default;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(R.id.iv_user_card_profile_default, itemView);
                if (appCompatImageView != null) {
                    id = R.id.iv_user_card_profile_sub;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(R.id.iv_user_card_profile_sub, itemView);
                    if (appCompatImageView2 != null) {
                        id = R.id.main_small_profile_image;
                        CircleImageView circleImageView = (CircleImageView) ViewBinder.findChildViewById(R.id.main_small_profile_image, itemView);
                        if (circleImageView != null) {
                            id = R.id.pbv_user_card_profile_badge;
                            ProfileBadgeView profileBadgeView = (ProfileBadgeView) ViewBinder.findChildViewById(R.id.pbv_user_card_profile_badge, itemView);
                            if (profileBadgeView != null) {
                                id = R.id.sub_small_profile_image;
                                CircleImageView circleImageView2 = (CircleImageView) ViewBinder.findChildViewById(R.id.sub_small_profile_image, itemView);
                                if (circleImageView2 != null) {
                                    id = R.id.tv_user_card_age;
                                    TextView textView = (TextView) ViewBinder.findChildViewById(R.id.tv_user_card_age, itemView);
                                    if (textView != null) {
                                        id = R.id.tv_user_card_candy;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildViewById(R.id.tv_user_card_candy, itemView);
                                        if (appCompatTextView != null) {
                                            id = R.id.tv_user_card_description;
                                            TextView textView2 = (TextView) ViewBinder.findChildViewById(R.id.tv_user_card_description, itemView);
                                            if (textView2 != null) {
                                                id = R.id.tv_user_card_nickname;
                                                TextView textView3 = (TextView) ViewBinder.findChildViewById(R.id.tv_user_card_nickname, itemView);
                                                if (textView3 != null) {
                                                    id = R.id.v_user_card_profile_blur;
                                                    View blurView = ViewBinder.findChildViewById(R.id.v_user_card_profile_blur, itemView);
                                                    if (blurView != null) {
                                                        id = R.id.v_user_card_profile_gradient;
                                                        View gradientView = ViewBinder.findChildViewById(R.id.v_user_card_profile_gradient, itemView);
                                                        if (gradientView != null) {
                                                            // The root is cast to CardView, so the layout's top
                                                            // element must be a CardView. The constructor
                                                            // arguments follow the lookup order.
                                                            return new UserCardBinding((CardView) itemView, cardVideoView, group, appCompatImageView, appCompatImageView2, circleImageView, profileBadgeView, circleImageView2, textView, appCompatTextView, textView2, textView3, blurView, gradientView);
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
            }
        }
        // Reached on the first null lookup. For example, if the age text view is missing, id was
        // last set to tv_user_card_age and that name goes into the report, while the later ids are
        // never looked up.
        ErrorReporter.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        // Callers get null instead of a binding when any child is missing, so they must check for
        // it.
        return null;
    }
}
