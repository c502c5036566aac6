/*
 * Returns a new adapter built with a null argument when caseIndex is 0, and Unit for any other
 * index; each call creates a fresh adapter.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaseFactory implements Function0 {

    public final int caseIndex;

    public CaseFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return new InterestedCards.InterestedCardAdapter(null);
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
