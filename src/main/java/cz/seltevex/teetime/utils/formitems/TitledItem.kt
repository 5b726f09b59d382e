/*
 * Supplies title and image properties that default to null unless overridden.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

interface TitledItem {
    val title: String?
        get() = null
    val image: ImageData?
        get() = null
}
