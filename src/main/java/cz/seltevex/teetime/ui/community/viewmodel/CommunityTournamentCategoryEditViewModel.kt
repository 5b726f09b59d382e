/*
 * Edits one community tournament category and sends it to the server. The nested holder copies a
 * category's fields into LiveData values. setupForm turns those values into form items, and
 * onSelected rebuilds the form after each list pick. createCategories reads the same values back
 * and submits them. category must be set before setupForm or the form comes out empty, and
 * tournamentId must be set before createCategories or nothing is sent.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

class CommunityTournamentCategoryEditViewModel(application: Application) : FormViewModel(application) {
    /**
     * Fields start at fixed defaults and are overwritten from source when one is given, so a null
     * source describes a new category whose id stays null.
     */
    class CommunityCategoryViewModel(val source: CommunityTournamentCategory? = null) {

        val name = MutableLiveData<String>("")
        val withHcp = MutableLiveDataNonnull<Boolean>(true)
        val hcpCoefficient = MutableLiveDataNonnull<Double>(1.0)
        val playingSystem = MutableLiveDataNonnull<PlayingSystem>(PlayingSystem.stable)
        /**
         * Handicap bounds are kept as strings such as "+9" to match the entries built by
         * getAllHcps, where negative handicaps carry a plus sign.
         */
        val hcpFrom = MutableLiveDataNonnull<String>("+9")
        val hcpTo = MutableLiveDataNonnull<String>("54")
        val ageFrom = MutableLiveDataNonnull("0".toInt())
        val ageTo = MutableLiveDataNonnull("100".toInt())
        val skinsBet =
            MutableLiveDataNonnull("${ContentRulesProvider.initialSkinsBet}".toInt())
        val sex = MutableLiveDataNonnull(Sex.both)
        var id: Int? = null

        init {
            if (source != null) {
                id = source.id
                name.value = source.name
                withHcp.value = source.hcpPlay
                playingSystem.value = source.playingSystem
                // A null field on the source keeps the default above, and a null sex falls back to
                // both.
                source.hcpFrom?.let { hcpFrom.value = (it) }
                source.hcpTo?.let { hcpTo.value = (it) }
                source.ageFrom?.let { ageFrom.value = (it) }
                source.ageTo?.let { ageTo.value = (it) }
                source.skinsBet?.let { skinsBet.value = (it) }
                this@CommunityCategoryViewModel.sex.value = (source.sex ?: Sex.both)
            }
        }
    }

    var category: CommunityCategoryViewModel? = null

    var tournamentId: Int? = null
    val editMode = MutableLiveDataNonnull(false)

    /**
     * If category is null, formItems is set to an empty list. The name input receives the LiveData
     * itself, while the checkbox and spinners receive only the current values.
     */
    override fun setupForm() {
        val items = mutableListOf<FormItem>()
        category?.let { category ->
            items.apply {
                add(EmptyItem())
                add(TextInputItem(category.name, localized(R.string.ENTER_GAME_FORMAT_NAME), false, 1))
                add(CheckBoxItem(localized(R.string.CAT_WITH_HCP), category.withHcp.value))

                add(HeaderItem(localized(R.string.GAME_SYSTEM)))
                val listableFormItem = ListableFormItem(
                    PlayingSystemClass(category.playingSystem.value),
                    listOf(PlayingSystem.skiny, PlayingSystem.stable, PlayingSystem.strokes).map {PlayingSystemClass(it)}
                    , false, title = localized(R.string.GAME_SYSTEM)
                )
                add(
                    PlayingSystemItem(
                        listableFormItem
                    )
                )

                // The skins bet row exists only for the skiny system, so switching systems through
                // onSelected adds or removes this row on the next rebuild.
                if (category.playingSystem.value == PlayingSystem.skiny) {
                    add(
                        PopupTextInputItem(
                            category.skinsBet.value.toString() + localized(R.string.COIN_EMOJI),
                            localized(R.string.SKINS_BET),
                            2
                        )
                    )
                }

                add(HeaderItem(localized(R.string.SEX)))
                add(
                    SexItem(
                        ListableFormItem(
                            SexClass(category.sex.value),
                            listOf(Sex.both, Sex.male, Sex.female).map { SexClass(it) }
                        )
                    )
                )

                add(HeaderItem(localized(R.string.DETAIL)))
                add(
                    SpinnerItem(
                    category.hcpFrom.value.replace("-", "+"),
                    getAllHcps(),
                    localized(R.string.HCP_FROM))
                )
                add(
                    SpinnerItem(
                        category.hcpTo.value.replace("-", "+"),
                        getAllHcps(),
                        localized(R.string.HCP_TO)
                    )
                )
                add(SpinnerItem(category.ageFrom.value.toString(), getAges(),
                    localized(R.string.AGE_FROM)))
                add(SpinnerItem(category.ageTo.value.toString(), getAges(),
                    localized(R.string.AGE_TO)))
                add(EmptyItem())
                add(EmptyItem())
            }
        }
        formItems.value = items
    }

    fun getAges() : List<String> {
        // Produces 101 entries, "0" through "100".
        return (0..100).map {
            it.toString()
        }
    }

    // Negative handicaps are shown with a leading "+"
    fun getAllHcps(): List<String> {
        // The list holds "PRO", then -9..54 written as "+9".."+1", "0".."54", then "BEZ", for 66
        // entries in all.
        val list = mutableListOf("PRO")
        val max = 54
        val min = -9
        for (i in min..max) {
            list.add("$i".replace("-", "+"))
        }
        list.add("BEZ")
        return list
    }

    fun createCategories(callback: () -> Unit) {
        // Nothing is sent while tournamentId is null.
        tournamentId?.let { tournamentId ->
            val categoryName = category?.name?.value ?: ""

            startLoading()
            category?.run {
                // An empty name is replaced by the system title plus "netto" or "brutto". For
                // example, a category with an empty name, the stable system and withHcp true is
                // sent as "<stable title> netto".
                val callbackName = if (categoryName.isEmpty()) {
                    "${playingSystem.value.title} ${if (withHcp.value) "netto" else "brutto"}"
                } else categoryName
                // id is null for a new category. The skins bet is sent only for the skiny system
                // and is null for any other.
                ApiCalls.submitCommunityTournamentCategory(
                    id,
                    tournamentId,
                    callbackName,
                    playingSystem.value,
                    withHcp.value,
                    autoGeneration = false,
                    hcpLimit = null,
                    hcpFrom = hcpFrom.value,
                    hcpTo = hcpTo.value,
                    ageFrom = ageFrom.value,
                    ageTo = ageTo.value,
                    sex = sex.value,
                    skinsBet = if (playingSystem.value == PlayingSystem.skiny) skinsBet.value else null,
                    success = {
                        BusProvider.postEvent(CategoriesEditedEvent(tournamentId, false))

                        stopLoading()
                        callback.invoke()
                    },
                    error = {
                        stopLoading(it)
                    }
                )
            }
        }
    }

    /**
     * Updates the playing system or sex from the picked list item and then always rebuilds the
     * form, so that rows that depend on the selection, such as the skins bet, match the new value.
     */
    fun onSelected(value: IBasicItem) {
        if (value is PlayingSystemClass) {
            category?.playingSystem?.value = value.system
        }
        else if (value is SexClass) {
            category?.sex?.value = value.sex
        }

        setupForm()
    }
}
