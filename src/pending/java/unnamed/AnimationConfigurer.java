/*
 * Kotlin function with a case number fixed at construction. Case 0 fills a keyframe builder so
 * that over 6000 ms a value steps through 90, 180, 270 and 360, with holds in between. Every other
 * case delegates to TnkResultTask.b.
 */
package unnamed;

import com.tnkfactory.ad.rwd.data.TnkResultTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationConfigurer implements Function1 {
    public final int caseId;

    public AnimationConfigurer(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                AnimationKeyframes.EntryFactory config = (AnimationKeyframes.EntryFactory) obj;
                // Each pair of entries moves over 300 ms and then holds for 1200 ms. For example,
                // 90 is reached at 300 and held until 1500, then 180 is reached at 1800 and held
                // until 3000.
                config.duration = 6000;
                Float quarter = 90.0f;
                // createEntry returns the entry, so its color can be set inline; only this first
                // keyframe gets one.
                config.createEntry(quarter, 300).color = AppColors.successColor;
                config.createEntry(quarter, 1500);
                Float half = 180.0f;
                config.createEntry(half, 1800);
                config.createEntry(half, 3000);
                Float threeQuarters = 270.0f;
                config.createEntry(threeQuarters, 3300);
                config.createEntry(threeQuarters, 4500);
                Float full = 360.0f;
                config.createEntry(full, 4800);
                config.createEntry(full, 6000);
                return Unit.INSTANCE;
            }
            default:
                return TnkResultTask.b(obj);
        }
    }
}
