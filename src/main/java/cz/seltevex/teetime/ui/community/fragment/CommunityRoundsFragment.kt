/*
 * Lists the rounds of one community tournament and lets the user add, edit or delete them. The
 * tournament id from the arguments is kept on a fragment-scoped view model, which reloads rounds
 * on every resume and publishes form items that RoundsAdapter renders. The view model triggers
 * edit and delete through two callbacks installed here: delete asks for confirmation first, while
 * edit and the plus menu item both open the create-round screen.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRoundsViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.TeeInfoViewHolder
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class CommunityRoundsFragment : BasicFragment(), ClickListener<FormItem> {
    lateinit var adapter: FormAdapter
    lateinit var viewModel: CommunityTournamentRoundsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is never called and the plus button does not
        // appear.
        setHasOptionsMenu(true)
        // The delegate is fragment-scoped, so the same view model survives configuration changes;
        // reading it on the next line creates it.
        val viewModelProvider by viewModels<CommunityTournamentRoundsViewModel>()
        setupLoading(viewModelProvider)
        viewModel = viewModelProvider
        // Rounds are removed only when the user confirms with YES; NO just closes the dialog.
        viewModelProvider.deleteRoundCallback = { category ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.WARNING)
            builder.setMessage(R.string.CONFIRM_DELETE_ROUND)
            builder.setPositiveButton(R.string.YES) { dialog, which ->
                viewModelProvider.removeRounds(category)
            }
            builder.setNegativeButton(R.string.NO, null)
            builder.show()
        }
        // Unlike the plus button, this passes the round object as well as the tournament id.
        viewModelProvider.editRoundCallback = { category ->
            navigateTo(
                R.id.navigation_community_create_round, bundle = bundleOf(
                    CreateCommunityRoundFragment.TOURNAMENT_ID to viewModelProvider.tournamentId,
                    CreateCommunityRoundFragment.ROUND_OBJ to category
                )
            )
        }

        // With no arguments, the tournament id keeps the view model's existing value.
        arguments?.let {
            viewModelProvider.tournamentId = it.getInt(TOURNAMENT_ID)
        }

        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val view = binding.root
        binding.viewModel = viewModelProvider
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = RoundsAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // The observer is bound to the view lifecycle, so it goes away with the view and a
        // recreated view does not add a second one.
        viewModelProvider.formItems.observe(this.viewLifecycleOwner) { list ->
            adapter.setData(list)
        }

        return view
    }

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.plusButton -> {
                // Only the tournament id is passed, so the target screen gets no round to start
                // from.
                navigateTo(
                    R.id.navigation_community_create_round, bundle = bundleOf(
                        CreateCommunityRoundFragment.TOURNAMENT_ID to viewModel.tournamentId
                    )
                )
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, a round created or edited on the create-round screen
        // appears when the user comes back.
        viewModel.downloadRounds()
    }

    override fun onClick(value: FormItem) {

    }

    /**
     * Adds one row type to those of FormAdapter: tournament tee rows. Every other type is
     * delegated to the base class.
     */
    class RoundsAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // view type of tee info rows
            if (viewType == 999) {
                val binding = RvTournTeeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TeeInfoViewHolder(binding)
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // A tee holder whose item is not a WildcardItem carrying a TournamentTee is left
            // unbound.
            if (holder is TeeInfoViewHolder) {
                if (item is WildcardItem) {
                    if (item.data is TournamentTee) {
                        holder.bind(item.data as TournamentTee, false, getListPosition(position))
                    }
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
