/*
 * Backs a form for one tee rule of a community tournament round, covering tee colour, sex,
 * handicap range and age range. setupForm renders the current rule and the offered tee colours as
 * selectors and spinners, and onSelected writes a picked colour or sex into the rule and rebuilds
 * the form. submitTee sends the whole rule for the round, and delete removes it by its id. Both
 * show loading until the server answers and invoke the callback only on success.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.localized

class CommunityTournamentTeeEditViewModel(application: Application) :
    FormViewModel(application) {

    var tournamentRoundId: Int? = null
    /**
     * Starts as the default rule; delete acts only once this rule has an idRule.
     */
    var rule: TournamentTee = TournamentTee.makeDefault()
    /**
     * Colour names offered to the user; each becomes one StipRoundTee option.
     */
    var teesOffer: List<String> = listOf()

    override fun setupForm() {
        val tmpFormItems = mutableListOf<FormItem>()

        tmpFormItems.add(EmptyItem())

        // A rule without a colour yields no preselected tee.
        val currentTee = rule.color?.let { StipRoundTee(it) }

        tmpFormItems.add(
            TeeItem(
                selector = ListableFormItem(
                    selected = currentTee,
                    options = teesOffer.map { StipRoundTee(it) }
                )
            )
        )

        tmpFormItems.add(
            SexItem(
                selector = ListableFormItem(
                    selected = SexClass(rule.sex),
                    options = listOf(Sex.male, Sex.female).map { SexClass(it) }
                )
            )
        )
        tmpFormItems.add(HeaderItem(localized(R.string.DETAIL)))
        // The handicap spinners take the stored values directly, while the ages are turned into
        // text to match the string options from getAges.
        tmpFormItems.add(SpinnerItem(rule.hcpFrom, getAllHcps(), localized(R.string.HCP_FROM)))
        tmpFormItems.add(SpinnerItem(rule.hcpTo, getAllHcps(), localized(R.string.HCP_TO)))
        tmpFormItems.add(
            SpinnerItem(
                rule.ageFrom.toString(),
                getAges(),
                localized(R.string.AGE_FROM)
            )
        )
        tmpFormItems.add(SpinnerItem(rule.ageTo.toString(), getAges(), localized(R.string.AGE_TO)))

        tmpFormItems.add(EmptyItem())
        tmpFormItems.add(EmptyItem())

        formItems.value = tmpFormItems
    }

    fun getAges(): List<String> {
        // Gives 101 entries, "0" through "100".
        return (0..100).toList().map { it.toString() }
    }

    // Plus handicaps are shown with a "+" sign instead of a minus
    fun getAllHcps(): List<String> {
        // Yields 66 entries: "PRO", then -9 to -1 shown as "+9" to "+1", then "0" to "54", then
        // "BEZ"; only the negative numbers contain a minus, so the rest are unchanged.
        return (listOf("PRO") + (-9..54).map { it.toString().replace("-", "+") } + listOf("BEZ"))
    }

    fun submitTee(callback: () -> Unit) {

        // Nothing is sent, and loading never starts, unless a round is set and the rule has a
        // colour.
        tournamentRoundId?.let { roundId ->

            rule.color?.let {
                startLoading()
                ApiCalls.submitCommunityTournamentRoundTee(
                    idRule = rule.idRule,
                    idTournamentRound = roundId,
                    teeColor = it,
                    hcpFrom = rule.hcpFrom,
                    hcpTo = rule.hcpTo,
                    ageFrom = rule.ageFrom,
                    ageTo = rule.ageTo,
                    sex = rule.sex,
                    success = {
                        stopLoading()
                        callback()
                    },
                    error = { stopLoading(it) }
                )
            }

        }
    }

    /**
     * Other item types leave the rule untouched, but the form is still rebuilt.
     */
    fun onSelected(value: IBasicItem) {

        when (value) {
            is StipRoundTee -> {
                rule.color = value.color
            }
            is SexClass -> {
                rule.sex = value.sex
            }
        }

        setupForm()
    }

    /**
     * Both a round and a rule id must exist, although only the rule id goes to the server; a rule
     * without an idRule therefore cannot be deleted.
     */
    fun delete(callback: () -> Unit) {

        val roundId = tournamentRoundId
        val ruleId = rule.idRule

        if (roundId != null && ruleId != null) {
            startLoading()

            ApiCalls.deleteCommunityTournamentRoundTee(idRule = ruleId,
                success = {
                    stopLoading()
                    callback()
                },
                error = {
                    stopLoading(it)
                })

        }

    }

}
