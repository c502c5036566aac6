/*
 * Holds typed references to the views of a profile card and builds them from an inflated root
 * view. bind looks up each required child by resource ID in a fixed order and stops at the first
 * lookup that comes back null: it reports that ID's resource name through ErrorReporter and
 * returns null. Views inside layout_out_of_card are bound first and bundled into a HomeViewRefs.
 * The remaining root-level views are bound after that. When every lookup succeeds, the constructor
 * stores the fifteen references in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.norlanor.components.widgets.RatingView;
import com.norlanor.presenter.todaycard.MBTILabel;
import com.norlanor.presenter.ui.ProfileBadgeView;

public final class ProfileCardBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, so bind throws ClassCastException if the
     * root is any other type.
     */
    public final ConstraintLayout root;
    public final ProfileBadgeView badge;
    public final AppCompatImageView cancelTooltipButton;
    public final TextView reportButton;
    /**
     * Bundles the layout_out_of_card container together with its layout_tooltip frame and its
     * description and tooltip text views.
     */
    public final HomeViewRefs tooltipLayout;
    /**
     * Comes from a second layout_tooltip lookup that starts at the root rather than at
     * layout_out_of_card.
     */
    public final FrameLayout tooltipContainer;
    public final MBTILabel mbtiLabel;
    public final TextView oldReportStatus;
    public final AppCompatImageView profileImage;
    public final RatingView ratingBar;
    public final ProgressBar reportProgress;
    public final TextView ageText;
    public final TextView locationAndJobText;
    public final TextView nicknameText;
    public final View clickArea;

    public ProfileCardBinding(ConstraintLayout root, ProfileBadgeView badge, AppCompatImageView cancelTooltipButton, TextView reportButton, HomeViewRefs tooltipLayout, FrameLayout tooltipContainer, MBTILabel mbtiLabel, TextView oldReportStatus, AppCompatImageView profileImage, RatingView ratingBar, ProgressBar reportProgress, TextView ageText, TextView locationAndJobText, TextView nicknameText, View clickArea) {
        this.root = root;
        this.badge = badge;
        this.cancelTooltipButton = cancelTooltipButton;
        this.reportButton = reportButton;
        this.tooltipLayout = tooltipLayout;
        this.tooltipContainer = tooltipContainer;
        this.mbtiLabel = mbtiLabel;
        this.oldReportStatus = oldReportStatus;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.reportProgress = reportProgress;
        this.ageText = ageText;
        this.locationAndJobText = locationAndJobText;
        this.nicknameText = nicknameText;
        this.clickArea = clickArea;
    }

    /**
     * A missing view gives null after a report rather than an exception, but a found view of an
     * unexpected class fails its cast with ClassCastException.
     */
    public static ProfileCardBinding bind(View view) {
        // For root-level lookups, id is set before each find, so the single report after the
        // nested ifs names the view that was missing.
        int id = R.id.badge;
        ProfileBadgeView badge = (ProfileBadgeView) ViewBinder.find(R.id.badge, view);
        if (badge != null) {
            id = R.id.btn_cancel_tooltip;
            AppCompatImageView cancelTooltipButton = (AppCompatImageView) ViewBinder.find(R.id.btn_cancel_tooltip, view);
            if (cancelTooltipButton != null) {
                id = R.id.btn_report;
                TextView reportButton = (TextView) ViewBinder.find(R.id.btn_report, view);
                if (reportButton != null) {
                    id = R.id.layout_card;
                    // layout_card is only checked for presence, and the CardView is not kept in
                    // the binding.
                    if ((CardView) ViewBinder.find(R.id.layout_card, view) != null) {
                        id = R.id.layout_out_of_card;
                        View layoutOutOfCard = ViewBinder.find(R.id.layout_out_of_card, view);
                        if (layoutOutOfCard != null) {
                            // Bind the nested tooltip layout first; its failures report against the nested view
                            id = R.id.layout_tooltip;
                            FrameLayout innerTooltip = (FrameLayout) ViewBinder.find(R.id.layout_tooltip, layoutOutOfCard);
                            if (innerTooltip == null) {
                                ErrorReporter.report("Missing required view with ID: ".concat(layoutOutOfCard.getResources().getResourceName(id)));
                                return null;
                            }
                            // titleId holds the nested ID being checked and is copied into id only
                            // on failure, so id keeps the layout_tooltip ID while these lookups
                            // succeed.
                            int titleId = R.id.txt_description;
                            TextView description = (TextView) ViewBinder.find(R.id.txt_description, layoutOutOfCard);
                            if (description == null) {
                                id = titleId;
                                ErrorReporter.report("Missing required view with ID: ".concat(layoutOutOfCard.getResources().getResourceName(id)));
                                return null;
                            }
                            titleId = R.id.txt_tooltip;
                            TextView tooltipText = (TextView) ViewBinder.find(R.id.txt_tooltip, layoutOutOfCard);
                            if (tooltipText == null) {
                                id = titleId;
                                ErrorReporter.report("Missing required view with ID: ".concat(layoutOutOfCard.getResources().getResourceName(id)));
                                return null;
                            }
                            // Casting layout_out_of_card to ConstraintLayout throws
                            // ClassCastException if that view is any other type.
                            HomeViewRefs homeViewRefs = new HomeViewRefs((ConstraintLayout) layoutOutOfCard, innerTooltip, description, tooltipText);
                            FrameLayout tooltipContainer = (FrameLayout) ViewBinder.find(R.id.layout_tooltip, view);
                            if (tooltipContainer != null) {
                                id = R.id.mbti_label;
                                MBTILabel mbtiLabel = (MBTILabel) ViewBinder.find(R.id.mbti_label, view);
                                if (mbtiLabel != null) {
                                    id = R.id.old_report_status;
                                    TextView oldReportStatus = (TextView) ViewBinder.find(R.id.old_report_status, view);
                                    if (oldReportStatus != null) {
                                        id = R.id.profile_image;
                                        AppCompatImageView profileImage = (AppCompatImageView) ViewBinder.find(R.id.profile_image, view);
                                        if (profileImage != null) {
                                            id = R.id.rating_bar;
                                            RatingView ratingBar = (RatingView) ViewBinder.find(R.id.rating_bar, view);
                                            if (ratingBar != null) {
                                                id = R.id.report_progress;
                                                ProgressBar reportProgress = (ProgressBar) ViewBinder.find(R.id.report_progress, view);
                                                if (reportProgress != null) {
                                                    id = R.id.txt_age;
                                                    TextView ageText = (TextView) ViewBinder.find(R.id.txt_age, view);
                                                    if (ageText != null) {
                                                        id = R.id.txt_location_and_job;
                                                        TextView locationAndJobText = (TextView) ViewBinder.find(R.id.txt_location_and_job, view);
                                                        if (locationAndJobText != null) {
                                                            id = R.id.txt_nickname;
                                                            TextView nicknameText = (TextView) ViewBinder.find(R.id.txt_nickname, view);
                                                            if (nicknameText != null) {
                                                                id = R.id.view_click_area;
                                                                View clickArea = ViewBinder.find(R.id.view_click_area, view);
                                                                if (clickArea != null) {
                                                                    // This line is reached only when every lookup above
                                                                    // returned a view.
                                                                    return new ProfileCardBinding((ConstraintLayout) view, badge, cancelTooltipButton, reportButton, homeViewRefs, tooltipContainer, mbtiLabel, oldReportStatus, profileImage, ratingBar, reportProgress, ageText, locationAndJobText, nicknameText, clickArea);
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
            }
        }
        // A null from any root-level lookup falls through the nested ifs to this point.
        // getResourceName turns id into its package:type/entry name for the message.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
