/*
 * Lists items in a dialog and reports the one picked. setup stores the items, listener and title
 * in fields. onCreateView hands them to a fragment-scoped RadioSelectorViewModel and then draws
 * whatever list that model's items LiveData publishes. A tapped row is looked up by position in
 * the adapter's own copy and passed to select, which calls the listener before closing the dialog.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.FragmentRadioSelectorBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.IBasicItem

/**
 * A dialog listing items to pick one from, with a title and a search field (RadioSelectorViewModel
 * filters from the third typed character). The picked item goes to the listener and the dialog
 * closes.
 */
class RadioSelectorFragment : DialogFragment() {
    /**
     * These are filled only by setup; without that call the list is empty and a tap just closes
     * the dialog.
     */
    private var items: List<IBasicItem> = listOf()
    private var listener: RadioSelectorListener? = null
    private var title: String? = null

    fun setup(items: List<IBasicItem>, listener: RadioSelectorListener, title: String? = null) {
        this.items = items
        this.listener = listener
        this.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this dialog rather than to the
        // activity.
        val viewModel = ViewModelProvider(this).get(RadioSelectorViewModel::class.java)
        val binding = FragmentRadioSelectorBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = ItemsAdapter()
        binding.recyclerView.adapter = adapter
        // The observer follows the view lifecycle, so it stops delivering lists once the dialog's
        // view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setData(it) }

        viewModel.title.value = title
        viewModel.allItems = items
        // An empty term shows the whole list.
        viewModel.searchTerm.value = ""
        return binding.root
    }

    private fun select(item: IBasicItem) {
        listener?.onSelected(item)
        dismiss()
    }

    inner class ItemsAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        private val shown = ArrayList<IBasicItem>()

        fun setData(items: List<IBasicItem>) {
            shown.clear()
            shown.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The tap handler is set once per holder and reads shown at tap time, so the position
            // maps to the row's current item even after filtering replaced the list.
            return ItemViewHolder(binding).listen { position, _ -> select(shown[position]) }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(shown[position])
        }

        override fun getItemCount(): Int = shown.size
    }

    class ItemViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IBasicItem) {
            binding.model = item
            binding.executePendingBindings()
        }
    }
}
