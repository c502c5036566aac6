/*
 * Reads the eight MBTI tiles of a selector sheet as four left/right pairs, joins a label from each
 * pair into one string and passes it to a ResultCallback. The sheet's binding must exist before
 * invoke is called, otherwise an UninitializedPropertyAccessException is thrown.
 */
package unnamed;

import com.norlanor.presenter.signup.profile.view.MBTITypeTile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MbtiSelectionSubmitter implements Function0 {
    public final MbtiSelectorSheet sheet;
    public final ResultCallback callback;

    public MbtiSelectionSubmitter(MbtiSelectorSheet sheet, ResultCallback callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SheetBinding sheetBinding = this.sheet.binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // The throw is never reached, because the call above always throws; it only marks the
            // end of the branch for the compiler.
            throw null;
        }
        SheetBinding sheetBinding2 = sheetBinding;
        MBTITypeTile firstLeft = sheetBinding2.firstLeftTile;
        MBTITypeTile firstRight = sheetBinding2.firstRightTile;
        MBTITypeTile secondLeft = sheetBinding2.secondLeftTile;
        MBTITypeTile secondRight = sheetBinding2.secondRightTile;
        MBTITypeTile thirdLeft = sheetBinding2.thirdLeftTile;
        MBTITypeTile thirdRight = sheetBinding2.thirdRightTile;
        MBTITypeTile fourthLeft = sheetBinding2.fourthLeftTile;
        MBTITypeTile fourthRight = sheetBinding2.fourthRightTile;
        // Pairs are joined first to fourth with an empty separator, so if the pairs yield E, N, T
        // and J the result is "ENTJ"; TileLabelFormatter(0) turns each pair into its part of the
        // string.
        String result = CollectionUtils.joinToString(ArrayUtils.asList(new Pair[]{new Pair<>(firstLeft, firstRight), new Pair<>(secondLeft, secondRight), new Pair<>(thirdLeft, thirdRight), new Pair<>(fourthLeft, fourthRight)}), "", null, null, new TileLabelFormatter(0), 30);
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }
}
