/*
 * Shows a wallet card registration form as a RecyclerView list backed by RegisterWalletViewModel.
 * onCreateView binds the view model and adapter, starts observing form items and the registered
 * flag, then applies the card type and action bar title from the arguments. Form item clicks go to
 * the view model's select, and a true registered value navigates up.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.RegisterWalletViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class RegistrationWalletFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    /**
     * Assigned in onCreateView, so onClick before view creation would throw.
     */
    lateinit var viewModel: RegisterWalletViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview, container, false
        )
        // viewModels() scopes the instance to this fragment, so it survives configuration changes.
        val viewModel: RegisterWalletViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Lets the layout's LiveData bindings update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // The fragment serves as both click and radio selector listener.
        adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        // Each emitted list replaces the adapter's contents; a null value throws on !!.
        viewModel.formItems.observe(viewLifecycleOwner, {
            adapter.setData(it!!)
        })
        viewModel.registered.observe(viewLifecycleOwner, {
            if (it!!) {
                navigateUp()
            }
        })
        // Missing arguments or keys leave the view model's type unchanged.
        arguments?.getSerializable(CARD_TYPE)?.let {
            viewModel.type.value = it as WalletCardType
        }
        arguments?.getString(TITLE)?.let {
            // The cast fails if the host activity is not MainActivity.
            val activity = requireActivity() as MainActivity
            activity.supportActionBar?.title = it
        }
        return binding.root
    }

    override fun onClick(value: FormItem) {
        viewModel.select(value)
    }

    /**
     * Radio selections are ignored here.
     */
    override fun onSelected(item: IBasicItem) {}

    companion object {
        /**
         * Bundle keys callers use when passing arguments to this fragment.
         */
        val CARD_TYPE = "CARD:TYPE"
        val TITLE = "TITLE"
    }

}
