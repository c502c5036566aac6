/*
 * Handles taps for two kinds of target, chosen by the type code given at construction: type 0
 * drives a liked-me card held in a card holder, and any other type toggles a consent checkbox on
 * the voice chat intro activity. A card tap either hands the card's index to the holder's action
 * callback, or reveals the card's impressed layout. The reveal also requests a voice message and
 * starts a lifecycle-scoped coroutine whose job the holder keeps, so a later tap can cancel it.
 * Each card path logs an analytics event whose name depends on whether the feature flag state
 * reports a male user.
 */
package unnamed;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMeToYou;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleKt;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 casts target to a card holder and any other value casts it to
     * the intro activity, so a mismatched target fails with ClassCastException.
     */
    public final int type;
    public final Object target;

    public CardClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final int i = this.type;
        final Object obj = this.target;
        switch (i) {
            case 0:
                CardViewHolder holder = (CardViewHolder) obj;
                AllCardToMeToYou card = holder.card;
                CompositeDisposable disposables = holder.disposables;
                CardViews views = holder.views;
                FourArgContent<Integer, Boolean, String, Boolean, Unit> onAction = holder.onAction;
                // Stays null unless a lifecycle owner is found. The holder's job is then cleared
                // rather than left pointing at the cancelled one.
                Job noJob = null;
                // A null card falls through to the uninitialized-property error after this block.
                if (card != null) {
                    String value = "show_impressed_person_v2";
                    // Fully open cards skip the reveal step. The action gets the index, true and
                    // the impressed-person key, without clearing subscriptions or cancelling the
                    // job.
                    if (LimitedExpiredPair3.equalsNullable(card.getMode(), "full_open")) {
                        AllCardToMeToYou card2 = holder.card;
                        if (card2 != null) {
                            Integer valueOf = card2.getIdx();
                            Boolean bool = Boolean.TRUE;
                            onAction.invoke(valueOf, bool, "show_impressed_person_v2", bool);
                            FeatureFlagState state = (FeatureFlagState) FeatureFlagHolder.state.getValue();
                            if (!state.isMale()) {
                                AnalyticsTracker.track("w_liked_me_card_open");
                            } else {
                                AnalyticsTracker.track("m_liked_me_card_open");
                            }
                        } else {
                            // Reports the uninitialized card through the helper; throw null raises
                            // a NullPointerException should the helper return.
                            LimitedExpiredPair3.throwUninitialized("card");
                            throw null;
                        }
                    } else {
                        boolean isShown = views.impressedLayout.isShown();
                        LazyValue lazyValue = FeatureFlagHolder.state;
                        // Opens the card when the impressed layout is already on screen, or when
                        // there are no likes and the photo flag is hidden. Example: likeCount 0
                        // with a hidden photo opens directly while the layout is still hidden, but
                        // likeCount 3 with the layout hidden goes to the reveal branch.
                        if (isShown || (holder.likeCount == 0 && ((FeatureFlagState) lazyValue.getValue()).hasHiddenPhoto())) {
                            AllCardToMeToYou card3 = holder.card;
                            if (card3 != null) {
                                // Closed-choice cards use the choice key instead of the
                                // impressed-person key; any other mode keeps the default.
                                if (LimitedExpiredPair3.equalsNullable(card3.getMode(), MatchMode.MODE_CLOSED_CHOICE.getMode())) {
                                    value = "show_choice_selected_person_v2";
                                }
                                // Clears subscriptions and cancels the stored job before
                                // refreshing the holder. The card is then read again and checked
                                // for null before the action runs.
                                disposables.clear();
                                Job job = holder.job;
                                if (job != null) {
                                    job.cancel(null);
                                }
                                holder.refresh();
                                AllCardToMeToYou card4 = holder.card;
                                if (card4 != null) {
                                    // Unlike the full-open path, the second argument is false
                                    // here, while the last stays true.
                                    onAction.invoke(card4.getIdx(), Boolean.FALSE, value, Boolean.TRUE);
                                    FeatureFlagState state2 = (FeatureFlagState) lazyValue.getValue();
                                    if (!state2.isMale()) {
                                        AnalyticsTracker.track("w_liked_me_card_open");
                                    } else {
                                        AnalyticsTracker.track("m_liked_me_card_open");
                                    }
                                } else {
                                    LimitedExpiredPair3.throwUninitialized("card");
                                    throw null;
                                }
                            } else {
                                LimitedExpiredPair3.throwUninitialized("card");
                                throw null;
                            }
                        } else {
                            // Reveal path: subscriptions are cleared at once, but the old job is
                            // cancelled only later, just before the new coroutine is launched.
                            disposables.clear();
                            VoiceMessageLauncher instance = VoiceMessageLauncher.Companion.getInstance();
                            AllCardToMeToYou card5 = holder.card;
                            if (card5 != null) {
                                instance.requestMessage(card5.getIdx(), "impressed_to_me");
                                // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. The
                                // default icon and bottom text keep their layout space while the
                                // impressed layout appears.
                                views.defaultIcon.setVisibility(4);
                                views.impressedLayout.setVisibility(0);
                                views.bottomText.setVisibility(4);
                                int i2 = holder.likeCount;
                                FeatureFlagState state3 = (FeatureFlagState) lazyValue.getValue();
                                // When isMale is false the count is written only if positive; when
                                // true it is always written. So likeCount 0 shows "0" for a male
                                // state and leaves the previous text otherwise.
                                if (i2 > 0 || state3.isMale()) {
                                    views.countText.setText(String.valueOf(holder.likeCount));
                                }
                                // A hidden photo gets a fixed placeholder drawable; otherwise the
                                // card's photo URL is loaded into the rounded view.
                                if (((FeatureFlagState) lazyValue.getValue()).hasHiddenPhoto()) {
                                    views.photoView.setImageResource(R.drawable.img_no_search_profile);
                                } else {
                                    RoundedImageView roundedImageView = views.photoView;
                                    AllCardToMeToYou card8 = holder.card;
                                    if (card8 != null) {
                                        CroppedImageLoader.load(roundedImageView, card8.getPhotoUrl(), new FeedActionHandler(0), 2);
                                    } else {
                                        LimitedExpiredPair3.throwUninitialized("card");
                                        throw null;
                                    }
                                }
                                Job job2 = holder.job;
                                if (job2 != null) {
                                    job2.cancel(null);
                                }
                                // With no lifecycle owner for the holder's context, no coroutine
                                // starts and noJob stays null. With one, the coroutine runs in
                                // that lifecycle's coroutine scope and is cancelled when the
                                // lifecycle is destroyed.
                                Lifecycle lifecycle = ActivityContextKt.findLifecycleOwner(holder.context);
                                if (lifecycle != null) {
                                    noJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllCardToMeSetViewCoroutine(holder, null));
                                }
                                // Keeping the job lets the next open or reveal tap cancel this
                                // coroutine.
                                holder.job = noJob;
                                FeatureFlagState state4 = (FeatureFlagState) lazyValue.getValue();
                                if (!state4.isMale()) {
                                    AnalyticsTracker.track("w_liked_me_profile_oneclick");
                                } else {
                                    AnalyticsTracker.track("m_liked_me_profile_oneclick");
                                }
                            } else {
                                LimitedExpiredPair3.throwUninitialized("card");
                                throw null;
                            }
                        }
                    }
                    return;
                }
                LimitedExpiredPair3.throwUninitialized("card");
                throw null;
            default:
                // Any non-zero type flips the consent checkbox on the activity's binding, checking
                // the binding for null before each read.
                VoiceChatIntroActivity activity = (VoiceChatIntroActivity) obj;
                ActivityVoiceChatIntroBinding activityVoiceChatIntroBinding = activity.binding;
                if (activityVoiceChatIntroBinding != null) {
                    boolean isChecked = activityVoiceChatIntroBinding.consentCheckBox.isChecked();
                    ActivityVoiceChatIntroBinding activityVoiceChatIntroBinding2 = activity.binding;
                    if (activityVoiceChatIntroBinding2 != null) {
                        activityVoiceChatIntroBinding2.consentCheckBox.setChecked(!isChecked);
                        ActivityVoiceChatIntroBinding activityVoiceChatIntroBinding3 = activity.binding;
                        if (activityVoiceChatIntroBinding3 != null) {
                            return;
                        }
                        LimitedExpiredPair3.throwUninitialized("binding");
                        throw null;
                    }
                    LimitedExpiredPair3.throwUninitialized("binding");
                    throw null;
                }
                LimitedExpiredPair3.throwUninitialized("binding");
                throw null;
        }
    }
}
