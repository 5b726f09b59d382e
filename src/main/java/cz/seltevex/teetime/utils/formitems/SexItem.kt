/*
 * Sex row whose image follows the selection and whose title prompts for a choice until a real
 * value is selected.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class SexItem(override var selector: ListableFormItem<SexClass>) : ListableItem<SexClass>(selector) {
    override fun noData() = selector.items.isEmpty()

    override val image: ImageData?
        get() = selector.selected?.image

    override val title: String?
        get() = when {
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            // A selected entry whose sex is Sex.unselected counts as no choice, so the title falls
            // to the CHOOSE_SEX prompt.
            selector.selected != null && selector.selected?.sex != Sex.unselected -> super.title
            else -> localized(R.string.CHOOSE_SEX)
        }
}
