package cz.seltevex.teetime.ui

import cz.seltevex.teetime.model.IBasicItem

/**
 * Receives the item picked in RadioSelectorFragment.
 */
interface RadioSelectorListener {
    fun onSelected(item: IBasicItem)
}
