/*
 * Groups four one-argument lambdas, chosen by type. One sets cursor handle semantics, one forwards
 * a choice selection result, one loads more ideal-type cards through the presenter, and one swaps
 * substituted text into a text node. Each branch casts target and the argument to the classes it
 * needs, so the object passed at construction must match the type.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerMoreCard;
import com.norlanor.presenter.choice.view.select.ChoiceSelectView;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchedFunctionOne implements Function1 {
    public final int type;
    public final Object target;

    public SwitchedFunctionOne(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                CursorPositionSource positionSource = (CursorPositionSource) obj2;
                ((SemanticsReceiver) obj).set(SelectionKeys.HANDLE_INFO, new HandleInfo(HandleKind.Cursor, positionSource.getPosition(), HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            }
            case 1:
                return ChoiceSelectView.onSelectResult((ChoiceSelectView) obj2, (ChoiceSelectResult) obj);
            case 2: {
                MyIdealTypeActivity activity = (MyIdealTypeActivity) obj2;
                IdealTypePresenter presenter = activity.presenter;
                if (presenter == null) {
                    NullChecks.throwUninitialized("presenter");
                    // The throw null matters only if throwUninitialized returns. Below it,
                    // presenter is known to be non-null.
                    throw null;
                }
                CompositeDisposable disposables = presenter.disposables;
                // Query id and type are read from the presenter when the lambda runs, not when it
                // was built.
                Single<BaseModelV2<MarkerMoreCard>> single = presenter.repository.getMoreCards(presenter.queryId, presenter.queryType);
                PresenterSubscribeHandler subscribeHandler = new PresenterSubscribeHandler(presenter, 0);
                // doOnSubscribe runs the subscribe handler as soon as the subscription starts,
                // before any response arrives. Results then switch to the main thread.
                Single single1 = single.doOnSubscribe(new SubscribeConsumer(0, subscribeHandler)).observeOn(AndroidSchedulers.mainThread());
                PresenterResponseMapper responseMapper = new PresenterResponseMapper(presenter, 0);
                // The flatMapped result is moved to the main thread again because the inner Single
                // may emit elsewhere. doAfterTerminate runs the terminate action after success or
                // error has been delivered.
                Single single2 = single1.flatMap(new ResponseFunction(responseMapper)).observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new PresenterTerminateAction(presenter));
                PresenterSuccessHandler successHandler = new PresenterSuccessHandler(presenter, 0);
                // Adding the subscription to the presenter's disposables lets it be disposed
                // together with the presenter's other work. Errors go to the error handler's
                // invoke.
                disposables.add(single2.subscribe(new ResultConsumer(0, successHandler), (new PresenterErrorHandler(presenter, 0))::invoke));
                return Unit.INSTANCE;
            }
            default: {
                TextStringNode node = (TextStringNode) obj2;
                String text = ((AnnotatedText) obj).text;
                TextStringNode.TextSubstitution substitution = node.textSubstitution;
                // An existing substitution is updated in place only when the text differs, so
                // passing the same text again does no layout work.
                if (substitution != null) {
                    if (!NullChecks.areEqual(text, substitution.substitution)) {
                        substitution.substitution = text;
                        ParagraphCache layoutCache = substitution.layoutCache;
                        if (layoutCache != null) {
                            // The cached paragraph layout is rebuilt with the node's current
                            // style, font resolver, overflow, wrapping and line limits.
                            layoutCache.update(text, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines);
                        }
                    }
                } else {
                    // On the first substitution, the node's original text is kept beside the new
                    // text. A layout cache is built for the new text and given the owner's
                    // density.
                    TextStringNode.TextSubstitution newSubstitution = new TextStringNode.TextSubstitution(node.text, text);
                    ParagraphCache layoutCache = new ParagraphCache(text, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines);
                    layoutCache.setDensity(node.requireOwner().density);
                    newSubstitution.layoutCache = layoutCache;
                    node.textSubstitution = newSubstitution;
                }
                // Semantics, measurement and drawing are invalidated on every call, even when the
                // text was unchanged, and the branch always returns TRUE.
                NodeLookup.requireLayoutNode(node).invalidateSemantics();
                NodeLookup.requireLayoutNode(node).invalidateMeasurements();
                DrawInvalidation.invalidateDraw(node);
                return Boolean.TRUE;
            }
        }
    }
}
