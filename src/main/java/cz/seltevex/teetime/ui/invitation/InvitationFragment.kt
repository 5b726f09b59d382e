/*
 * Lists the invitations already sent plus a send button, fed by InvitationViewModel.rows as
 * LiveData. onCreateView connects the view model to the base fragment and the layout, then
 * observes rows and replaces the adapter's contents on each emission. A tap on the button row
 * opens showInviteDialog, which reads an address and hands it, trimmed, to viewModel.invite. The
 * list only changes when the view model emits new rows.
 */
package cz.seltevex.teetime.ui.invitation

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvInvitationItemBinding
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.invitation.InvitationViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.localized

/**
 * Invite a friend (user tab → navigation_invite_friend): the invitations sent so far with their
 * state, and a button that asks for the friend's e-mail and sends a new invitation.
 */
class InvitationFragment : BasicFragment() {

    /**
     * Kept as a field because the dialog's submit handler runs later and needs it. It is assigned
     * in onCreateView before any row can be tapped.
     */
    private lateinit var viewModel: InvitationViewModel
    /**
     * Created with the fragment, not its view, so it survives view rebuilds. The rows observer
     * refills it.
     */
    private val adapter = InvitationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val viewModel: InvitationViewModel by viewModels()
        // Hands the view model to the base fragment before anything can start a request.
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Observing with viewLifecycleOwner ends the observer with the view, so a rebuilt view
        // adds a fresh one instead of a second.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        return binding.root
    }

    private fun showInviteDialog() {
        val input = EditText(requireContext()).apply {
            hint = localized(R.string.ENTER_EMAIL)
            // The email variation only shapes the keyboard. The text is not checked here.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.NEW_INVITATION)
            .setView(input)
            .setPositiveButton(R.string.SUBMIT) { _, _ ->
                hideKeyboard()
                // Spaces around the address are trimmed. Blank input is still passed on as an
                // empty string.
                viewModel.invite(input.text.toString().trim())
            }
            .setNegativeButton(R.string.CANCEL, null)
            .show()
    }

    inner class InvitationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter's own copy. setData clears and refills it, so the caller's list is never
         * held.
         */
        var items: ArrayList<ViewType> = arrayListOf()

        fun setData(items: List<ViewType>) {
            this.items.clear()
            this.items.addAll(items)
            // Every row is rebound with no item animations.
            notifyDataSetChanged()
        }

        /**
         * The row's type code picks the holder in onCreateViewHolder. Unknown codes get an
         * EmptyViewHolder.
         */
        override fun getItemViewType(position: Int): Int = items[position].type

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                ViewType.TYPE_BUTTON -> FormAdapter.ButtonViewHolder(RvFormButtonItemBinding.inflate(inflater, parent, false))
                ViewType.TYPE_INVITATION -> InvitationViewHolder(RvInvitationItemBinding.inflate(inflater, parent, false))
                else -> EmptyViewHolder(inflater.inflate(R.layout.rv_empty_item, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The casts rely on holder and row coming from the same type code. A button holder
            // given another row class would throw ClassCastException.
            when (holder) {
                is FormAdapter.ButtonViewHolder -> holder.bind(ButtonItem((item as ViewType.button).text), object : BasicClickListener {
                    override fun onClick() {
                        showInviteDialog()
                    }
                })
                is InvitationViewHolder -> holder.bind((item as ViewType.invitation).data)
            }
        }
    }

    class InvitationViewHolder(val binding: RvInvitationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FriendInvitation) {
            binding.model = item
            binding.executePendingBindings()
        }
    }
}
