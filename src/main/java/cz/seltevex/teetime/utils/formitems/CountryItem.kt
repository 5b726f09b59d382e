/*
 * A form row for picking a country from a listable selector. The title changes with the selector's
 * state, the image is the selected country's flag, and the row counts as empty when the selector
 * has no items. getFlagResource supplies the image by mapping a country id to a drawable.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

class CountryItem(override var selector: ListableFormItem<Country>) : ListableItem<Country>(selector) {
  override val title: String?
    get() {
      // The no-data text needs both an empty list and no selection, so an empty list that still
      // has a selection falls through to the parent's title.
      return if (this.noData() && this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
      } else if (this.selector.selected == null) {
        TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COUNTRY)
      } else {
        super.title
      }
    }

  override val image: ImageData?
    get() {
      // This is null when nothing is selected or the id is not in the table below. A drawable that
      // is found is wrapped as non-tinted.
      return getFlagResource(selector.selected)?.let {
        NonTintedImageData(it)
      }
    }

  override fun noData(): Boolean {
    return selector.items.isEmpty()
  }

}

// Maps a country id to its flag drawable, or null if there is none
fun getFlagResource(country: Country?): Int? {
  // A null country makes the subject null, which matches no branch and goes to else.
  return when (country?.id) {
    851436 -> R.drawable.flag_germany
    13166691 -> R.drawable.flag_spain
    24410826 -> R.drawable.flag_czech
    28168259 -> R.drawable.flag_slovak
    42649543 -> R.drawable.flag_estonia
    57320067 -> R.drawable.flag_portugal
    66924983 -> R.drawable.flag_turkey
    73855959 -> R.drawable.flag_poland
    78294433 -> R.drawable.flag_china
    81559387 -> R.drawable.flag_austria
    88127258 -> R.drawable.flag_hungary
    89391405 -> R.drawable.flag_egypt
    91556492 -> R.drawable.flag_dubai
    99217309 -> R.drawable.flag_ireland
    124777558 -> R.drawable.flag_cyprus
    137707719 -> R.drawable.flag_bulgaria
    147765200 -> R.drawable.flag_slovenia
    173305717 -> R.drawable.flag_uae
    191078964 -> R.drawable.flag_usa
    198576776 -> R.drawable.flag_canada
    319764763 -> R.drawable.flag_mauricius
    331355401 -> R.drawable.flag_italy
    359127527 -> R.drawable.flag_iceland
    389906487 -> R.drawable.flag_sweden
    397714688 -> R.drawable.flag_belgie
    397714689 -> R.drawable.flag_france
    397812255 -> R.drawable.flag_jar
    457636543 -> R.drawable.flag_moroco
    464354498 -> R.drawable.flag_tunisia
    470307189 -> R.drawable.flag_scotland
    470676110 -> R.drawable.flag_uk
    470889342 -> R.drawable.flag_thailand
    else -> null
  }
}
