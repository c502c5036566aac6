/*
 * Explains why today's cards were not received. setData clears the inner list, adds at most one
 * reason view chosen by the ordinal of the reason case, and then appends a notice guide at the
 * bottom on every call. The guide's callback scrolls the container to its end after a short delay.
 */
package com.DorvaLia.maintab.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.todaycard.NotReceivedReason;
import com.DorvaLia.api.models.todaycard.ReviewData;
import com.DorvaLia.api.models.todaycard.TodayMainCardsModel;
import com.DorvaLia.api.models.todaycard.WarnData;

import app.core.base.today.reason.GenderReasonView;
import app.core.base.today.reason.MatchReasonView;
import app.core.base.today.reason.ReviewReasonView;
import app.core.base.today.reason.WarnReasonView;
import app.core.guide.notice.view.NoticeGuideView;
import app.core.util.DisplayUtils;

public class NotRecvView extends ScrollView {
    public LinearLayout recvLayout;
    public ScrollView notRecvContainer;

    public NotRecvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_not_recv, this);
        recvLayout = findViewById(R.id.layout_recv);
        notRecvContainer = findViewById(R.id.layout_not_recv_container);
    }

    /**
     * Synchronized so that two calls cannot interleave their clearing and adding; removeAllViews
     * runs first so repeated calls replace the content instead of stacking it. model and its
     * reason must be non-null.
     */
    synchronized public void setData(TodayMainCardsModel model) {
        recvLayout.removeAllViews();

        NotReceivedReason reason = model.getNotReceivedReason();

        // 사유 종류의 순서값에 따라 안내 뷰를 추가
        switch (reason.getReasonCase().ordinal()) {
            // Ordinals not listed here add no reason view, and only the notice guide is shown.
            case 2:
                MatchReasonView matchReasonView = new MatchReasonView(getContext(), reason.getGender(), reason.getMatchAvailable());
                // onFinishInflate is called directly because this view is built in code rather
                // than inflated from XML.
                matchReasonView.onFinishInflate();
                recvLayout.addView(matchReasonView);
                break;
            case 3:
            case 6:
                ReviewData reviewData = reason.getReviewData();
                // Missing review data skips the reason view, but the break leaves only the switch,
                // so the notice guide is still added.
                if (reviewData == null) {
                    break;
                }
                recvLayout.addView(new ReviewReasonView(getContext(), reviewData));
                break;
            case 8:
                GenderReasonView genderReasonView = new GenderReasonView(getContext(), reason.getGender());
                genderReasonView.onFinishInflate();
                recvLayout.addView(genderReasonView);
                break;
            case 4:
                WarnData warnData = reason.getWarnData();
                if (warnData == null) {
                    break;
                }
                recvLayout.addView(new WarnReasonView(getContext(), warnData));
                break;
        }

        FrameLayout bottomView = new NoticeGuideView(getContext(), () -> {
            // The scroll is posted to the main looper with a 200 ms delay, so it runs after the
            // current callback has returned; any exception it throws is swallowed.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        try {
                            notRecvContainer.fullScroll(FOCUS_DOWN);
                        } catch (Exception e) {
                        }
                    }
                    , 200);
            // The callback must return a value; null is returned because it produces nothing.
            return null;
        });
        // Sets 13 dp of padding on the left, right and bottom and none on top, each converted to
        // pixels for the current display.
        bottomView.setPadding(DisplayUtils.Companion.instance.dpToPx(13), 0, DisplayUtils.Companion.instance.dpToPx(13), DisplayUtils.Companion.instance.dpToPx(13));
        recvLayout.addView(bottomView);
    }
}
