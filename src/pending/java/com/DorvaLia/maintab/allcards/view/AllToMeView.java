/*
 * Card view for an AllToMeCard that sets its look from the card's mode, and can report and restore
 * a display status string. setCard stores the card, wires a tap to the presenter with
 * SHOW_IMPRESSED and applies the mode. getCurrentStatus reads the status back from what is
 * visible, and setCardStatus re-applies such a string. The same four strings, cover_status,
 * dimmed_status, blur_status and open_profile_status, link those two methods.
 */
package com.DorvaLia.maintab.allcards.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;
import com.DorvaLia.api.models.allcards.card.AllCard;
import com.DorvaLia.api.models.allcards.card.AllToMeCard;
import com.DorvaLia.ui.components.badge.DotBadgeView;

import app.core.allcards.card.AllCardPresenter;
import app.core.allcards.card.view.AllToMeCardCallback;
import app.core.allcards.card.view.BaseAllCardView;
import app.core.event.CardAction;

public class AllToMeView extends BaseAllCardView {
    public DotBadgeView newBadge;
    public ImageView coverImage;
    public TextView dayText;

    public AllToMeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_impressed_me_card, this);

        // The presenter gets an AllToMeCardCallback bound to this view; rebind and face_open cards
        // load through it.
        presenter = new AllCardPresenter(context, this, new AllToMeCardCallback(this, context));

        newBadge = findViewById(R.id.view_impression_to_me_new_badge);
        profileImage = findViewById(R.id.iv_profile);
        statusImage = findViewById(R.id.iv_status);
        dimmedContainer = findViewById(R.id.view_impressed_you_card_dimmed_container);
        voiceImage = findViewById(R.id.iv_voice);
        coverImage = findViewById(R.id.iv_cover);
        dimmedCandyText = findViewById(R.id.view_impressed_you_card_dimmed_candy_text);

        dayText = findViewById(R.id.tv_day);
    }

    @Override
    public void rebind() {
        // Precondition: setCard has already stored a card.
        presenter.loadCard(card);
    }

    @Override
    public String getCurrentStatus() {
        // isShown is true only when the view and all its ancestors are visible and it is attached;
        // checking the cover first means a visible cover wins over the dimmed container.
        if(coverImage.isShown()){
            return "cover_status";
        }else if(dimmedContainer.isShown()){
            // A dimmed card in face_open mode reports dimmed_status; any other mode reports
            // blur_status.
            if(TextUtils.equals(card.getMode(), "face_open")){
                    return "dimmed_status";
            }else{
                return "blur_status";
            }
        }else{
            return "open_profile_status";
        }
    }

    @Override
    public <T extends AllCard> void setCard(T card) {
        // Null or other card types are ignored, leaving the previous card and click listener in
        // place.
        if (card == null || !(card instanceof AllToMeCard)) return;

        this.card = card;

        setOnClickListener(v -> presenter.onCardClick((AllCard) this.card, CardAction.SHOW_IMPRESSED));

        setCardStateByMode((AllToMeCard) this.card);
    }

    @Override
    public void setCardStatus(String status) {
        if(card == null || !(card instanceof AllToMeCard)) return;

        AllToMeCard toMeCard = (AllToMeCard) card;

        // blur_status always hides the badge; otherwise the badge follows isNewCard.
        newBadge.setVisibility(TextUtils.equals(status, "blur_status") ? View.INVISIBLE :
                (toMeCard.isNewCard() ? View.VISIBLE : View.INVISIBLE));
        voiceImage.setVisibility(toMeCard.hasVoice() ? VISIBLE : INVISIBLE);
        applyStatus(status);

        // Only cover_status shows the cover; an unknown status string leaves its visibility as it
        // was. For example, a closed card reports cover_status, and restoring that status keeps
        // the cover shown.
        switch (status) {
            case "dimmed_status":
            case "open_profile_status":
            case "blur_status":
                coverImage.setVisibility(GONE);
                break;
            case "cover_status":
                coverImage.setVisibility(VISIBLE);
        }
    }

    private void setCardStateByMode(AllToMeCard card) {
        // The cover is reset to hidden first, so full_open, face_open and unknown modes never keep
        // a cover from a previous card.
        newBadge.setVisibility(card.isNewCard() ? VISIBLE : INVISIBLE);
        coverImage.setVisibility(GONE);

        switch (card.getMode()) {
            case "full_open":
                coverImage.setVisibility(GONE);
                showFullOpen();
                break;
            case "face_open":
                presenter.loadCard(this.card);
                coverImage.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_voice_paid_dark);
                break;
            // The three closed modes differ only in the cover drawable; each sets the same status
            // image.
            case "closed":
                coverImage.setVisibility(VISIBLE);
                coverImage.setImageResource(R.drawable.ic_allcards_state_cover_02);
                statusImage.setImageResource(R.drawable.ic_voice_paid_dark);
                break;
            case "closed_choice":
                coverImage.setVisibility(VISIBLE);
                coverImage.setImageResource(R.drawable.ic_allcards_state_cover_01);
                statusImage.setImageResource(R.drawable.ic_voice_paid_dark);
                break;
            case "closed_voice_chat":
                coverImage.setVisibility(VISIBLE);
                coverImage.setImageResource(R.drawable.ic_allcards_state_cover_04);
                statusImage.setImageResource(R.drawable.ic_voice_paid_dark);
            default:
                break;
        }

        // The date text is set whatever the mode.
        dayText.setText(card.getDate());
    }
}
