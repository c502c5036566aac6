package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice;
import com.norlanor.dorvalia.data.entity.voice.MetaDataMatched;
import com.norlanor.dorvalia.data.entity.voice.MetaDataUserInfo;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.CollectionsKt;

/**
 * One function class serving several callers. caseIndex selects the target and argument types.
 */
public final class ResultDispatcher2 implements Function1 {

    public final int caseIndex;

    public final Object target;

    public ResultDispatcher2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        String nickname = null;
        switch (caseIndex) {
            case 1: {
                ProfileSearchActivity act = (ProfileSearchActivity) target;
                List responseList = (List) it;
                androidx.recyclerview.widget.ListAdapter adapter = act.getSearchResultAdapter();
                Iterable currentItems = adapter.getCurrentList();
                currentItems.getClass();

                // Current items of type 2 and 3 are dropped and all others kept, then the response
                // is merged in.
                ArrayList filtered = new ArrayList();
                for (Object sample : currentItems) {
                    SearchListItem item = (SearchListItem) sample;
                    if (item.getType() != 2 && item.getType() != 3) {
                        filtered.add(sample);
                    }
                }

                responseList.getClass();
                adapter.submitList(CollectionsKt.plus((Collection) filtered, (Iterable) responseList));
                ProfileSearchBinding binding = act.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RecyclerView recyclerView = (RecyclerView) binding.itemList;
                // The check runs 400 ms later, posted on the RecyclerView.
                recyclerView.postDelayed(new ScrollTopCheck(act), 400L);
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
                // A missing author index is passed as -1.
                if (authorUserIdx != null) {
                    userIdx = authorUserIdx;
                } else {
                    userIdx = -1;
                }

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
            case 0:
            case 3:
                // Kind 0 (the ideal-type screen's marker detail) and kind 3 (the choice reload
                // count) were other lambdas merged into this function; nothing creates them, so
                // they wait in ResultDispatcher2Parts.
                return Unit.INSTANCE;
            default: {
                MatchedVoiceViewModel viewModel = (MatchedVoiceViewModel) target;
                MutableLiveData<MatchedVoiceEvents.ListenEvent> listenEvents = viewModel.listenEvents;
                MatchedUserVoice model = (MatchedUserVoice) it;
                // Any 2xx code counts as success.
                if (model.getCode() >= 200 && model.getCode() < 300) {
                    Stack history = viewModel.voiceHistory;
                    MutableLiveData<Integer> likeCountLive = viewModel.likeCountLive;
                    MutableLiveData<Boolean> openedSource = viewModel.openedSource;
                    MutableLiveData<MatchedUserVoice> currentVoice = viewModel.currentVoice;
                    Object prev = currentVoice.getValue();
                    MatchedUserVoice prevVoice = (MatchedUserVoice) prev;
                    // Before switching, the shown voice gets the current opened flag and like
                    // count written back, with null read as false and 0.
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

                    // The previous voice is pushed even when it is null, as on the first load.
                    history.push(prev);
                    currentVoice.setValue(model);
                    MetaDataMatched meta = model.getMetaDataMatched();
                    // The like count becomes null when the new voice has no metadata.
                    likeCountLive.setValue(meta != null ? Integer.valueOf(meta.getLikeCount()) : null);
                    viewModel.currentIndex = 0;
                    viewModel.playingState.setValue(Boolean.TRUE);
                    viewModel.promotionUrl = model.getPromotionUrl();
                    MetaDataMatched openedMeta = model.getMetaDataMatched();
                    MetaDataUserInfo userInfo;
                    Boolean opened;
                    if (openedMeta != null && (userInfo = openedMeta.getVoiceUserInfo()) != null) {
                        opened = userInfo.isOpened();
                    } else {
                        opened = Boolean.FALSE;
                    }

                    openedSource.setValue(opened);
                    MetaDataMatched fileMeta = model.getMetaDataMatched();
                    // The filename is null when the response has no metadata.
                    String filename = fileMeta != null ? fileMeta.getFilename() : nickname;
                    viewModel.loadAudio(filename, new MatchedVoiceAction(viewModel, model));
                    listenEvents.setValue(MatchedVoiceEvents.ListenEvent.SHOW_ANIMATION);
                } else {
                    // On failure the current voice, history and playback state stay as they were.
                    listenEvents.setValue(MatchedVoiceEvents.ListenEvent.SHOW_COMMON_ERROR);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
