/*
 * Wraps a Sex as a selectable list item. The labels are resolved once at construction from
 * localized strings, while the icon is picked on each read. The unselected value gives empty
 * labels and no image.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.localized

class SexClass(val sex: Sex) : IBasicItem {

    override val value: String? = null
    /**
     * Ordinals follow declaration order, so unselected is 0, male 1, female 2 and both 3;
     * reordering the enum changes these ids.
     */
    override var id: Int = sex.ordinal
    override var name: String = ""
    var namePlural: String = ""

    init {
        name = when (sex) {
            Sex.male -> localized(R.string.MALE)
            Sex.female -> localized(R.string.FEMALE)
            Sex.both -> localized(R.string.MEN) + " + " + localized(R.string.WOMEN)
            Sex.unselected -> ""
        }
        namePlural = when (sex) {
            Sex.male -> localized(R.string.MEN)
            Sex.female -> localized(R.string.WOMEN)
            Sex.both -> localized(R.string.MEN) + " + " + localized(R.string.WOMEN)
            Sex.unselected -> ""
        }
    }

    override val image: ImageData?
        get() = when (sex) {
            Sex.male -> NonTintedImageData(R.drawable.ic_hcp_male)
            Sex.female -> NonTintedImageData(R.drawable.ic_hcp_female)
            Sex.both -> NonTintedImageData(R.drawable.ic_hcp_both)
            Sex.unselected -> null
        }
}
