/*
 * Tip card with a title, an optional description and an image, plus a tooltip list shown in a
 * PopupWindow. setTip fills the texts, fills the tooltip list once and makes a tap on the card
 * toggle the popup. showPopup creates the popup, lines a marker up under the content image, drops
 * the popup below the pre-image and schedules dismissRunnable to close it after three seconds.
 * popupWindow is the shared state: it is set to null after each dismissal so the isShowing checks
 * stay accurate.
 */
package com.DorvaLia.maintab.allcards.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.DorvaLia.api.models.allcards.AllCardExplainTip;

import app.core.allcards.tip.ToolTipAdapter;

public class AllCardTipView extends LinearLayout {
    public TextView titleText;
    public TextView descriptionText;
    public ImageView contentImage;

    public PopupWindow popupWindow;
    public ConstraintLayout tooltipLayout;
    public ImageView preImage;
    public ListView listView;
    public ImageView markImage;

    public AllCardTipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_allcard_explain_tip, this);

        titleText = findViewById(R.id.tv_tip_title);
        descriptionText = findViewById(R.id.tv_tip_description);
        contentImage = findViewById(R.id.iv_tip_content);
        preImage = findViewById(R.id.view_allcard_explain_tip_pre_image);

        // Inflated with a null root so it stays detached and can be handed to a new PopupWindow in
        // showPopup.
        tooltipLayout = (ConstraintLayout) inflate(getContext(), R.layout.view_tooltip, null);
        listView = tooltipLayout.findViewById(R.id.lv_list_explain);
        markImage = tooltipLayout.findViewById(R.id.iv_mark);
    }

    public void setPreImage(int res){
        preImage.setImageResource(res);
    }

    public void setTip(AllCardExplainTip tip){
        titleText.setText(tip.getExplainTitleText());
        if(TextUtils.isEmpty(tip.getDescriptionText())){
            descriptionText.setVisibility(GONE);
        }else{
            descriptionText.setVisibility(VISIBLE);
            descriptionText.setText(tip.getDescriptionText());
        }

        setOnClickListener(clickListener);

        tooltipLayout.setOnClickListener(v -> {
            if(popupWindow != null && popupWindow.isShowing()){
                removeCallbacks(dismissRunnable);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        // Only the first setTip call installs the adapter; later calls keep the first tip's
        // tooltip list.
        if(listView.getAdapter() == null) {
            listView.setAdapter(new ToolTipAdapter(getContext(), tip.getToolTips()));
        }
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    };

    public View.OnClickListener clickListener = v -> {
        if(popupWindow != null && popupWindow.isShowing()){
            removeCallbacks(dismissRunnable);
            popupWindow.dismiss();
            popupWindow = null;

        }else{
            showPopup();
        }
    };

    /**
     * Shows the popup only after setTip has attached the adapter; before that it does nothing.
     */
    public void showIfLoaded(){
        if(listView != null && listView.getAdapter() != null) {
            showPopup();
        }
    }

    public final void showPopup(){
        popupWindow = new PopupWindow(tooltipLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Measuring with 0, 0 (unspecified) gives markImage a width before it has been laid out in
        // the popup.
        markImage.measure(0, 0);
        // Centers the marker under the content image, e.g. x 100, width 40, marker width 10: 100 +
        // 20 - 5 = 115.
        markImage.setTranslationX(contentImage.getX() + (contentImage.getMeasuredWidth() / 2f) - (markImage
                .getMeasuredWidth() / 2f));

        popupWindow.showAsDropDown(preImage);

        // Removing first keeps only one pending auto-dismiss, so the three-second timer restarts
        // each time the popup is shown.
        removeCallbacks(dismissRunnable);
        postDelayed(dismissRunnable, 3000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops any pending auto-dismiss so it cannot run after the view leaves the window.
        removeCallbacks(dismissRunnable);
    }
}
