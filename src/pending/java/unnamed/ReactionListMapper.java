/*
 * An RxJava mapping function that hands each item to a ReactionListMapper2 and casts the result to
 * SologramEntity.ReactionList.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

import io.reactivex.functions.Function;

public final class ReactionListMapper implements Function {
    public final ReactionListMapper2 mapper;

    public ReactionListMapper(ReactionListMapper2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        // A null item fails here with NullPointerException before the delegate is called, and a
        // result of any other type fails at the cast.
        input.getClass();
        return (SologramEntity.ReactionList) this.mapper.invoke(input);
    }
}
