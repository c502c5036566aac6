package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.List;

public final class FlowHelpers {
  public static Provider toFlow(ProviderComponent provider, int providerId) {
    return DoubleCheck.provider(new ProviderComponent.ProviderFactory(provider, providerId));
  }

  /**
   * fromEnd counts from the end, so getFromEnd(1, [a,b,c]) returns c. fromEnd must be between
   * 1 and size.
   */
  public final static <T> T getFromEnd(int fromEnd, List<? extends T> list) {

    return list.get(list.size() - fromEnd);
  }
}
