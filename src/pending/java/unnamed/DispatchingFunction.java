/*
 * One Function1 class serves several callbacks: the int passed to the constructor picks the branch
 * in invoke, the payload is the object that branch acts on, and invoke's argument is the incoming
 * value. Kind 0 applies a FlowBuilder to stored image options, kind 1 records a chosen locale, and
 * kind 2 starts an upload on the Sologram main screen. Every other kind, including negative ones,
 * fetches a choice result and returns it as an Observable.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;

import io.reactivex.Single;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    public final int kind;
    public final Object payload;

    public DispatchingFunction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                ImageOptions2 imageOptions = (ImageOptions2) obj2;
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                // getClass() serves only as a null check: a null argument throws
                // NullPointerException here before it is used, and the later branches repeat this
                // pattern.
                flowBuilder.getClass();
                return flowBuilder.apply(imageOptions);
            case 1:
                LocaleSelectAdapter this$0 = (LocaleSelectAdapter) obj2;
                Locale it = (Locale) obj;
                it.getClass();
                // The locale is stored first, then the listener is called, and the list is redrawn
                // last, so both the listener and the rebind see the new selection.
                this$0.selectedLocale = it;
                this$0.listener.invoke(it);
                this$0.notifyDataSetChanged();
                break;
            case 2:
                SologramMainActivity activity = (SologramMainActivity) obj2;
                String name = (String) obj;
                int defaultCode = SologramMainActivity.DEFAULT_CODE;
                name.getClass();
                activity.handleUploadRequest(name, true);
                break;
            default:
                ChoiceViewModel choiceViewModel = (ChoiceViewModel) obj2;
                kotlin.Pair rpsIndicator = (kotlin.Pair) obj;
                rpsIndicator.getClass();
                ChoiceService choiceService = choiceViewModel.choiceRepository;
                String first = (String) rpsIndicator.getFirst();
                // The pair's String is fetchResult's second argument and its Number, truncated to
                // int, is the first; for example ("rock", 2) calls fetchResult(2, "rock").
                Single single = choiceService.fetchResult(((Number) rpsIndicator.getSecond()).intValue(), first);
                PairResultMapper pairResultMapper = new PairResultMapper(rpsIndicator, 1);
                // PairResultMapper receives the original pair, so each mapped result can be
                // combined with the request that produced it.
                return single.map(new RxMapFunction(pairResultMapper)).toObservable();
        }
        // Kinds 1 and 2 return Unit.INSTANCE; kind 0 and the default return their own results.
        return Unit.INSTANCE;
    }
}
