/*
 * Runs one deferred task on its captured target, which is cast to whatever type the chosen kind
 * needs. The main path fills the chat screen's three-card selection view. It makes the view
 * visible, sets its formatted prompt and slides the container in. It then gives each card that has
 * a candidate a staggered copy of the same slide animation, loads that candidate's thumbnail and
 * attaches its click handler. Last, it posts a follow-up activity task after a short delay.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.DorvaLia.R;
import com.airbnb.lottie.LottieAnimationView;
import com.norlanor.components.chat.ChatLottieSelectView;
import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import com.norlanor.presenter.chat.ChatActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

/**
 * kind picks the task. 0 runs the ice-breaking card animation, 1 invokes a supplier, and any other
 * value but 2 shows the keyboard for a view.
 */
public final class ChatAnimationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ChatAnimationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                LottieAnimationView[] lottieViews = new LottieAnimationView[3];
                CardView[] cardViews = new CardView[3];
                Object[] formatArgs = new Object[1];
                ChatActivity activity = (ChatActivity) target;
                activity.viewBinding.lottieSelectView.setVisibility(View.VISIBLE);
                ChatLottieSelectView selectView = activity.viewBinding.lottieSelectView;
                String iceBreakingFormat = activity.getString(R.string.chat_room_ice_breaking);
                // The ice-breaking string is formatted with the activity's reactionKey as its only
                // argument.
                formatArgs[0] = activity.reactionKey;
                selectView.setText(String.format(iceBreakingFormat, formatArgs));
                ChatLottieSelectView lottieView = activity.viewBinding.lottieSelectView;
                ChatLottieItemBinding binding = lottieView.binding;
                // The container gets its own slide animation, separate from the per-card copies
                // loaded in the loop below.
                binding.container.startAnimation(AnimationUtils.loadAnimation(lottieView.getContext(), R.anim.chat_translate_animation));
                cardViews[0] = binding.firstCard;
                cardViews[1] = binding.secondCard;
                cardViews[2] = binding.thirdCard;
                List cardList = CollectionsKt.listOf(cardViews);
                List imageList = CollectionsKt.listOf(new ImageView[]{binding.firstImage, binding.secondImage, binding.thirdImage});
                lottieViews[0] = binding.firstLottie;
                lottieViews[1] = binding.secondLottie;
                lottieViews[2] = binding.thirdLottie;
                List lottieList = CollectionsKt.listOf(lottieViews);
                // The loop runs over the three lottie views, and the card and image lists hold
                // three matching entries, so index counter addresses the same slot in all three
                // lists.
                int size = lottieList.size();
                for (int counter = 0; counter < size; counter++) {
                    Animation cardAnimation = AnimationUtils.loadAnimation(lottieView.getContext(), R.anim.chat_translate_animation);
                    // Each card starts 400 ms after the one before, on top of a 100 ms base delay:
                    // counters 0, 1 and 2 start at 100, 500 and 900 ms.
                    cardAnimation.setStartOffset(counter * 400L + 100L);
                    // The end listener receives this card's index together with the image and
                    // lottie lists.
                    cardAnimation.setAnimationListener(new HideAnimationEndListener(counter, imageList, lottieList));
                    // getOrNull returns null when there are fewer candidates than cards, so those
                    // extra slots are not loaded, animated or made clickable.
                    ChatMetadataCandidates candidate = (ChatMetadataCandidates) CollectionsKt.getOrNull(lottieView.candidates, counter);
                    if (candidate != null) {
                        ImageLoader.load(lottieView.getContext(), candidate.getThumbnail(), (ImageView) imageList.get(counter), null);
                        ((CardView) cardList.get(counter)).startAnimation(cardAnimation);
                        ((CardView) cardList.get(counter)).setOnClickListener(new LottieSelectClickListener(lottieView, candidate));
                    }
                }
                // A ChatActivityTask of kind 0 is posted 300 ms later on the select view, after
                // all card animations have been scheduled.
                activity.viewBinding.lottieSelectView.postDelayed(new ChatActivityTask(activity, 0), 300L);
                return;
            }
            case 1: {
                ((Function0) target).invoke();
                return;
            }
            case 2:
                // Kind 2 was a library's lambda (WebRTC's SurfaceTextureHelper), kept out of the
                // build in ChatAnimationRunnableParts.
                return;
            default: {
                View view = (View) target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
        }
    }
}
