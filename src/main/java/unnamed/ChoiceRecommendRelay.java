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
        Integer gender;
        String location = (String) obj2;
        Integer age = (Integer) obj3;
        gender = (Integer) obj;
        // Both Integers are unboxed, so a null first or third argument throws. The location is
        // passed through as is.
        ChoiceRecommendView.requestRecommend(this.view, gender.intValue(), location, age.intValue());
        return kotlin.Unit.INSTANCE;
    }
}
