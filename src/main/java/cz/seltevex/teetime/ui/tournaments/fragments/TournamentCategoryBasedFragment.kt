/*
 * Base for fragments driven by a radio selector: onSelected forwards only TournamentCategory items
 * to selectCategory, which subclasses override, while categories holds the choices and starts as
 * an empty list.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.RadioSelectorListener

abstract class TournamentCategoryBasedFragment : BasicFragment(),
    RadioSelectorListener {
    val categories : MutableLiveData<List<TournamentCategory>> = MutableLiveData(listOf())
    override fun onSelected(item: IBasicItem) {
        when (item) {
            is TournamentCategory -> selectCategory(item)
        }
    }
    open fun selectCategory(tournamentCategory: TournamentCategory) {
        TODO("Not yet implemented")
    }

}
