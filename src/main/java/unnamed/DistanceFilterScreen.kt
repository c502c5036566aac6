/*
 * Renders a distance filter with a title, label and value rows, a track of tappable distance dots,
 * a caption and a confirm button. DistanceFilterSection keeps a working distance in local state,
 * seeded from filter.distance. A tap in DistanceOptionList updates both the list's own selected
 * index and, through onSelect, that working distance, which refreshes the shown text. The value
 * leaves through onResult only when the confirm button is pressed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlanor.dorvalia.data.entity.together.SearchFilter

/**
 * Stacks the segment track and the dot row in one centered Box so the dots sit on top of the
 * track; the selected index is remembered once, so later changes to distance do not move it.
 */
@Composable
fun DistanceOptionList(
  modifier: Modifier = Modifier,
  distance: Int,
  options: List<Int>,
  onSelect: (Int) -> Unit
) {
  // Index of the selected option inside options
  var selected by remember { mutableIntStateOf(options.indexOf(distance)) }
  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    // Track segments drawn between neighbouring option dots
    Row(
      modifier = Modifier.fillMaxWidth().height(24.dp).padding(horizontal = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // n options give n - 1 segments, and segment i joins dots i and i + 1; with 4 options and
      // selected = 2, segments 0 and 1 and dots 0 to 2 are accented. If distance is not in
      // options, indexOf gives -1 and nothing is accented.
      for (index in 0 until options.size - 1) {
        val color = if (index < selected) AppTheme.colors.accent else AppTheme.colors.inactive
        Box(Modifier.background(color).weight(1f).height(6.dp))
      }
    }
    Row(
      modifier = Modifier.fillMaxWidth().height(24.dp),
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      options.forEachIndexed { index, opt ->
        val dotModifier = Modifier.size(24.dp)
        val color = if (index <= selected) AppTheme.colors.accent else AppTheme.colors.inactive
        // The dot's own selection changes before onSelect runs.
        Button(
          onClick = {
            selected = index
            onSelect.invoke(opt)
          },
          modifier = dotModifier,
          shape = CircleShape,
          colors = ButtonDefaults.buttonColors().copy(containerColor = color)
        ) {}
      }
    }
  }
}

@Composable
fun DistanceFilterSection(
  modifier: Modifier = Modifier,
  title: String,
  filter: SearchFilter,
  onResult: (Int?) -> Unit
) {
  // Remembered without a key, so a new filter passed in later does not reset the working distance.
  var distance by remember { mutableIntStateOf(filter.distance) }
  Column(
    modifier = Modifier.padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      "\uc5b4\ub514\uc5d0\uc11c \ub9cc\ub0a0\uae4c\uc694?",
      style = AppTheme.typography.title
    )
    Row(modifier = Modifier.padding(vertical = 16.dp)) {
      Text("\ub0b4 \uc704\uce58", color = AppTheme.colors.text, style = AppTheme.typography.label)
      Spacer(Modifier.weight(1f))
      Text(title, color = AppTheme.colors.text, style = AppTheme.typography.body)
    }
    Row(modifier = Modifier.padding(vertical = 16.dp)) {
      Text("\uac70\ub9ac", color = AppTheme.colors.text, style = AppTheme.typography.label)
      Spacer(Modifier.weight(1f))
      // A distance of 0 means no limit
      val distanceText = if (distance == 0) "\uc804\uccb4" else "${distance / 1000}km \uc774\ub0b4"
      // Integer division by 1000 drops the remainder: 5000 shows 5 and 1500 shows 1 before the
      // suffix.
      Text(distanceText, color = AppTheme.colors.text, style = AppTheme.typography.body)
    }
    // onSelect only changes the local distance and sends nothing out.
    DistanceOptionList(
      distance = distance,
      options = filter.selectableDistances,
      onSelect = { opt ->
        distance = opt
      }
    )
    Spacer(Modifier.height(12.dp))
    Text(
      "\uadfc\ucc98 \uc9c0\uc5ed\uc5d0 \uc774\uc131\uc774 \uc5c6\uc744 \uacbd\uc6b0 \uac70\ub9ac\uac00 \ucc28\uc774\ub0a0 \uc218 \uc788\uc5b4\uc694",
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.subText,
      style = AppTheme.typography.caption
    )
    Spacer(Modifier.height(24.dp))
    // Passes the current working distance, which is never null here.
    PrimaryButton(
      onClick = {
        onResult.invoke(distance)
      },
      text = "\ud655\uc778"
    )
    Spacer(Modifier.height(16.dp))
  }
}
