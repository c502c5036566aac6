/*
 * Function that merges a response page into a card view model's lists. On a 2xx response with
 * data, the new cards are inserted into the current card list in place, and the list is then
 * published: to the whole-card state when the feature flag is on, otherwise to the toYou state.
 * Any other response code sets an error and launches the ToYouFirstEmitter coroutine.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardMore;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMeToYou;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 2 merges a page of "toYou" cards.
 */
public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 2:
                AllCardViewModel viewModel = (AllCardViewModel) this.target;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                int code = baseModelV2.getCode();
                // Codes 200 to 299 count as success; a successful response without data changes
                // nothing.
                if (200 <= code && code < 300) {
                    if (baseModelV2.getData() == null) {
                        unit = Unit.INSTANCE;
                    } else {
                        Object data = baseModelV2.getData();
                        data.getClass();
                        AllCardMore allCardMore = (AllCardMore) data;
                        LiveDataSource liveDataSource = viewModel.toYouCards;
                        FeatureFlagState featureFlagState = viewModel.featureFlag;
                        // The current list comes from the toYou cards first and then from the full
                        // card state's items; whichever list is found is modified in place, not
                        // copied.
                        ArrayList list = (ArrayList) liveDataSource.getValue();
                        merge:
                        {
                            if (list == null) {
                                AllCardState state = (AllCardState) viewModel.cardListLive.getValue();
                                if (state == null) {
                                    list = null;
                                } else {
                                    list = state.items;
                                }
                                if (list == null) {
                                    // nothing loaded yet: an empty list is published as is
                                    list = new ArrayList();
                                    break merge;
                                }
                            }
                            ArrayList<AllCardItem.ToYouCard> arrayList = new ArrayList<>();
                            // Only ToYouCard entries are collected. The last of them gives both
                            // the insert position and the category for every new card, and when
                            // there is none, last throws NoSuchElementException.
                            for (Object next : list) {
                                if (next instanceof AllCardItem.ToYouCard) {
                                    arrayList.add((AllCardItem.ToYouCard) next);
                                }
                            }
                            viewModel.hasMoreToYou = allCardMore.isMore();
                            if (featureFlagState.isEnabled()) {
                                // With the flag on, the new cards go right after the last existing
                                // ToYouCard, in response order: if that card sits at index 4, two
                                // new cards land at 5 and 6.
                                int indexOf = list.indexOf(CollectionsKt.last(arrayList));
                                Iterator<AllCardToMeToYou> iterator = allCardMore.getCardList().iterator();
                                int k = 0;
                                while (iterator.hasNext()) {
                                    AllCardToMeToYou allCardToMeToYou = iterator.next();
                                    int nextK = k + 1;
                                    // The counter is checked so that an index which wrapped past
                                    // Integer.MAX_VALUE fails instead of inserting at a negative
                                    // position.
                                    if (k < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    list.add(k + indexOf + 1, new AllCardItem.ToYouCard(((AllCardItem.ToYouCard) CollectionsKt.last(arrayList)).category, allCardToMeToYou));
                                    k = nextK;
                                }
                                ArrayList arrayList2 = new ArrayList();
                                for (Object next3 : list) {
                                    if (next3 instanceof AllCardItem.More) {
                                        arrayList2.add(next3);
                                    }
                                }
                                Object found = null;
                                // Only the first More entry with category "toYou" is removed; More
                                // entries of other categories stay.
                                for (Object next4 : arrayList2) {
                                    String str = ((AllCardItem.More) next4).category;
                                    if (Intrinsics.areEqual(str, "toYou")) {
                                        found = next4;
                                        break;
                                    }
                                }
                                AllCardItem.More more = (AllCardItem.More) found;
                                if (more != null) {
                                    list.remove(more);
                                }
                                if (allCardMore.isMore()) {
                                    AllCardItem.More more2 = new AllCardItem.More();
                                    more2.category = "toYou";
                                    // A fresh More goes right after the inserted cards, and only
                                    // while the response reports more pages. For example, with
                                    // [..., card at 4, More at 5] and two new cards, the old More
                                    // shifts to 7 and is removed, and the new one is added at 7.
                                    list.add(allCardMore.getCardList().size() + indexOf + 1, more2);
                                }
                            } else {
                                // With the flag off, the new cards are appended to the end of the
                                // list, in order.
                                for (AllCardToMeToYou allCardToMeToYou2 : allCardMore.getCardList()) {
                                    list.add(new AllCardItem.ToYouCard(((AllCardItem.ToYouCard) CollectionsKt.last(arrayList)).category, allCardToMeToYou2));
                                }
                            }
                        }
                        // With the flag on, the whole list is published as a new AllCardState
                        // holding the list and false; otherwise only the toYou state receives it.
                        if (featureFlagState.isEnabled()) {
                            viewModel.cardListState.setValue(new AllCardState(list, false));
                        } else {
                            ArrayUtils.setValue(viewModel.toYouCardsState, list);
                        }
                        unit = Unit.INSTANCE;
                    }
                } else {
                    // Error path: errorState is set to "error", and ToYouFirstEmitter starts in
                    // the view model's scope, inheriting that scope's context and scheduled at
                    // once.
                    ArrayUtils.setValue(viewModel.errorState, "error");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllCardViewModel.ToYouFirstEmitter(viewModel, null));
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                // Kinds 0, 1 and above 2 were library lambdas (text selection, layout placement, an
                // ad list's error callback), kept out of the build in ResultHandlerParts.
                return Unit.INSTANCE;
        }
    }
}
