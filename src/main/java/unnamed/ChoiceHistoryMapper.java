/*
 * RxJava function that ignores its input and returns the stored choice history wrapped in an
 * Optional, which is empty when the history is null.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.Choice;

import io.reactivex.functions.Function;

import java.util.Optional;

public final class ChoiceHistoryMapper implements Function {
    public final Choice.ChoiceHistory history;

    public ChoiceHistoryMapper(Choice.ChoiceHistory choiceHistory) {
        this.history = choiceHistory;
    }

    @Override
    public final Object apply(Object t) {
        return Optional.ofNullable(this.history);
    }
}
