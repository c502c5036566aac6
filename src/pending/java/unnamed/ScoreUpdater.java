/*
 * Maps a transition to a LayoutConfig while keeping a running score per page key in a shared
 * ScoreTable. Targets missing from the enabled list get an empty config and leave the scores
 * alone. For an enabled target, the score is read from the target's key, moved by one when the
 * page changes, stored under the initial page's key and used as the config's weight.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ScoreUpdater implements Function1 {
    public final ScoreTable scores;
    public final SelectionHolder selection;
    public final Function1 contentMapper;
    public final Function1 keyMapper;
    public final Function1 sizeMapper;
    public final ViewModelState enabledFlag;
    public final ComposeSetter flagState;

    public ScoreUpdater(ScoreTable scores2, SelectionHolder selection2, Function1 contentMapper2, Function1 keyMapper2, Function1 sizeMapper2, ViewModelState enabledFlag2, ComposeSetter flagState2) {
        this.scores = scores2;
        this.selection = selection2;
        this.contentMapper = contentMapper2;
        this.keyMapper = keyMapper2;
        this.sizeMapper = sizeMapper2;
        this.enabledFlag = enabledFlag2;
        this.flagState = flagState2;
    }

    @Override
    public final Object invoke(Object p0) {
        StateMachine state = (StateMachine) p0;
        List enabledValues = (List) this.enabledFlag.getValue();
        // The enabled list is read afresh on each call; a null value throws NullPointerException.
        boolean isEnabled = enabledValues.contains(state.getTargetState());
        if (!isEnabled) {
            ValueHolderBase emptyContent = ValueHolderBase.EMPTY;
            ValueHolder emptyKey = ValueHolder.EMPTY;
            LayoutConfig config = LayoutConfigs.create(emptyContent, emptyKey);
            LayoutConfig result = config;
            return result;
        }
        PageItem sourceItem = (PageItem) state.getTargetState();
        String sourceValue = sourceItem.key;
        ScoreTable table = this.scores;
        int existingIndex = table.indexOf(sourceValue);
        float existingScore;
        // A target key not yet in the table is first stored with 0.
        if (existingIndex >= 0) {
            existingScore = table.values[existingIndex];
        } else {
            table.put(sourceValue, 0.0f);
            existingScore = 0.0f;
        }
        PageItem targetItem = (PageItem) state.getInitialState();
        PageItem viewModelState = (PageItem) state.getTargetState();
        // When the keys are equal, the score is unchanged. When they differ, it rises by 1 if
        // neither the selection nor the flag is set, and falls by 1 otherwise.
        if (!Log2.areEqual(targetItem.key, viewModelState.key)) {
            boolean isSelected = (Boolean) ((ObservableValue) this.selection.selectedState).getValue();
            if (!isSelected && !(Boolean) this.flagState.getValue()) {
                existingScore += 1.0f;
            } else {
                existingScore -= 1.0f;
            }
        }
        PageItem source = (PageItem) state.getInitialState();
        String id = source.key;
        ScoreTable table2 = this.scores;
        // The score is written under the initial page's key, not the target's: with target "b"
        // unseen, initial "a", nothing selected and the flag off, 1 is stored under "a" while "b"
        // keeps 0.
        table2.put(id, existingScore);
        // The mappers run in the order content, key, size, each on the same transition.
        Object payload = (ValueHolderBase) this.contentMapper.invoke(state);
        Object key = (ValueHolder) this.keyMapper.invoke(state);
        Object weight = Float.valueOf(existingScore);
        PagedSource cellSpans = (PagedSource) this.sizeMapper.invoke(state);
        LayoutConfig result = new LayoutConfig((ValueHolderBase) payload, (ValueHolder) key, ((Float) weight).floatValue(), (PagedSource) cellSpans);
        return result;
    }
}
