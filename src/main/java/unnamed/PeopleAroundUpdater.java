/*
 * Applies one live-list response to the people-around screen's view model. If the response carries
 * an error code, the whole model goes to a coroutine launched in the view model's scope, and
 * nothing else happens. Otherwise every field of the new PeopleAroundUiState is read from the
 * response's data, with empty or default values used for anything null. The new state is written
 * to uiState through a compare-and-set retry loop. Only after that write does it ask the view
 * model to auto check in, and only when the response requests it.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;

public final class PeopleAroundUpdater implements Function1 {
   /**
    * Only the argument to autoCheckIn; whether that call happens at all is decided by the
    * response's own doAutoCheckin flag.
    */
   public final boolean doAutoCheckin;
   /**
    * Copied unchanged into the last field of every new state.
    */
   public final boolean enableTab;
   public final PeopleAroundViewModel viewModel;

   public PeopleAroundUpdater(PeopleAroundViewModel viewModel, boolean doAutoCheckin, boolean enableTab) {
      super();
      this.viewModel = viewModel;
      this.doAutoCheckin = doAutoCheckin;
      this.enableTab = enableTab;
   }

   @Override
   public final Object invoke(Object value) {
      BaseModelV2 model = (BaseModelV2) value;
      String errorCode = model.getErrorCode();
      PeopleAroundViewModel viewModel = this.viewModel;
      // An error code skips both the state update and the auto check-in; the coroutine receives
      // the code and the whole model.
      if (errorCode != null) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeopleAroundViewModel.RefreshLiveListEmitter(viewModel, errorCode, model));
         return Unit.INSTANCE;
      }

      MutableStateFlow uiState = viewModel.uiState;
      Object current;
      int tabBadge;
      boolean messageNoti;
      List sortedPages;
      PeopleAroundEntity.Points points;
      PeopleAroundEntity.RemainFreeCheckIn remainFreeCheckin;
      List statusList;
      PeopleAroundEntity.PermissionAlertData permissionAlertData;
      // No field depends on current, so a failed compareAndSet (another writer changed uiState
      // after getValue) just rebuilds the same values and tries again.
      do {
         current = uiState.getValue();
         PeopleAroundEntity.PeopleAroundLiveList liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         tabBadge = 0;
         messageNoti = liveList != null ? liveList.getMessageNoti() : false;

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         EmptyList emptyList = EmptyList.INSTANCE;
         List pages;
         // Null data or null pages both become the empty list, so the comparator always sorts a
         // real list.
         if (liveList == null || (pages = liveList.getPages()) == null) {
            pages = emptyList;
         }

         sortedPages = CollectionsKt.sortedWith(pages, new PeopleAroundViewModel.SearchResultComparator());

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         // Missing points or free check-in info get freshly built defaults; permissionAlertData
         // below is the one field left nullable.
         if (liveList == null || (points = liveList.getPoints()) == null) {
            points = new PeopleAroundEntity.Points();
         }

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         if (liveList == null || (remainFreeCheckin = liveList.getRemainFreeCheckin()) == null) {
            remainFreeCheckin = new PeopleAroundEntity.RemainFreeCheckIn();
         }

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         if (liveList == null || (statusList = liveList.getStatusList()) == null) {
            statusList = emptyList;
         }

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         permissionAlertData = liveList != null ? liveList.getPermissionAlertData() : null;

         liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
         // tabBadge stays 0, and messageNoti stays false, when data is null.
         if (liveList != null) {
            tabBadge = liveList.getTabBadge();
         }
      } while (!uiState.compareAndSet(current, new PeopleAroundUiState(messageNoti, sortedPages, points, remainFreeCheckin, statusList,
            permissionAlertData, tabBadge, this.enableTab)));

      PeopleAroundEntity.PeopleAroundLiveList liveList = (PeopleAroundEntity.PeopleAroundLiveList) model.getData();
      if (liveList != null && liveList.getDoAutoCheckin()) {
         viewModel.autoCheckIn(this.doAutoCheckin);
      }

      return Unit.INSTANCE;
   }
}
