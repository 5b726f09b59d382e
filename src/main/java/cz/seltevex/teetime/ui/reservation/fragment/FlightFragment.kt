/*
 * Shows a reservation's flight as a list of rows in a RecyclerView, such as golfers, discounts and
 * products, and lets the user edit them before moving on to the summary. FlightViewModel exposes
 * the rows as LiveData, which is observed and pushed into FlightAdapter. Row clicks come back
 * through onClick, which opens dialogs, navigates, or calls view-model methods that change
 * selections. Picker results return through onSelected. The view model's download is called on
 * every resume, and back presses ask for confirmation before clearing players in the shared
 * ReservationProvider.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.reservation.adapter.FlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightViewModel
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.localized

class FlightFragment : BasicFragment(), ClickListener<FlightViewModel.FlightItemType>,
    RadioSelectorListener {

    /**
     * Both lateinit fields are assigned in onCreateView, which the lifecycle runs before onResume
     * and before any row click can reach onClick.
     */
    private lateinit var adapter: FlightAdapter
    private lateinit var viewModel: FlightViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The delegate is scoped to this fragment and created on first read; it is copied into the
        // field below so other methods share the same instance.
        val viewModel: FlightViewModel by viewModels()

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable,
            container,
            false
        )

        binding.viewModel = viewModel
        // Needed so LiveData expressions in the layout update, and stop updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val recycler = binding.recyclerView
        // Passing this as the listener routes every row click to onClick.
        adapter = FlightAdapter(this, requireContext())
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Each emission replaces the adapter's whole data set, and the observer is removed
        // together with the view.
        this.viewModel.rows.observe(viewLifecycleOwner, Observer { rows ->
            adapter.setData(rows)
        })

        // Navigation happens only when submit returns true; on false the user stays on this
        // screen.
        binding.nextButton.setOnClickListener {
            if (viewModel.submit())
                navigateTo(R.id.navigation_reservation_summary)
        }

        // The selected golfer is not handled here
        getNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)?.observe(viewLifecycleOwner) {
        }

        // The callback is enabled from the start and is bound to the view lifecycle, so it
        // intercepts every back press while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val dialogBuilder = AlertDialog.Builder(view?.context)
                    dialogBuilder.setTitle(R.string.WARNING)
                        .setMessage(R.string.CHANGE_RESERVATION_DATA_WARNING)
                        .setPositiveButton(R.string.YES) { dialog, which ->
                            ReservationProvider.shared.clearPlayers()
                            // Yes clears the players and only then leaves; No dismisses the dialog
                            // without changing anything.
                            navigateUp()
                        }.setNegativeButton(R.string.NO) { dialog, which -> }

                    dialogBuilder.show()
                }
            })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the playmate search or the note
        // screen.
        viewModel.download()
    }

    /**
     * Picks an action by the clicked row's type; row types not listed here are ignored.
     */
    override fun onClick(value: FlightViewModel.FlightItemType) {
        if (value is FlightViewModel.FlightItemType.golfer) {
            val dialogBuilder = AlertDialog.Builder(view?.context)
            dialogBuilder.setTitle(R.string.WHAT_TO_DO)
            // The slot shown is one-based, so a golfer with order 0 is labelled with 1.
            dialogBuilder.setMessage("${R.string.PLAYMATE.localized()} ${value.order + 1}")
            // The zero-based order is passed as the slot number, and favorites are requested in
            // the search.
            dialogBuilder.setPositiveButton(R.string.CHANGE_PLAYMATE) { dialog, which ->
                navigateTo(
                    R.id.navigation_find_playmate, bundleOf(
                        FindPlaymateFragment.SLOT_NUMBER to value.order,
                        FindGolferFragment.SHOW_FAVORITES to true
                    )
                )
            }

            // Removal is offered only while more than one player exists, so the last player cannot
            // be removed from this dialog.
            if (ReservationProvider.shared.playersCount > 1)
                dialogBuilder.setNegativeButton(R.string.REMOVE_PLAYER) { dialog, which ->
                    viewModel.removePlayer(value.order)
                }

            // Voucher entry is offered only for identified playmates; otherwise the neutral button
            // is a plain Cancel.
            if (value.playmate.isIdentified)
                dialogBuilder.setNeutralButton(R.string.ENTER_VOUCHER) { dialog, which ->
                    showVoucherDialog(value)
                }
            else
                dialogBuilder.setNeutralButton(R.string.CANCEL) { dialog, which ->
                }
            dialogBuilder.setCancelable(true)
            dialogBuilder.show()
        } else if (value is FlightViewModel.FlightItemType.golferDiscount) {
            // Toggles the discount through the view model, which rebuilds the rows.
            if (!value.selector.selected)
                viewModel.selectItem(value.selector.discount)
            else
                viewModel.deselectItem(value.selector.discount)
        } else if (value is FlightViewModel.FlightItemType.golferProduct) {
            // The flag is flipped on the selector in place, and setupRows is called so the list
            // reflects the change.
            value.selector.selected = !value.selector.selected
            viewModel.setupRows()
        } else if (value is FlightViewModel.FlightItemType.gameProduct) {
            value.selector.selected = !value.selector.selected
            viewModel.setupRows()
        } else if (value is FlightViewModel.FlightItemType.gameProductInfo) {
            // Opens a note screen with the product's note text and uses its name as the title.
            navigateTo(
                R.id.navigation_reservation_addon_note,
                bundleOf(
                    AddonNoteFragment.TEXT to value.selector.product.note,
                    AddonNoteFragment.TITLE to value.selector.product.name
                )
            )
        } else if (value is FlightViewModel.FlightItemType.golferDiscountSelector) {
            // With nothing selected, the picker opens directly and its choice arrives in
            // onSelected. With a selection, the user can choose another discount or remove the
            // current one.
            if (value.selector.selected == null) {
                openPicker(value.selector.items, this)
            } else {
                val dialogBuilder = AlertDialog.Builder(view?.context)
                dialogBuilder.setTitle(R.string.WHAT_TO_DO)
                dialogBuilder.setPositiveButton(R.string.CHOOSE_OTHER_DISCOUNT) { dialog, which ->
                    openPicker(value.selector.items, this)
                }
                dialogBuilder.setNegativeButton(R.string.REMOVE_DISCOUNT) { dialog, which ->
                    viewModel.deselectItem(value.selector.selected as INamedItem)
                }
                dialogBuilder.setNeutralButton(R.string.CANCEL) { dialog, which ->
                }
                dialogBuilder.show()
            }
        } else if (value is FlightViewModel.FlightItemType.golferProductSelector) {
            // Only an empty product selector reacts; a click on one that already has a selection
            // does nothing.
            if (value.selector.selected == null) {
                openPicker(value.selector.items, this)
            }
        }
    }

    /**
     * Builds a dialog whose EditText sits in a TextInputLayout padded by the horizontal activity
     * margin.
     */
    private fun showVoucherDialog(value: FlightViewModel.FlightItemType.golfer) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.ENTER_VOUCHER)

        val inputContainer = TextInputLayout(requireContext())

        inputContainer.setPadding(
            resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
            0,
            resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
            0
        )

        val input = EditText(context)

        inputContainer.addView(input)
        builder.setView(inputContainer)

        builder.setPositiveButton(
            R.string.VERIFY.localized()
        ) { dialog, which ->
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    input.windowToken,
                    0
                )
            // The keyboard is hidden first, and then the entered text is verified for this
            // golfer's slot.
            viewModel.verifyVoucher(input.text.toString(), value.order)
        }
        builder.setNegativeButton(
            R.string.CANCEL.localized()
        ) { dialog, which -> dialog.cancel() }

        builder.show()
    }

    override fun onSelected(item: IBasicItem) {
        // Picker items must implement INamedItem for this cast to succeed.
        viewModel.selectItem(item as INamedItem)
    }

    /**
     * Hides the keyboard for whichever view in the activity has focus, and does nothing when no
     * view is focused.
     */
    fun hideSoftKeyboard() {
        val view = activity?.currentFocus
        if (view != null) {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
