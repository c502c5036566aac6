/*
 * Applies one page of choice history from a response to a ChoiceHistoryViewModel. On a successful
 * response with data, it sets the query input to the history's title and maps each user to a
 * history item. Depending on replace, it then either replaces the item list or adds to it. Finally
 * it saves the next page token in query.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class ChoiceHistoryHandler implements Function1 {
    public final ChoiceHistoryViewModel $this_run;
    public final boolean $replace;

    public ChoiceHistoryHandler(ChoiceHistoryViewModel choiceHistoryViewModel, boolean replace) {
        this.$this_run = choiceHistoryViewModel;
        this.$replace = replace;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseModelV2 it = (BaseModelV2) obj;
        // A failed response or missing data leaves the view model untouched; Unit is returned in
        // both cases.
        if (it.isResponseSuccessful() && it.getData() != null) {
            ChoiceHistoryViewModel choiceHistoryViewModel = this.$this_run;
            LiveValue queryInput = choiceHistoryViewModel.queryInput;
            String currentValue = (String) queryInput.getValue();
            Choice.ChoiceHistory choiceHistory = (Choice.ChoiceHistory) it.getData();
            MutableLiveDataKt.setValue(queryInput, choiceHistory != null ? choiceHistory.getTitle() : null);
            Choice.ChoiceHistory choiceHistory2 = (Choice.ChoiceHistory) it.getData();
            List defaultList = EmptyList.INSTANCE;
            Iterable newList;
            // Missing history or a null user list is treated as empty, so replace mode then
            // publishes an empty list and append mode republishes the current items unchanged.
            if (choiceHistory2 == null || (newList = choiceHistory2.getUsers()) == null) {
                newList = defaultList;
            }
            LiveValue mutableItems = choiceHistoryViewModel.mutableItems;
            // With replace set, earlier items are discarded; otherwise they are passed to
            // ListConcat.plus ahead of the newly mapped page.
            if (this.$replace) {
                ArrayList mappedItems = new ArrayList<>(CollectionSizes.sizeOrDefault(newList, 10));
                for (Choice.User user : (Iterable<Choice.User>) newList) {
                    mappedItems.add(choiceHistoryViewModel.toHistoryItem(user));
                }
                MutableLiveDataKt.setValue(mutableItems, mappedItems);
            } else {
                // A null current value is treated as an empty list, so the first appended page is
                // combined with nothing.
                List currentItems = (List) mutableItems.getValue();
                if (currentItems != null) {
                    defaultList = currentItems;
                }
                ArrayList mappedItems = new ArrayList<>(CollectionSizes.sizeOrDefault(newList, 10));
                for (Choice.User user : (Iterable<Choice.User>) newList) {
                    mappedItems.add(choiceHistoryViewModel.toHistoryItem(user));
                }
                MutableLiveDataKt.setValue(mutableItems, ListConcat.plus(defaultList, mappedItems));
            }
            Choice.ChoiceHistory choiceHistory3 = (Choice.ChoiceHistory) it.getData();
            String tokenKey;
            // With no history or no next token, query becomes an empty string rather than null.
            if (choiceHistory3 == null || (tokenKey = choiceHistory3.getNextToken()) == null) {
                tokenKey = "";
            }
            choiceHistoryViewModel.query = tokenKey;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
