/*
 * Shows a tournament's detail as a list fed by TournamentDetailViewModel, and turns the user's
 * actions into navigation, registration and a calendar entry. onCreateView gets the view model,
 * wires its edit callbacks to navigation, downloads the detail only when none is held yet, and
 * observes rows into the adapter and the detail into the scorecard button. Row clicks arrive
 * through onClick, where registering passes saveCalendar as its callback. The event bus
 * registration lasts from onCreate to onDestroy, so a categories-edited event reloads either the
 * team categories or the whole detail.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityRoundsFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamCategoriesFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel.ViewType
import cz.seltevex.teetime.utils.horizontalPadding
import cz.seltevex.teetime.utils.leftDrawable
import cz.seltevex.teetime.utils.localized
import org.threeten.bp.ZoneId
import java.util.TimeZone

class TournamentDetailFragment : BasicFragment(), ClickListener<ViewType> {

    /**
     * Set only in onCreateView, while onCatsChanged and onClick read it directly, so both depend
     * on the view having been created first.
     */
    private lateinit var viewModel: TournamentDetailViewModel
    private lateinit var adapter: TournamentDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    @Subscribe
    fun onCatsChanged(event: CategoriesEditedEvent) {
        // Team-related edits reload only the team categories. Other edits force a full reload,
        // which needs idTournament to be non-null or the !! throws.
        if (event.isTeamRelated) viewModel.downloadTeamCategories() else viewModel.download(viewModel.idTournament!!, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
        // onDestroy can run without onCreateView ever having run, and reading an unset lateinit
        // would throw, hence the check before stopping the timer.
        if (this::viewModel.isInitialized) {
            viewModel.destroyMinuteTimer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable, container, false
        )

        // The viewModels delegate scopes the model to this fragment, so it outlives view
        // re-creation. The null check below therefore skips a second download when a detail is
        // already held.
        val model by viewModels<TournamentDetailViewModel>()
        setupLoading(model)
        // With no arguments, admin mode falls back to false.
        model.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false
        if (model.tournamentDetail.value == null) {
            // getInt gives 0 when the bundle lacks the key, and the safe call gives null when
            // there are no arguments at all.
            model.download(arguments?.getInt((TournamentTabFragment.TOURNAMENT_ID)))
        }
        viewModel = model
        // The three callbacks read model.idTournament when they run, not when they are set, so
        // they navigate with the id the model holds at that moment.
        model.editCategoriesCallback = {
            navigateTo(
                R.id.navigation_community_categories,
                bundleOf(CommunityCategoriesFragment.TOURNAMENT_ID to model.idTournament)
            )
        }
        model.editTeamCategoriesCallback = {
            navigateTo(
                R.id.navigation_community_team_categories,
                bundleOf(CommunityTeamCategoriesFragment.TOURNAMENT_ID to model.idTournament)
            )
        }
        model.editRoundsCallback = {
            navigateTo(
                R.id.navigation_community_rounds,
                bundleOf(CommunityRoundsFragment.TOURNAMENT_ID to model.idTournament)
            )
        }
        binding.viewModel = model
        // Lets the layout's LiveData bindings update, and stop updating, together with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeContainer.setOnRefreshListener {
            // Pull-to-refresh forces a reload of the tournament the model currently holds.
            model.download(model.idTournament, true)
        }
        adapter = TournamentDetailAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // stacked when the view is rebuilt.
        model.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // The button opens the scorecard of the first round that is not closed yet
        model.tournamentDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                // The position timer needs the loaded detail (registered, tournament day), so it is
                // started once the detail arrives, and again with each newer detail.
                model.createMinuteTimer()
                // Tees are searched in list order. For example, closed flags [true, false, false]
                // pick the second tee, and its roundNumber 2 gives a label like "<scorecard> (2.
                // <round>)".
                val nextTournRound = it.tees.firstOrNull { !it.closed }
                if (nextTournRound == null) {
                    binding.nextButton.visibility = View.GONE
                } else {
                    // The button shows only when an open round exists and online scoring is
                    // active. Its text and icon are set even while it is hidden.
                    if (it.onlineScoringActive) {
                        binding.nextButton.visibility = View.VISIBLE
                    } else {
                        binding.nextButton.visibility = View.GONE
                    }
                    binding.nextButton.text =
                        "${localized(R.string.SCORECARD)} (${nextTournRound.roundNumber}. ${
                            localized(
                                R.string.ROUND
                            )
                        })"
                    binding.nextButton.leftDrawable(R.drawable.ic_calendar, R.dimen.icon_size)
                    binding.nextButton.horizontalPadding(R.dimen.activity_horizontal_margin)
                }
            } else {
                binding.nextButton.visibility = View.GONE
            }
        }
        // The click re-reads the current detail instead of a captured one. SKINS_MODE is true if
        // any category's playingSystem is "SKINY". NETTO_MODE takes gameWithHcp from the first
        // such category. Null categories give false for both. For example, categories [STROKE,
        // SKINY with gameWithHcp true] give true for both flags.
        binding.nextButton.setOnClickListener {
            model.tournamentDetail.value?.let { trnDetail ->
                trnDetail.tees.firstOrNull { !it.closed }?.let {
                    navigateTo(
                        R.id.navigation_livescoring,
                        bundleOf(
                            LiveScoringFragment.COURSE_ID to trnDetail.courseId,
                            LiveScoringFragment.SHOW_REFRESHMENTS to trnDetail.refreshmentsAvailable,
                            LiveScoringFragment.TOURNAMENT_ID to model.idTournament!!,
                            LiveScoringFragment.TOURNAMENT_ROUND to it.idTournRound,
                            LiveScoringFragment.FEDERATION_MODE to trnDetail.isFederation,
                            LiveScoringFragment.SKINS_MODE to (trnDetail.categories?.any { gc -> gc.playingSystem == "SKINY" }
                                ?: false),
                            LiveScoringFragment.NETTO_MODE to (trnDetail.categories?.firstOrNull { gc -> gc.playingSystem == "SKINY" }?.gameWithHcp
                                ?: false)
                        )
                    )
                }
            }
        }

        return binding.root
    }

    override fun onClick(value: ViewType) {
        // Registering hands saveCalendar to the view model as a callback, so the calendar editor
        // opens only when the view model invokes it. View types not listed here do nothing.
        when (value) {
            is ViewType.registerButton -> viewModel.register { saveCalendar() }
            is ViewType.unregisterButton -> viewModel.unregister()
            is ViewType.roundClickable -> {
                // Same arguments as the scorecard button, except the round comes from the clicked
                // row's idRound instead of the first open tee.
                viewModel.tournamentDetail.value?.let { trnDetail ->
                    navigateTo(
                        R.id.navigation_livescoring,
                        bundleOf(
                            LiveScoringFragment.COURSE_ID to trnDetail.courseId,
                            LiveScoringFragment.SHOW_REFRESHMENTS to trnDetail.refreshmentsAvailable,
                            LiveScoringFragment.TOURNAMENT_ID to viewModel.idTournament!!,
                            LiveScoringFragment.TOURNAMENT_ROUND to value.round.idRound,
                            LiveScoringFragment.FEDERATION_MODE to trnDetail.isFederation,
                            LiveScoringFragment.SKINS_MODE to (trnDetail.categories?.any { gc -> gc.playingSystem == "SKINY" }
                                ?: false),
                            LiveScoringFragment.NETTO_MODE to (trnDetail.categories?.firstOrNull { gc -> gc.playingSystem == "SKINY" }?.gameWithHcp
                                ?: false)
                        )
                    )
                }
            }
            is ViewType.refreshmentsButton -> {
                // Navigates only when both the detail and its courseId are non-null, and otherwise
                // does nothing.
                viewModel.tournamentDetail.value?.let {
                    it.courseId?.let {
                        navigateTo(
                            R.id.navigation_refreshment,
                            bundleOf(RefreshmentsFragment.COURSE_ID_EXTRA to it)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    fun saveCalendar() {

        // Does nothing while no detail is loaded.
        viewModel.tournamentDetail.value?.let {
            val calIntent = Intent(Intent.ACTION_EDIT)
            calIntent.data = CalendarContract.Events.CONTENT_URI
            // An ACTION_EDIT on the events URI with the single-event MIME type asks a calendar app
            // to open a prefilled new-event editor.
            calIntent.type = "vnd.android.cursor.item/event"
            // date is converted with the device's time zone at that date and multiplied by 1000,
            // because the calendar extras expect epoch milliseconds. A null date throws.
            calIntent.putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                it.date!!.atZone(
                    ZoneId.systemDefault()
                ).toEpochSecond() * 1000
            )
            calIntent.putExtra(
                CalendarContract.EXTRA_EVENT_ALL_DAY,
                false
            )
            // The end is fixed at six hours after the start, so a start at 08:00 gives an end at
            // 14:00 in the same zone.
            calIntent.putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                it.date!!.plusHours(6).atZone(
                    ZoneId.systemDefault()
                ).toEpochSecond() * 1000
            )
            // The device's default zone id matches the ZoneId.systemDefault() used to compute both
            // times above.
            calIntent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            calIntent.putExtra(
                CalendarContract.Events.TITLE,
                it.name
            )
            startActivity(calIntent)
        }
    }
}
