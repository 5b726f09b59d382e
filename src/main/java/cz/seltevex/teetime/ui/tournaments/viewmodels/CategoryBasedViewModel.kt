package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

open class CategoryBasedViewModel<T>(application: Application)
    : BasicViewModel(application, true) {

    var tournamentId: Int? = null
    var communityId: Int? = null
    var adminMode: Boolean = false

    val lastSync = MutableLiveData<LocalDateTime>(null)

    val categories: MutableLiveDataNonnull<List<TournamentCategory>> = MutableLiveDataNonnull(emptyList())
    val category : MutableLiveData<TournamentCategory> = MutableLiveData(null)

    init {
        viewModelScope.launch {
            // Select the first category when none is selected yet
            categories.observeForeverFreshly(Observer { list ->
                category.value?.takeIf {
                    list.contains(it)
                } ?: run {
                    // Reached when nothing is selected or the selection is not in the list. An
                    // empty list leaves the selection null.
                    category.value = list.firstOrNull()
                }
            })
            // Every selection change reloads through the subclass's download().
            category.observeForeverFreshly(Observer {
                download()
            })
        }
    }

    open fun setCategories(categories: List<TournamentCategory>) {
        // Lists compare by content, so an identical list does not notify observers again or rerun
        // the selection logic.
        if (categories != this.categories.value) {
            this.categories.value = categories
        }
    }

    /**
     * Does nothing by default. Subclasses load data for the current category here.
     */
    open fun download() {}

    open fun getData(): List<Any>? = null

    /**
     * The rows of the selected category. Generated bindings read it as getData_2(), since
     * getData() above already takes the plain name.
     */
    @get:JvmName("getData_2")
    val data = MutableLiveDataNonnull<List<T>>(emptyList())

    val attachments = MutableLiveData<List<TournamentAttachment>>(emptyList())
}
