package unnamed;

import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView;
import kotlin.jvm.functions.Function3;

public final class ChoiceRecommendRelay implements Function3 {
    public final ChoiceRecommendView view;

    public ChoiceRecommendRelay(ChoiceRecommendView choiceRecommendView) {
        this.view = choiceRecommendView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer num;
        String type = (String) obj2;
        Integer num2 = (Integer) obj3;
        num = (Integer) obj;
        // Both Integers are unboxed, so a null first or third argument throws. The type string is
        // passed through as is.
        ChoiceRecommendView.requestRecommend(this.view, num.intValue(), type, num2.intValue());
        return kotlin.Unit.INSTANCE;
    }
}
