package sections

import options.OptionId

/** One selectable option: its identifier and the label shown for it. */
data class Option(
    val identifier: OptionId,
    val label: String,
)

/** A group of options listed together, in display order. */
data class OptionGroup(
    val options: List<Option>,
)
