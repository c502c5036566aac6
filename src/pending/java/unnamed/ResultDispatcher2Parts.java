/*
 * Dispatches result callbacks by caseIndex, each returning Unit.INSTANCE. Case 0 applies a
 * BaseModelV2 response to MyIdealTypeActivity through a MyIdealTypeHolder. A MarkerDetail fills
 * the toolbar, cards, background image and expired state; a MarkerMeta fills the pending title and
 * points; a failed response is reported and may be retried. Case 3 forwards a reload count, and
 * case 2 opens a sologram feed from a fragment. Every other index moves a MatchedVoiceViewModel to
 * a newly matched voice and saves the previous voice on its history stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerDetail;
import com.norlanor.dorvalia.data.entity.marker.MarkerMeta;
import com.norlanor.dorvalia.data.entity.marker.UserCard;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import android.content.Context;
import android.content.Intent;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import com.norlanor.dorvalia.data.entity.voice.MetaDataUserInfo;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import java.util.Stack;
import androidx.lifecycle.MutableLiveData;
import androidx.activity.result.ActivityResultLauncher;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ResultDispatcher2's kinds 0 and 3: an older ideal-type screen's marker-detail handler (a MyIdealTypeHolder
 * presenter over MyIdealTypeActivity, whose work MyIdealTypePresenter does now) and a choice reload count sent as a
 * UiEvent.Reload; nothing in the app creates them, and they use classes the tree lacks (MyIdealTypeHolder,
 * MyIdealTypeBinding, FlowBuilder, BackgroundImageListener, SingleEventSender), so they stay out of the build.
 * Kind 2 (a SologramFeedFragment's feed open; the tree has no such fragment) and the kinds above 3 (a matched voice's
 * reply for a MatchedVoiceViewModel: VoiceListenViewModel.onMatched keeps its own history, which this one would fill
 * with a null first entry) wait here for the same reason.
 */
