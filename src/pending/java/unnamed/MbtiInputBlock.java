/*
 * Composable content that shows InputMbtiScreen for the mbti field of the current edit-basic-info
 * state. It wires the screen's change callback to viewModel.updateMbti and its submit callback to
 * viewModel.submit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class MbtiInputBlock implements ComposableContent {
   public final EditBasicInfoViewModel viewModel;
   public final ObservableState uiState;

   public MbtiInputBlock(EditBasicInfoViewModel viewModel, ObservableState uiState) {
      this.viewModel = viewModel;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke(Object scope, Object state, Object composerObject, Object changedFlags) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ProfileInputField<String> mbti = ((EditBasicInfoUiState)this.uiState.getValue()).mbti;
      EditBasicInfoViewModel viewModel = this.viewModel;
      // Each bound reference is cached in the composer's remembered slots and is rebuilt only when
      // the view model instance has changed or the slot is still empty, so recompositions pass the
      // same function objects.
      boolean updateChanged = composer.changedInstance(viewModel);
      Object update = composer.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (updateChanged || update == empty) {
         BoundReference1 reference = new BoundReference1(1, viewModel, EditBasicInfoViewModel.class, "updateMbti", "updateMbti(Ljava/lang/String;)V", 0);
         composer.updateRememberedValue(reference);
         update = reference;
      }

      Function1 onMbtiChange = (Function1)((KFunction)update);
      // The two rememberedValue reads follow a fixed order because the composer hands out slots by
      // position; reordering or skipping one would give each check the other's cached reference.
      boolean submitChanged = composer.changedInstance(viewModel);
      Object submit = composer.rememberedValue();
      if (submitChanged || submit == empty) {
         BoundReference0 reference = new BoundReference0(0, viewModel, EditBasicInfoViewModel.class, "submit", "submit()V", 0);
         composer.updateRememberedValue(reference);
         submit = reference;
      }

      InputMbtiScreenKt.InputMbtiScreen(0, 20, (Function0)((KFunction)submit), onMbtiChange, null, mbti, composer, false);
      return Unit.INSTANCE;
   }
}
