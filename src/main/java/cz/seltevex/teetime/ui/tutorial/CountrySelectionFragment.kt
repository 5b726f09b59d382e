/*
 * Shows the countries as a list of form items and, when one is tapped, saves it as the home
 * country through the view model and then opens the main screen. onCreateView builds the
 * data-bound layout, wires loading state, and feeds each formItems update into the FormAdapter.
 * onClick uses the viewModel field, which is assigned in onCreateView, so it only works after the
 * view has been created. Whether the anonymous or the signed main activity opens depends on
 * whether the current user has an idUser.
 */
package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivityAnonymus
import cz.seltevex.teetime.MainActivitySigned
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.FormItem

class CountrySelectionFragment : BasicFragment(), ClickListener<FormItem> {
    private lateinit var viewModel: CountrySelectionViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val dataBinding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_recyclerview, container, false)
        val root = dataBinding.root
        // The delegate is local here and copied into the field below so that onClick can reach the
        // same fragment-scoped instance.
        val viewModel : CountrySelectionViewModel by viewModels()
        dataBinding.viewModel = viewModel
        // Binding to the view lifecycle stops LiveData bindings from updating after the view is
        // destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        val recyclerView: RecyclerView = dataBinding.recyclerView
        adapter = FormAdapter(this, this)

        recyclerView.adapter = adapter

        setupLoading(viewModel)

        this.viewModel = viewModel

        // Each emitted list fully replaces the adapter data, so the list is shown once the view
        // model finishes loading countries.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        return root
    }

    override fun onClick(value: FormItem) {
        //in this fragment there is currently only one type of FormItem, so check cause intellij input help method
        if (value is CountryItem) {
            // This assumes the selector holds a Country; a null selection makes the !! throw.
            val countryId = (value.selector.selected!! as Country).id
            // The callback runs once the server save succeeds, or right away when no user is
            // signed in.
            viewModel.submitCountry(countryId) {
                // With no current user or no idUser, the anonymous activity is chosen; otherwise
                // the signed one is.
                var intent = Intent(context, if (UserManager.current?.idUser == null) MainActivityAnonymus::class.java else MainActivitySigned::class.java)
                // If the target activity is already in the task, the activities above it are
                // closed.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }


}
