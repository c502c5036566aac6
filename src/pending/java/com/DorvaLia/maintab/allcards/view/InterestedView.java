/*
 * Shows a card summarizing interest received: the current sender with photo, bolded name and
 * message and remaining days, plus an optional waiting sender with a count line. The constructor
 * inflates the layout, caches the child views and format strings, and makes the whole card open
 * the interested-messages screen. setCards then fills the views from an InterestedCards model, and
 * bindMessage builds each name-and-message line. The views are filled only through setCards, so
 * nothing is bound until it receives a non-null model.
 */
package com.DorvaLia.maintab.allcards.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.allcards.InterestedCards;
import com.DorvaLia.api.models.allcards.card.InterestedCard;
import com.DorvaLia.ui.InterestedMessagesActivity;

import app.core.util.image.load.profile.ProfileImageLoader;

public class InterestedView extends LinearLayout {

    public View interestCardView;
    public TextView nowMessage;
    public TextView waitingMessage;
    public TextView nowRemainDay;
    public TextView waitingRemainDay;
    public TextView waitingMoreMessage;
    public CardView waitingCard;
    public ImageView nowPhoto;
    public ImageView waitingPhoto;

    /**
     * Last model passed to setCards; it is kept as it was when setCards receives null.
     */
    public InterestedCards cards;

    public String remainDayFormat;
    public String waitingCountFormat;
    public String waitingCountOver100Text;
    public String interestMoreText;


    public InterestedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_interested, this);
        interestCardView = findViewById(R.id.card_interest);
        nowPhoto = findViewById(R.id.view_interested_now_photo);
        waitingPhoto = findViewById(R.id.view_interested_waiting_photo);
        nowMessage = findViewById(R.id.view_interested_now_message);
        waitingMessage = findViewById(R.id.view_interested_waiting_message);
        nowRemainDay = findViewById(R.id.view_interested_now_remain_day);
        waitingRemainDay = findViewById(R.id.view_interested_waiting_remain_day);
        waitingMoreMessage = findViewById(R.id.view_interested_waiting_more_message);
        waitingCard = findViewById(R.id.view_interested_waiting_card);
        // Format strings are read once here; remainDayFormat and waitingCountFormat are each
        // filled with a single number in setCards.
        remainDayFormat = getResources().getString(R.string.allcard_remain_day_format);
        waitingCountOver100Text = getResources().getString(R.string.allcard_waiting_count_over_100);
        waitingCountFormat = getResources().getString(R.string.allcard_waiting_count_pre_plus_format);

        interestCardView.setOnClickListener(v -> {
            Intent interestIntent = new Intent(context, InterestedMessagesActivity.class);
            // SINGLE_TOP together with CLEAR_TOP means that if the messages screen is already in
            // the task, the screens above it are closed and the existing instance receives the
            // intent instead of a new one being stacked.
            interestIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            interestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(interestIntent);
        });

        interestMoreText = getResources().getString(R.string.allcard_interest_more);
    }

    /**
     * Writes "name: message" into textView with the name part bold. Names longer than nine
     * characters are cut to nine and followed by interestMoreText; e.g. an 11-character name keeps
     * its first 9 characters, while a 9-character name stays whole. name must be non-null because
     * its length is read.
     */
    public final void bindMessage(TextView textView, String name, String message) {
        String nameString;
        if(name.length() > 9){
            nameString = name.substring(0, 9) + interestMoreText;
        }else{
            nameString = name;
        }
        String nameText = nameString + ": ";
        String mergedNameText = nameText + message;
        Spannable mergedMessage = Spannable.Factory.getInstance().newSpannable(mergedNameText);
        // The bold span runs from 0 to the length of the name plus ": ", so the separator is bold
        // too and only the message stays regular.
        mergedMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, nameText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(mergedMessage);
    }


    public void setCards(InterestedCards cards) {
        // A null model leaves every view and the stored cards unchanged.
        if (cards == null) {
            return;
        }
        this.cards = cards;
        if (cards != null && cards.getNowInterestCard() != null) {
            InterestedCard card = this.cards.getNowInterestCard();
            ProfileImageLoader.load(getContext(), card.getProfileUrl(), nowPhoto);

            bindMessage(this.nowMessage, card.getNickname(), card.getInterestMessage());
            this.nowRemainDay.setText(String.format(remainDayFormat, card.getRemainDay()));
        }

        // interestCardView is made visible only in this branch; the else branch hides just the
        // waiting card and leaves the outer card's visibility as it was.
        if (cards.hasWaitingCard()) {
            this.interestCardView.setVisibility(View.VISIBLE);
            //100명 이상 대기중일 시 별도 문구로 표기
            if (cards.getCount() > 99) {
                this.waitingMoreMessage.setText(waitingCountOver100Text);
            } else {
                // e.g. a count of 99 goes through the format string, while 100 or more uses the
                // fixed text above.
                this.waitingMoreMessage.setText(String.format(waitingCountFormat, cards.getCount()));
            }
            InterestedCard card = this.cards.getWaitingInterestCard();
            this.waitingCard.setVisibility(View.VISIBLE);
            this.waitingMoreMessage.setVisibility(View.VISIBLE);
            bindMessage(this.waitingMessage, card.getNickname(), card.getInterestMessage());
            this.waitingRemainDay.setText(String.format(remainDayFormat, card.getRemainDay()));
            // Tapping the waiting card only shows a short toast; the listener is set again on each
            // bind, replacing the previous one.
            this.waitingCard.setOnClickListener(v ->
                    Toast.makeText(getContext(), getContext().getString(R.string.interest_friends_before_left), Toast.LENGTH_SHORT).show()
            );
            ProfileImageLoader.load(getContext(), card.getProfileUrl(), waitingPhoto);

        } else {
            // INVISIBLE keeps the waiting card's space in the layout, unlike GONE.
            this.waitingCard.setVisibility(INVISIBLE);
        }
    }
}
