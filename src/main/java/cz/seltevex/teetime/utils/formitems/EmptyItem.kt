package cz.seltevex.teetime.utils.formitems

/**
 * A blank spacer row; like a header it closes the section above it.
 */
class EmptyItem : FormItem {
    override val type: Int
        get() = FormItem.TYPE_EMPTY
}
