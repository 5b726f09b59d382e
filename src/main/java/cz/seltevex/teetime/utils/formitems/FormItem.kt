/*
 * The interface shared by form rows. Each row gives a type code from the companion and may
 * override the defaults of no data, no description and no action.
 */
package cz.seltevex.teetime.utils.formitems

interface FormItem : TitledItem {
  companion object {
    const val TYPE_EMPTY = -1

    const val TYPE_SELECTOR = 0
    const val TYPE_CHECKBOX = 1
    const val TYPE_HEADER = 2
    const val TYPE_LINK = 3
    const val TYPE_SEGMENTER = 4

    const val TYPE_BUTTON = 5
    const val TYPE_GOLFER = 6
    const val TYPE_DAY = 7
    const val TYPE_TEXT_ENTRY = 8
    const val TYPE_DATE = 9
    const val TYPE_LABEL_VALUE = 10
    const val TYPE_TEXT_ENTRY_POPUP = 11
    const val TYPE_SPANNABLE = 12
    const val TYPE_SPINNER = 13
    const val TYPE_DATE_TIME = 14

    /**
     * This code lies outside the 0 to 14 run of the other codes, as does -1 above.
     */
    const val TYPE_WILDCARD = 999
  }

  val type: Int

  fun noData() = false

  val description: String? get() = null

  fun showAction(): Boolean {
    return false
  }

}
