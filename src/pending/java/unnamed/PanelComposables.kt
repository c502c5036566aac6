package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Horizontal paged panel laid out by [PanelPageLayout].
 *
 * @param state State of the pages
 * @param modifier Modifier for the container
 * @param contentPadding Padding around the content
 * @param pageSize Size of each page
 * @param beyondViewportPageCount Number of pages to compose outside the visible area
 * @param verticalAlignment Alignment along the cross-axis
 * @param flingBehavior Fling behavior, snapping to pages by default
 * @param userScrollEnabled Whether the user can scroll the pages
 * @param nestedScrollConnection Nested scroll connection for the pages
 * @param snapPosition Where a page snaps to
 * @param overscroll Overscroll handling
 * @param pageContent Content of each page
 */
@Composable
public fun SelectionPanel(
  state: PagerState2,
  modifier: UiModifier = UiModifier,
  contentPadding: ContentPadding = PaddingInsets(0.0f, 0.0f, 0.0f, 0.0f),
  pageSize: IntTransform = IntTransform.Identity,
  beyondViewportPageCount: Int = 0,
  verticalAlignment: Align.Vertical = Align.CenterVertically,
  flingBehavior: SuspendingDragHandler = run {
    val snapDistance = PageSnapDistance()
    val decaySpec = rememberDecaySpec()
    // Spring that settles onto a page; motion stops within 1.0 of the target.
    val snapSpec = springSpec(stiffness = 400.0f, visibilityThreshold = 1.0f)
    val density = LocalScreenDensity.current
    val layoutDirection = LocalLayoutDir.current
    // Rebuilt only when one of these keys changes, so recomposition reuses the same fling
    // behavior.
    remember(state, decaySpec, snapSpec, snapDistance, density, layoutDirection) {
      SnapFling(
        PanelSnapProvider(state, SnapBound(0, state, layoutDirection), snapDistance),
        decaySpec,
        snapSpec
      )
    }
  },
  userScrollEnabled: Boolean = true,
  nestedScrollConnection: NestedFlingConsumer = remember(state) {
    // Keyed on state, so a new pager state gets a new connection.
    PanelNestedScroll(state, PanelOrientation.Horizontal)
  },
  snapPosition: SnapAnchor = SnapAnchor.Start,
  overscroll: OverscrollHandler = rememberOverscrollHandler(),
  pageContent: PageContent
) {
  // Orientation is always horizontal here. Arguments are positional, so their order must match
  // PanelPageLayout's parameters.
  PanelPageLayout(
    modifier,
    state,
    contentPadding,
    PanelOrientation.Horizontal,
    flingBehavior,
    userScrollEnabled,
    overscroll,
    beyondViewportPageCount,
    pageSize,
    nestedScrollConnection,
    verticalAlignment,
    snapPosition,
    pageContent
  )
}
