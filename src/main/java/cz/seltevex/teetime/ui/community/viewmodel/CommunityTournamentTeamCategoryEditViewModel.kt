/*
 * Backs a form for creating or editing a team category of a community tournament. The caller sets
 * tournamentId and category first. setupForm then turns the category into a name field and a
 * playing-system picker, and onSelected writes a picked system back into the category and rebuilds
 * the form. createCategories sends the category's id, name and system for the tournament and, on
 * success, broadcasts a CategoriesEditedEvent before invoking the callback.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

class CommunityTournamentTeamCategoryEditViewModel(application: Application) :
    FormViewModel(application) {

    /**
     * Tournament the category belongs to; createCategories does nothing while it is null.
     */
    var tournamentId: Int? = null

    /**
     * Holder of the values being edited; while it is null, setupForm posts an empty form.
     */
    var category: CommunityCategoryViewModel? = null

    val editMode = MutableLiveDataNonnull(false)

    override fun setupForm() {
        val tmpFormItems = mutableListOf<FormItem>()
        // Every item is built from the category, so with no category the list stays empty.
        category?.let {
            tmpFormItems.add(
                HeaderItem(
                    headerText = localized(R.string.NAME)
                )
            )
            tmpFormItems.add(
                TextInputItem(
                    it.name,
                    localized(R.string.ENTER_CATEGORY_NAME),
                    false,
                    1
                )
            )
            tmpFormItems.add(
                HeaderItem(
                    headerText = localized(R.string.GAME_SYSTEM)
                )
            )
            // The selection wraps the category's current system, and the options are the four
            // listed systems in this order, each wrapped in PlayingSystemClass.
            tmpFormItems.add(
                PlayingSystemItem(
                    selector = ListableFormItem(
                        PlayingSystemClass(it.playingSystem.value),
                        listOf(
                            PlayingSystem.stableSum,
                            PlayingSystem.strokesSum,
                            PlayingSystem.stableRyder,
                            PlayingSystem.strokesRyder
                        ).map { PlayingSystemClass(it) },
                        false,
                        localized(R.string.GAME_SYSTEM)
                    )
                )
            )

            tmpFormItems.add(EmptyItem())
            tmpFormItems.add(EmptyItem())

        }

        // The whole list is replaced on every call, so observers of formItems always receive a
        // complete form.
        formItems.value = tmpFormItems
    }

    /**
     * Needs tournamentId, category and a non-null name; the category id is passed as it stands,
     * and it is null for a category built without a source.
     */
    fun createCategories(callback: () -> Unit) {
        this.tournamentId?.let { submitTournamentId ->
            val value = category?.name?.value
            startLoading()
            category?.let { submitCategory ->
                value?.let {
                    ApiCalls.submitCommunityTournamentTeamCategory(
                        submitCategory.id, submitTournamentId, value, submitCategory.playingSystem.value, {

                            // The event carries the tournament id with isTeamRelated = true, and
                            // it is posted before loading stops and before the callback runs.
                            BusProvider.postEvent(
                                CategoriesEditedEvent(
                                    tournamentId = submitTournamentId,
                                    isTeamRelated = true
                                )
                            )
                            stopLoading()
                            callback()
                        },
                        {
                            // On failure, loading ends with the error and the callback is skipped,
                            // so the caller is only notified of a successful save.
                            stopLoading(it)
                        }
                    )
                }

            }

        }
    }

    /**
     * Only a PlayingSystemClass selection changes the category; any other item still rebuilds the
     * form.
     */
    fun onSelected(value: IBasicItem) {
        if (value is PlayingSystemClass) {
            category?.playingSystem?.value = value.system
        }
        setupForm()
    }

    /**
     * Editable copy of a category: a new instance starts with an empty name, stableSum and no id,
     * and a source overwrites all three.
     */
    class CommunityCategoryViewModel(
        val source: CommunityTournamentCategory? = null
    ) {
        val name = MutableLiveData("")
        val playingSystem = MutableLiveDataNonnull(PlayingSystem.stableSum)
        var id: Int? = null

        init {
            source?.let {
                id = source.id
                name.value = it.name
                playingSystem.value = it.playingSystem
            }
        }
    }


}
