/*
 * Shows a live-scoring flight as a pull-to-refresh list and routes taps on its rows to score
 * entry, golfer profiles, round closing or scorecard signing. At creation the fragment copies the
 * mode flags, an optional golfer id and the required flight from its arguments into the view
 * model, then asks it to download the score. The view model's rows LiveData feeds the adapter.
 * Scores chosen in the entry dialog come back through the listener callback and are posted via the
 * view model. The self-check-in timer runs only while the fragment is resumed.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.LiveScoreEntryFragment
import cz.seltevex.teetime.ui.LiveScoreEntryListener
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel
import cz.seltevex.teetime.utils.localized

class LiveFlightFragment : BasicFragment(), ClickListener<LiveScoringFlightViewModel.ViewType>,
    LiveScoreEntryListener {

    /**
     * Assigned in onCreateView, which runs before onResume and onPause, so those lifecycle calls
     * can use it.
     */
    lateinit var viewModel: LiveScoringFlightViewModel

    lateinit var adapter: LiveFlightAdapter

    companion object {
        val FLIGHT_EXTRA = "FLIGHT"
        val ID_GOLFER_EXTRA = "ID_GOLFER"
        val GOLFER_NAME_EXTRA = "NAME_GOLFER"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )

        // The delegate scopes the view model to this fragment, so it survives configuration
        // changes. Copying it into the field makes it reachable outside onCreateView.
        val viewModel: LiveScoringFlightViewModel by viewModels()
        this.viewModel = viewModel

        viewModel.federationMode =
            arguments?.getBoolean(LiveScoringFragment.FEDERATION_MODE, false) ?: false
        viewModel.skinsMode = arguments?.getBoolean(LiveScoringFragment.SKINS_MODE, false) ?: false
        viewModel.nettoMode = arguments?.getBoolean(LiveScoringFragment.NETTO_MODE, false) ?: false

        // Only a positive id overrides the golfer. The default -1 and 0 both leave the view
        // model's own golfer in place.
        arguments?.let {
            val id = it.getInt(ID_GOLFER_EXTRA, -1)
            if (id > 0) {
                viewModel.overrideGolferId = id
            }
        }

        // The flight argument is required here, because the cast is to the non-null ScoringFlight
        // type.
        viewModel.flight.value = arguments?.getSerializable(FLIGHT_EXTRA) as ScoringFlight

        setupLoading(viewModel, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The skins flag is passed to the adapter at construction, so the flag must be set on the
        // view model before this line.
        adapter = LiveFlightAdapter(this, requireContext(), viewModel.skinsMode)
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh and the initial load below both go through downloadScore. Results arrive
        // only via the rows observer, not as a return value.
        binding.swipeContainer.setOnRefreshListener {
            viewModel.downloadScore()
        }

        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.downloadScore()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.destorySelfcheckinTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.createSelfchekinTimer()
    }

    /**
     * Each branch handles one ViewType subtype, and other subtypes are ignored. This fragment is
     * passed as the listener, so onSelected receives the entered scores.
     */
    override fun onClick(value: LiveScoringFlightViewModel.ViewType) {
        if (value is LiveScoringFlightViewModel.ViewType.CloseRound) {
            viewModel.closeRound()
        } else if (value is LiveScoringFlightViewModel.ViewType.Hole) {
            // score entry opens only when at least one player of the hole is editable
            val anyEditable = value.hole.players.any { it.editable }
            if (anyEditable) {
                LiveScoreEntryFragment(value.hole, this).show(parentFragmentManager, null)
            }
        } else if (value is LiveScoringFlightViewModel.ViewType.Player) {
            navigateTo(R.id.navigation_personal, bundleOf(PersonalFragment.GOLFER_ID to value.player.id))
        } else if (value is LiveScoringFlightViewModel.ViewType.MakeSign) {
            // Comparing against the current golfer decides the role. A match means the player is
            // signing their own card, and any other golfer is signed as marker.
            val markerId = viewModel.currentIdGolfer

            val toSignGolfer = value.toSign

            // Nothing happens when the golfer has no signature object or its signature window is
            // closed.
            toSignGolfer.signature?.let { signature ->
                if (signature.isSignatureOpen) {
                    if (toSignGolfer.id == markerId) {// golfer signs own scorecard
                        // Each role toggles. If it has already signed, only removal is offered,
                        // and otherwise only signing is offered.
                        if (signature.signedByPlayer) {
                            showUnsignatureDialog(
                                toSignGolfer.getFullName(),
                                localized(R.string.LS_SIGN_BY_PLAYER)
                            ) {
                                viewModel.unsignPlayer {
                                    Toast.makeText(context, "Odebrali jste podpis ze skórekarty hráče ${toSignGolfer.getFullName()}", Toast.LENGTH_SHORT).show()
                                }
                            }

                        } else {
                            showSignatureDialog(
                                toSignGolfer.getFullName(),
                                localized(R.string.LS_SIGN_BY_PLAYER)
                            ) {
                                viewModel.signPlayer {
                                    Toast.makeText(context, "Podepsali jste skórekartu hráče ${toSignGolfer.getFullName()}", Toast.LENGTH_SHORT).show()

                                }
                            }
                        }
                    } else {
                        if (signature.signedByMarker) { //unsign marker
                            showUnsignatureDialog(
                                toSignGolfer.getFullName(),
                                localized(R.string.LS_SIGN_BY_MARKER)
                            ) {
                                // The marker variants take the target golfer. The player variants
                                // act without one, so the view model works out whose card is
                                // affected.
                                viewModel.unsignMarker(toSignGolfer) {
                                    Toast.makeText(context, "Odebrali jste podpis ze skórekarty hráče ${toSignGolfer.getFullName()}", Toast.LENGTH_SHORT).show()

                                }
                            }
                        } else {
                            showSignatureDialog(
                                toSignGolfer.getFullName(),
                                localized(R.string.LS_SIGN_BY_MARKER)
                            ) {
                                viewModel.signMarker(toSignGolfer) {
                                    Toast.makeText(context, "Podepsali jste skórekartu hráče ${toSignGolfer.getFullName()}", Toast.LENGTH_SHORT).show()

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a yes/no confirmation titled with the signing role and naming the golfer. The
     * completion block runs only on YES. NO has no listener, so it just closes the dialog.
     */
    fun showSignatureDialog(
        name: String,
        actor: String,
        completionBlock: () -> Unit
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        builder.setTitle("Podpis skórekarty $actor")
        builder.setMessage("Chcete nyní podepsat skórekartu hráče $name?")

        builder.setPositiveButton(R.string.YES) { dialog, which ->
            completionBlock()
        }

        builder.setNegativeButton(R.string.NO, null)

        builder.show()
    }

    /**
     * Same confirmation flow as showSignatureDialog, with texts for removing a signature. Callers
     * run the unsign call only after YES.
     */
    fun showUnsignatureDialog(
        name: String,
        actor: String,
        completionBlock: () -> Unit
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        builder.setTitle("Odebrání podpisu skórekarty $actor")
        builder.setMessage("Chcete nyní odebrat podpis skórekarty hráče $name?")

        builder.setPositiveButton(R.string.YES) { dialog, which ->
            completionBlock()
        }

        builder.setNegativeButton(R.string.NO, null)

        builder.show()
    }

    override fun onDismissed() {

    }

    /**
     * Called by LiveScoreEntryFragment with the hole's entered scores and the skins multiplier,
     * which are passed unchanged to the view model.
     */
    override fun onSelected(values: List<GolferLiveHoleScore>, skinsMultiplication: Int) {
        viewModel.postData(values, skinsMultiplication)
    }
}
