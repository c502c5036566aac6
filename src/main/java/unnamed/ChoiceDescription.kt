package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

/** The status description and tip shown over the choice selection. */
data class ChoiceDescription(val description: String?, val tip: Choice.Tip?)
