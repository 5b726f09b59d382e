package cz.seltevex.teetime.utils.formitems

/**
 * A segmented control: one segment per entry of items (shown by toString), selected is the index
 * of the chosen one or null. text is the control's header.
 */
class SegmentedControlItem(
    val text: String,
    val items: List<Any>,
    value: Int?
) : FormItem {
    var selected: Int? = value

    val header: String
        get() = text

    override val type: Int
        get() = FormItem.TYPE_SEGMENTER

    override val title: String?
        get() = text
}
