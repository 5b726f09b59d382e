/*
 * Edits or creates a tournament tee rule for one round, listing form items from the view model in
 * a recycler view. Fragment arguments supply the offered tee names, an existing TournamentTee when
 * editing, and the round id, and each is written into the view model. Taps on form items open
 * pickers or value dialogs, whose results change viewModel.rule and then rebuild the form with
 * setupForm. The confirm button submits the rule and the delete menu item deletes it, each passing
 * a callback that navigates up.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeeEditViewModel
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TeeItem

class CommunityTournamentRoundTeeEditFragment : BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {
    lateinit var viewModel: CommunityTournamentTeeEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment-scoped view model is stored in the field below so the menu and click
        // handlers can reach it.
        val viewModel: CommunityTournamentTeeEditViewModel by viewModels()

        //setup loading
        setupLoading(viewModel)
        this.viewModel = viewModel

        //setup menu
        setHasOptionsMenu(true)

        //setup binding and root
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )
        val root = binding.root

        //setup data
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // The fragment is passed for both arguments, since it implements both ClickListener and
        // RadioSelectorListener.
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Each new list of form items replaces the adapter's whole data set.
        viewModel.formItems.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        //offered tees
        (arguments?.getSerializable(TEES_OFFER) as? List<*>)?.let {
            // The serialized list's element type is unchecked, so non-String entries are dropped.
            viewModel.teesOffer = it.filterIsInstance<String>()
            viewModel.setupForm()
        }

        //if editing (tee is set)
        (arguments?.getSerializable(TEE_OBJ) as? TournamentTee)?.let {
            viewModel.rule = it
            // The rule is set first, so the rebuilt menu sees its idRule when deciding whether to
            // show delete.
            activity?.invalidateOptionsMenu()
            viewModel.setupForm()
        }

        //bundle
        arguments?.let {
            // getInt yields 0 when the key is absent.
            viewModel.tournamentRoundId = it.getInt(TOURNAMENT_ROUND_ID)
        }

        binding.nextButton.text = localized(R.string.CONFIRM_CHANGES)
        binding.nextButton.setOnClickListener {
            viewModel.submitTee {
                navigateUp()
            }
        }

        return root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Delete is offered only for a rule that already has an id, never while creating a new
        // one.
        menu.findItem(R.id.deleteButton).isVisible = viewModel.rule.idRule != null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.delete_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Deletion runs only after the user confirms with YES; NO just closes the dialog.
        if (item.itemId == R.id.deleteButton) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.WARNING)
            builder.setMessage(R.string.CONFIRM_DELETE_TEE)
            builder.setPositiveButton(R.string.YES) { _: DialogInterface, _: Int ->
                viewModel.delete {
                    navigateUp()
                }
            }
            builder.setNegativeButton(R.string.NO, null)
            builder.show()
        }
        // Returns the superclass result even after handling delete.
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is SexItem -> {
                openPicker(value.selector.items, this)
            }
            is TeeItem -> {
                openPicker(value.selector.items, this)
            }
            is SpinnerItem -> {
                // Spinner items are told apart only by comparing titles with localized strings, so
                // a title that matches none of them falls through to the generic spinner dialog.
                if (value.title == StringHelper.localized(R.string.HCP_FROM)) {
                    showHcpAlert(value) {
                        viewModel.rule.hcpFrom = it
                        viewModel.setupForm()
                    }
                } else if (value.title == StringHelper.localized(R.string.HCP_TO)) {
                    showHcpAlert(value) {
                        viewModel.rule.hcpTo = it
                        viewModel.setupForm()
                    }
                } else {
                    showSpinnerAlert(value) {
                        when {
                            value.title == StringHelper.localized(R.string.AGE_FROM) -> {
                                // Non-numeric input falls back to a default: for example, "abc"
                                // gives ageFrom 0 and ageTo 100.
                                viewModel.rule.ageFrom = it.toIntOrNull() ?: 0
                            }
                            value.title == StringHelper.localized(R.string.AGE_TO) -> {
                                viewModel.rule.ageTo = it.toIntOrNull() ?: 100
                            }
                        }
                        // The form is rebuilt even when the title matched neither age field and
                        // the rule is unchanged.
                        viewModel.setupForm()
                    }
                }
            }
            else -> {
                // Any other item type is passed to the view model's own selection handling.
                viewModel.select(value)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        // Picker choices from openPicker come back here and go to the view model.
        viewModel.onSelected(item)
    }

    companion object {
        /**
         * Argument keys read in onCreateView: round id as an Int, tee as a serializable
         * TournamentTee, and offered tees as a serializable list.
         */
        val TOURNAMENT_ROUND_ID = "TOURNAMENT_ROUND_ID"
        val TEE_OBJ = "TEE_OBJ"
        val TEES_OFFER = "TEES_OFFER"
    }
}