final class ResultDispatcher2Parts {
    static Object invoke(Object target, Object it, int caseIndex) {
        // Stays null. It supplies the filename below when the new voice has no metadata.
        String nickname = null;
        switch (caseIndex) {
            case 0: {
                MyIdealTypeHolder holder = (MyIdealTypeHolder) target;
                BaseModelV2 model = (BaseModelV2) it;
                // The success path needs both a successful response and non-null data. A
                // successful response with null data goes to the error branch.
                if (model.isResponseSuccessful() && model.getData() != null) {
                    Object data = model.getData();
                    // Data of any other type falls through both checks, so the callback returns
                    // without changing anything.
                    if (data instanceof MarkerDetail) {
                        MyIdealTypeActivity view = holder.activity;
                        // holder.activity is read again and checked before each section. A null
                        // activity throws the uninitialized-property exception named "view", just
                        // as Kotlin lateinit does.
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        MarkerDetail detail = (MarkerDetail) data;
                        String title = detail.getTitle();
                        // A null title throws NullPointerException before the toolbar is touched,
                        // and the check on tip below does the same before the cards are shown.
                        title.getClass();
                        MyIdealTypeBinding binding = view.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.toolbar.setTitle(title);
                        view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        String tip = detail.getTip();
                        detail.getTipStyleList();
                        Collection<UserCard> cards = detail.getCards();
                        tip.getClass();
                        // Non-empty cards hide the empty view and replace the adapter's contents.
                        // Null or empty cards only show the empty view, so the adapter keeps
                        // whatever items it held before.
                        if (cards != null && !cards.isEmpty()) {
                            UserCardAdapter adapter = view.getCardAdapter();
                            MyIdealTypeBinding b = view.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            b.emptyView.setVisibility(View.GONE);
                            adapter.getClass();
                            ArrayList<UserCard> items = adapter.items;
                            // Clearing and refilling keeps the same list object the adapter
                            // already holds; the notify call then redraws every row.
                            items.clear();
                            items.addAll(cards);
                            adapter.notifyDataSetChanged();
                        } else {
                            MyIdealTypeBinding b = view.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            b.emptyView.setVisibility(View.VISIBLE);
                        }

                        view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        String imageUrl = detail.getBackgroundImage();
                        if (imageUrl != null) {
                            // An http URL is only logged to Crashlytics and is still loaded below.
                            if (StringUtils2.startsWith(imageUrl, "http://", false)) {
                                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                crashlytics.log("Load image with http protocol (" + imageUrl + ")");
                            }

                            // An empty URL skips loading, while a null URL skips the whole image
                            // section.
                            if (imageUrl.length() != 0) {
                                FlowBuilder<Bitmap> b = com.bumptech.glide.Glide
                                        .with(view)
                                        .asBitmap()
                                        .load(imageUrl);
                                // The loaded bitmap goes to a BackgroundImageListener for this
                                // activity, with its callback run on
                                // ThreadExecutors.MAIN_THREAD_EXECUTOR.
                                b.into(new BackgroundImageListener(view), null, b, ThreadExecutors.MAIN_THREAD_EXECUTOR);
                            }
                        }

                        view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        // Applied last, whatever happened with the cards and image.
                        view.setExpired(null, detail.isExpired());
                    } else if (data instanceof MarkerMeta) {
                        MyIdealTypeActivity view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        MarkerMeta meta = (MarkerMeta) data;
                        String situation = meta.getSituation();
                        // Only the field is set; this branch calls no notify method on the
                        // adapter.
                        view.getCardAdapter().pendingTitle = situation;
                        view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        view.showPoints(meta.getPoints());
                        view = holder.activity;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }

                        view.showMoreTitle(meta.getPoints().getMoreTitle());
                    }
                } else {
                    // Every failure is passed to handleError before the retry decision.
                    holder.handleError(model.getCode(), model.getMessage());
                    Object errorData = model.getData();
                    // A retry happens when the data is null or a MarkerMeta. A failed response
                    // with null data, or a successful one with null data, retries; a failed
                    // response carrying a MarkerDetail does not.
                    boolean isMeta;
                    if (errorData != null) {
                        isMeta = errorData instanceof MarkerMeta;
                    } else {
                        isMeta = true;
                    }

                    if (isMeta) {
                        holder.retryHandler.retry();
                    }
                }

                return Unit.INSTANCE;
            }
            case 3: {
                ChoiceViewModel viewModel = (ChoiceViewModel) target;
                Long count = (Long) it;
                // The cast keeps the low 32 bits of the count, so 4294967301 becomes 5. A null
                // count throws NullPointerException when unboxed.
                SingleEventSender.send(viewModel.reloadEvents, new UiEvent.Reload<>((int) count.longValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                SologramFeedFragment fragment = (SologramFeedFragment) target;
                SologramEntity.DetailFeed sologram = (SologramEntity.DetailFeed) it;
                sologram.getClass();
                ActivityResultLauncher launcher = fragment.launcher;
                Context context = fragment.requireContext();
                context.getClass();
                int feedIdx = sologram.getFeedIdx();
                Integer authorUserIdx = sologram.getAuthorUserIdx();
                int userIdx;
                if (authorUserIdx != null) {
                    // The author's index when present; a null author is passed on as -1.
                    userIdx = authorUserIdx;
                } else {
                    userIdx = -1;
                }

                // The intent carries the feed index, the "sologram" label, the user index, false
                // and two empty strings. Launching through the fragment's launcher returns the
                // result to that launcher's registered callback.
                Intent intent = SologramFeedActivity.IntentFactory.createIntent(
                        context,
                        feedIdx,
                        "sologram",
                        userIdx,
                        false,
                        "",
                        ""
                );
                launcher.launch(intent);
                return Unit.INSTANCE;
            }
            default: {
                MatchedVoiceViewModel viewModel = (MatchedVoiceViewModel) target;
                MutableLiveData<MatchedVoiceEvents.ListenEvent> listenEvents = viewModel.listenEvents;
                MatchedUserVoice model = (MatchedUserVoice) it;
                // Codes 200 through 299 succeed. For example, 204 proceeds while 300 shows the
                // common error.
                if (model.getCode() >= 200 && model.getCode() < 300) {
                    Stack history = viewModel.voiceHistory;
                    MutableLiveData<Integer> likeCountLive = viewModel.likeCountLive;
                    MutableLiveData<Boolean> openedSource = viewModel.openedSource;
                    MutableLiveData<MatchedUserVoice> currentVoice = viewModel.currentVoice;
                    // The current voice is captured before it is overwritten. The steps below
                    // write the live UI state back into it.
                    Object prev = currentVoice.getValue();
                    MatchedUserVoice prevVoice = (MatchedUserVoice) prev;
                    // The previous voice takes the opened flag currently shown (null becomes
                    // false). The block below gives it the live like count (null becomes 0), so
                    // the entry pushed onto the history matches what the user saw.
                    if (prevVoice != null) {
                        MetaDataMatched prevMeta = prevVoice.getMetaDataMatched();
                        if (prevMeta != null) {
                            MetaDataUserInfo info = prevMeta.getVoiceUserInfo();
                            if (info != null) {
                                Boolean opened = (Boolean) openedSource.getValue();
                                info.setOpened(opened != null ? opened.booleanValue() : false);
                            }
                        }
                    }

                    if (prevVoice != null) {
                        MetaDataMatched prevMeta = prevVoice.getMetaDataMatched();
                        if (prevMeta != null) {
                            Integer likeCount = likeCountLive.getValue();
                            prevMeta.setLikeCount(likeCount != null ? likeCount.intValue() : 0);
                        }
                    }

                    // Pushed even when null, which is the case when no voice was current before.
                    history.push(prev);
                    currentVoice.setValue(model);
                    MetaDataMatched meta = model.getMetaDataMatched();
                    // Null when the new voice has no metadata.
                    likeCountLive.setValue(meta != null ? Integer.valueOf(meta.getLikeCount()) : null);
                    // Playback for the new voice starts from index 0 in the playing state.
                    viewModel.currentIndex = 0;
                    viewModel.playingState.setValue(Boolean.TRUE);
                    viewModel.promotionUrl = model.getPromotionUrl();
                    MetaDataMatched openedMeta = model.getMetaDataMatched();
                    MetaDataUserInfo userInfo;
                    Boolean opened;
                    // The opened flag comes from the new voice's user info; if the metadata or
                    // user info is missing, it is false.
                    if (openedMeta != null && (userInfo = openedMeta.getVoiceUserInfo()) != null) {
                        opened = userInfo.isOpened();
                    } else {
                        opened = Boolean.FALSE;
                    }

                    openedSource.setValue(opened);
                    MetaDataMatched fileMeta = model.getMetaDataMatched();
                    String filename = fileMeta != null ? fileMeta.getFilename() : nickname;
                    // filename is null when the voice has no metadata; MatchedVoiceAction receives
                    // the view model and the new model.
                    viewModel.loadAudio(filename, new MatchedVoiceAction(viewModel, model));
                    // Set after all the state updates, so observers of the animation event find
                    // the new voice already in currentVoice.
                    listenEvents.setValue(MatchedVoiceEvents.ListenEvent.SHOW_ANIMATION);
                } else {
                    // A non-2xx code leaves the current voice, history, like count and playing
                    // state untouched.
                    listenEvents.setValue(MatchedVoiceEvents.ListenEvent.SHOW_COMMON_ERROR);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
