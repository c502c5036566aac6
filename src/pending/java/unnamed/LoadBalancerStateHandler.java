/*
 * Handles connection state reports for one subchannel of a PickFirstBalancer and updates the
 * balancer's shared state. That state is its subchannels map, keyed by each subchannel's first
 * address, plus addressIndex, currentState, failureCount and resetPending. A report counts only if
 * it comes from the child still registered for that address, and it is recorded on that child
 * before the balancer reacts. Outside failure, IDLE resets the index and installs an idle picker,
 * CONNECTING installs a no-result picker and READY keeps only this child. TRANSIENT_FAILURE may
 * reconnect, publish an error picker or refresh name resolution.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 서브채널의 연결 상태(CONNECTING, READY 등) 변경을 처리하는 리스너
 */
public final class LoadBalancerStateHandler implements io.grpc.LoadBalancer.SubchannelStateListener {

  public final PickFirstBalancer balancer;
  public final io.grpc.LoadBalancer.Subchannel subchannel;

  public LoadBalancerStateHandler(final PickFirstBalancer balancer, final io.grpc.LoadBalancer.Subchannel subchannel) {
    this.balancer = balancer;
    this.subchannel = subchannel;
  }

  @Override
  public final void onSubchannelState(final SubchannelStateInfo subchannelStateInfo) {
    PickFirstBalancer balancer = this.balancer;
    io.grpc.LoadBalancer.Helper helper = balancer.helper;
    // Subchannel의 현재 연결 상태(READY, IDLE 등)
    ConnectivityState newState = subchannelStateInfo.state;
    HashMap subchannels = balancer.subchannels;
    io.grpc.LoadBalancer.Subchannel subchannel = this.subchannel;

    // Looks up the child by the first address of the subchannel's first address group, the same
    // key READY uses when it re-registers the child.
    final PickFirstBalancer.ChildState currentChild =
        (PickFirstBalancer.ChildState) subchannels.get((SocketAddress) subchannel.getAddresses().getAddresses().get(0));
    // Reports from a subchannel that was replaced in the map or removed are stale and dropped, as
    // are SHUTDOWN reports, so they never change pickers.
    if (currentChild == null || currentChild.subchannel != subchannel || newState == ConnectivityState.SHUTDOWN) {
      return;
    }

    // For IDLE, helper.refreshNameResolution() runs before the child state is recorded.
    if (newState == ConnectivityState.IDLE) {
      helper.refreshNameResolution();
    }
    PickFirstBalancer.ChildState.setState(currentChild, newState);

    // While either balancer state is TRANSIENT_FAILURE, a CONNECTING report leaves the current
    // picker in place and an IDLE report starts a reconnect instead of the IDLE case below; other
    // states fall through to the switch.
    if (balancer.currentState == ConnectivityState.TRANSIENT_FAILURE
        || balancer.overallState == ConnectivityState.TRANSIENT_FAILURE) {
      if (newState == ConnectivityState.CONNECTING) {
        return;
      }
      if (newState == ConnectivityState.IDLE) {
        balancer.reconnect();
        return;
      }
    }

    switch (newState) {
      case IDLE: {
        // Going idle restarts the address walk at group 0, position 0.
        PickFirstBalancer.AddressIndex addressIndex = balancer.addressIndex;
        addressIndex.groupIndex = 0;
        addressIndex.addressPos = 0;

        balancer.currentState = ConnectivityState.IDLE;
        PickFirstBalancer.IdlePicker idlePicker = balancer.new IdlePicker(balancer);
        balancer.updateBalancerState(ConnectivityState.IDLE, idlePicker);
        break;
      }
      case CONNECTING: {
        balancer.currentState = ConnectivityState.CONNECTING;
        // A pick result with no result makes picks wait rather than fail while the connection is
        // in progress.
        PickFirstBalancer.FixedPicker picker = new PickFirstBalancer.FixedPicker(io.grpc.LoadBalancer.PickResult.withNoResult());
        balancer.updateBalancerState(ConnectivityState.CONNECTING, picker);
        return;
      }
      case READY: {
        balancer.closeSubchannels();
        // 현재 들고있는 subchannel을 제외하고는 전부 종료한다
        for (final PickFirstBalancer.ChildState childState
            : (Collection<PickFirstBalancer.ChildState>) subchannels.values()) {
          // Every subchannel except the ready one gets shutdown(). Only the ready child stays in the map.
          if (!childState.subchannel.equals(subchannel)) {
            childState.subchannel.shutdown();
          }
        }
        // Clearing and then re-adding leaves the map with exactly one entry: the ready child under
        // its first address.
        subchannels.clear();
        // 접속한 child state는 READY 상태로 세팅하고
        PickFirstBalancer.ChildState.setState(currentChild, ConnectivityState.READY);
        subchannels.put((SocketAddress) subchannel.getAddresses().getAddresses().get(0), currentChild);

        // 현재 접속한 인덱스 정보를 갱신해둔다
        balancer.addressIndex.setCurrent(subchannel.getAddresses().getAddresses().get(0));

        // 상태는 ready 상태로 갱신하고, picker를 갱신한다
        balancer.currentState = ConnectivityState.READY;
        balancer.updatePicker(currentChild);
        return;
      }
      case TRANSIENT_FAILURE: {
        // When the index points at this subchannel and isAtEnd holds, all subchannels are closed
        // and a reconnect starts; the checks below still run afterwards.
        if (balancer.addressIndex.isValid()
            && ((PickFirstBalancer.ChildState) subchannels.get(balancer.addressIndex.currentAddress())).subchannel == subchannel
            && balancer.addressIndex.isAtEnd()) {
          balancer.closeSubchannels();
          balancer.reconnect();
        }

        // The failure rollup below runs only when addressIndex exists and isValid reports false.
        if (balancer.addressIndex == null || balancer.addressIndex.isValid()) {
          return;
        }

        List<io.grpc.EquivalentAddressGroup> addresses = balancer.addressIndex.addresses;
        // A null address list counts as 0 groups. With 3 groups and only 2 children the report is
        // ignored; with 3 children their attempts are checked.
        if (subchannels.size() >= (addresses != null ? addresses.size() : 0)) {
          // 모든 child의 연결 시도가 끝났을 때만 실패로 처리한다
          boolean allAttemptsCompleted = true;
          for (final PickFirstBalancer.ChildState child
              : (Collection<PickFirstBalancer.ChildState>) subchannels.values()) {
            // A single child whose attemptCompleted is still false keeps the balancer out of
            // TRANSIENT_FAILURE for this report.
            if (!child.attemptCompleted) {
              allAttemptsCompleted = false;
              break;
            }
          }

          if (allAttemptsCompleted) {
            // The error picker carries this report's status, so failed picks see the error of the
            // subchannel that failed last.
            balancer.currentState = ConnectivityState.TRANSIENT_FAILURE;
            PickFirstBalancer.FixedPicker picker =
                new PickFirstBalancer.FixedPicker(io.grpc.LoadBalancer.PickResult.withError(subchannelStateInfo.status));
            balancer.updateBalancerState(ConnectivityState.TRANSIENT_FAILURE, picker);

            // For example, with 3 addresses the third failure report clears the count and calls
            // helper.refreshNameResolution(). A pending reset does the same earlier.
            int failureCount = ++balancer.failureCount;
            List<io.grpc.EquivalentAddressGroup> currentAddresses = balancer.addressIndex.addresses;
            // resetPending is cleared together with the count, so the refresh it asks for happens
            // once.
            if (failureCount >= (currentAddresses != null ? currentAddresses.size() : 0) || balancer.resetPending) {
              balancer.resetPending = false;
              balancer.failureCount = 0;
              helper.refreshNameResolution();
              return;
            }
          }
        }
        break;
      }
      default:
        // SHUTDOWN already returned above, so this is reached only for states outside the four
        // handled cases.
        ThrowHelper.fail(newState, "Unsupported state:");
        return;
    }
  }
}
