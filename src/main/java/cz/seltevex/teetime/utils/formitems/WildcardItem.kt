package cz.seltevex.teetime.utils.formitems

/**
 * A row the screen draws itself from data (a card, an image, a tee rule, a list of golfers...).
 */
class WildcardItem(val data: Any?) : FormItem {
    override val type: Int
        get() = FormItem.TYPE_WILDCARD
}
