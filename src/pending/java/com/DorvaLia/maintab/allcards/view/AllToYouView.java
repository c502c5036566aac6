/*
 * Card view for limited cards that shows a remaining-day count and sets its state from the card's
 * mode. setCard stores the card, applies the mode and wires a tap to the presenter with
 * SHOW_I_LIKE_PERSON. getCurrentStatus reports dimmed_status or open_profile_status depending on
 * whether the dimmed container is shown, and setCardStatus re-applies a status and the voice icon.
 */
package com.DorvaLia.maintab.allcards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.DorvaLia.Global;
import com.DorvaLia.R;
import com.DorvaLia.api.models.allcards.card.AllCard;
import com.DorvaLia.api.models.allcards.card.AllCardLimited;

import app.core.allcards.card.view.BaseAllCardView;
import app.core.event.CardAction;

public class AllToYouView extends BaseAllCardView {
    public TextView remainDayText;
    public String remainDayFormat;

    public AllToYouView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_impressed_you_card, this);

        profileImage = findViewById(R.id.iv_profile);
        dimmedContainer = findViewById(R.id.view_impressed_you_card_dimmed_container);
        statusImage = findViewById(R.id.iv_status);
        dimmedCandyText = findViewById(R.id.view_impressed_you_card_dimmed_candy_text);

        remainDayText = findViewById(R.id.tv_remain_day);
        // The format string is read once at construction through Global.instance's resources and
        // reused for every card.
        remainDayFormat = Global.instance.getResources().getString(R.string.allcard_remain_day_format);

        voiceImage = findViewById(R.id.iv_voice);
    }

    @Override
    public void rebind() {
        // rebind does nothing until a card has been set.
        if(card == null) return;
        presenter.loadCard(card);
    }

    @Override
    public String getCurrentStatus() {
        if(dimmedContainer.isShown()){
            return "dimmed_status";
        }else{
            return "open_profile_status";
        }
    }

    @Override
    public <T extends AllCard> void setCard(T card) {
        if(card == null) return;

        this.card = card;

        if(this.card instanceof AllCardLimited){

            setCardStateByMode(this.card);

            setOnClickListener(v -> presenter.onCardClick((AllCard) this.card, CardAction.SHOW_I_LIKE_PERSON));
        }

        // getRemainDay is formatted into remainDayFormat each time a card is set.
        remainDayText.setText(String.format(remainDayFormat, ((AllCardLimited) this.card).getRemainDay()));
    }

    @Override
    public void setCardStatus(String status) {
        if(card == null) return;

        AllCardLimited limitedCard = (AllCardLimited) card;

        voiceImage.setVisibility(limitedCard.hasVoice() ? VISIBLE : INVISIBLE);
        applyStatus(status);
    }

    private void setCardStateByMode(AllCard card) {
        // full_open calls showFullOpen; face_open loads the card through the presenter and also
        // gets the closed status image; any other mode changes nothing here.
        switch (card.getMode()) {
            case "full_open":
                showFullOpen();
                break;
            case "face_open":
                if(this.card != null) {
                    presenter.loadCard(this.card);
                }
                // falls through to set the status image
            case "closed":
                statusImage.setImageResource(R.drawable.ic_voice_paid_dark);
                break;

        }
    }
}
