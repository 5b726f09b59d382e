/*
 * Shows the user's benefits screen, where a segmented control switches between cards, credit and
 * vouchers, and a list shows the form items from BenefitsViewModel. The view model's viewMode sets
 * which button starts checked and whether the plus menu item shows. Changing the mode invalidates
 * the options menu so onPrepareOptionsMenu checks the mode again. Every resume calls download, and
 * each formItems emission replaces the adapter's data. Tapping an item opens the wallet detail
 * screen; tapping a FakeWallerCard instead opens a picker whose item ids 0, 1 and 2 lead to the
 * pair or register screens.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentBenefitsBinding
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class BenefitsFragment : BasicFragment(), ClickListener<FormItem> {

    /**
     * Set in onCreateView; onPrepareOptionsMenu and onResume read it, so they must run after the
     * view is created.
     */
    lateinit var viewModel: BenefitsViewModel

    lateinit var adapter: BenefitsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBenefitsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_benefits, container, false)
        // The viewModels delegate scopes the instance to this fragment, so the viewMode chosen
        // earlier is still there when the view is built again.
        val viewModel: BenefitsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = BenefitsAdapter(this, this)
        binding.recyclerView.adapter = adapter

        // Sets the checked button from the stored mode; any mode other than cards or credit checks
        // the vouchers button.
        if (viewModel.viewMode == BenefitsViewModel.ViewMode.cards) {
            binding.segmentedControl.check(R.id.cardsButton)
        } else if (viewModel.viewMode == BenefitsViewModel.ViewMode.credit) {
            binding.segmentedControl.check(R.id.creditButton)
        } else {
            binding.segmentedControl.check(R.id.vouchersButton)
        }

        // The listener is attached after the first check, so that check does not fire it. The
        // isPressed tests let only a user's press change viewMode, but the menu is invalidated on
        // every checked change.
        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.cardsButton && binding.cardsButton.isPressed) {
                viewModel.viewMode = BenefitsViewModel.ViewMode.cards
            } else if (checkedId == R.id.creditButton && binding.creditButton.isPressed) {
                viewModel.viewMode = BenefitsViewModel.ViewMode.credit
            } else if (checkedId == R.id.vouchersButton && binding.vouchersButton.isPressed) {
                viewModel.viewMode = BenefitsViewModel.ViewMode.vouchers
            }
            activity?.invalidateOptionsMenu()
        }

        viewModel.formItems.observe(viewLifecycleOwner, {
            // The !! throws if formItems ever emits null.
            adapter.setData(it!!)

        })
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val plus = menu.findItem(R.id.plusButton)
        // The add button shows only in cards mode, so the picker opened from it is reachable only
        // there.
        plus.isVisible = viewModel.viewMode == BenefitsViewModel.ViewMode.cards
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.plusButton) {
            showCardsDialog(null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null type offers every option its flag allows, while a card type narrows the list. For
     * example, multisport with enableMultisport true gives only item 2. If both flags are false,
     * openPicker gets an empty list.
     */
    private fun showCardsDialog(type: WalletCardType?) {
        val itemsToShow: ArrayList<IBasicItem> = arrayListOf()
        val gopass = SimpleItem(
            0,
            name = localized(R.string.PAIR_GOPASS_CARD)
        )
        val registerGopass = SimpleItem(
            1,
            name = localized(R.string.REGISTER_NEW_GOPASS_CARD)
        )
        val multisport = SimpleItem(
            2,
            name = localized(R.string.PAIR_MULTISPORT_CARD)
        )
        if ((type == null || type == WalletCardType.gopass) && viewModel.enableGopass) {
            itemsToShow.add(gopass)
            itemsToShow.add(registerGopass)
        }
        if ((type == null || type == WalletCardType.multisport) && viewModel.enableMultisport) {
            itemsToShow.add(multisport)
        }
        openPicker(itemsToShow, object : RadioSelectorListener {
            override fun onSelected(item: IBasicItem) {
                // These ids must match the ids given to the SimpleItems above; any other id does
                // nothing.
                when(item.id) {
                    0 -> {
                        openGopassPair()
                    }
                    1 -> {
                        registerGopass()
                    }
                    2 -> {
                        openMultisportPair()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list is fetched again after returning from the pairing or
        // detail screens.
        viewModel.download()
    }

    private fun openMultisportPair() {
        navigateTo(R.id.navigation_register_wallet, bundleOf(
            RegistrationWalletFragment.CARD_TYPE to WalletCardType.multisport,
            RegistrationWalletFragment.TITLE to localized(R.string.PAIR_MULTISPORT_CARD)))
    }

    private fun registerGopass() {
        // The replace is case-sensitive, so a language code of CS becomes CZ in the URL path,
        // while other codes pass unchanged.
        val lang = localized(R.string.LANG_CODE).replace("CS", "CZ")
        navigateTo(R.id.navigation_webview, bundleOf(
            EasyWebViewFragment.URL to "https://www.gopass.sk/$lang/homepage/registration",
            EasyWebViewFragment.TITLE to localized(R.string.REGISTER_NEW_GOPASS_CARD)))
    }

    private fun openGopassPair() {
        navigateTo(R.id.navigation_login_gopass)
    }

    override fun onClick(value: FormItem) {
        if (value is LinkItem) {
            navigateTo(
                R.id.navigation_wallet_detail,
                bundleOf(WalletDetailFragment.CARD_EXTRA to viewModel.getCardForItem(value))
            )
        } else if (value is WildcardItem) {
            // Data that is not a WalletCard leaves card null, and the tap is ignored.
            val card: WalletCard? = if (value.data is WalletCard) value.data as WalletCard else null
            if (card != null) {
                // A FakeWallerCard opens the picker filtered to its own card type instead of a
                // detail screen.
                if (card is FakeWallerCard) {
                    showCardsDialog(card.type)
                } else {
                    navigateTo(
                        R.id.navigation_wallet_detail,
                        bundleOf(WalletDetailFragment.CARD_EXTRA to card)
                    )
                }
            }
        }
    }

    /**
     * A minimal IBasicItem for the picker, where only id and name are set. The picker's listener
     * matches on id.
     */
    class SimpleItem(override var id: Int, override val value: String? = null, override val image: ImageData? = null,
                     override var name: String
    ) :
        IBasicItem
}
