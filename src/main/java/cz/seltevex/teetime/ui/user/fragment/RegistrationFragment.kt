/*
 * Shows the registration form as a scrolling list of form rows and sends the user's taps back to
 * the view model. onCreateView sets up the view model and adapter, passes every formItems emission
 * to the adapter, and navigates up once registered becomes true. Row taps arrive in onClick.
 * Federation and sex rows open a picker whose choice returns through onSelected, link rows open
 * the web view, and all other rows go straight to the view model.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.RegistrationViewModel
import cz.seltevex.teetime.utils.formitems.FederationItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.SexItem

class RegistrationFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var viewModel: RegistrationViewModel

    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)

        // viewModels() scopes the view model to this fragment. Storing it in the property lets
        // onClick and onSelected reach the same instance.
        val viewModel: RegistrationViewModel by viewModels()

        setupLoading(viewModel)

        this.viewModel = viewModel
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // This fragment is passed for both arguments because it implements both ClickListener and
        // RadioSelectorListener.
        adapter = FormAdapter(this, this)
        dataBinding.recyclerView.adapter = adapter
        val manager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.layoutManager = manager


        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // A false value is ignored, so only a successful registration leaves the screen.
        viewModel.registered.observe(viewLifecycleOwner) {
            if (it) {
                navigateUp()
            }
        }

        return dataBinding.root
    }

    override fun onClick(value: FormItem) {
        when (value) {

            is FederationItem -> {
                // This fragment is the picker's listener, so the chosen item comes back through
                // onSelected.
                openPicker(value.selector.items, this)
            }

            is SexItem -> {
                openPicker(value.selector.items, this)
            }

            is LinkItem -> {
                // The link's args become the page URL and its text the page title.
                navigateTo(R.id.navigation_webview, bundleOf(
                    EasyWebViewFragment.URL to value.args,
                    EasyWebViewFragment.TITLE to value.text,
                ))
            }

            else -> {
                // Other rows go to the same select method that onSelected uses for picker choices.
                viewModel.select(value)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
