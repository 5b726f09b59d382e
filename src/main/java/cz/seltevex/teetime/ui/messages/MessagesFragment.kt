/*
 * Shows messages or offers from MessagesViewModel in a RecyclerView and switches between them with
 * a segmented control. On the messages tab an edit mode lets the user select messages and delete
 * them or mark them read. Selection is kept in the `selected` flag on each message object in the
 * view model's `messages` list, so the buttons and the row click handler change those objects and
 * then ask the view model to reload. Each tab or edit-mode change calls invalidateOptionsMenu, and
 * onPrepareOptionsMenu reads `showingOffers` and `isMessageEditMode` to choose which menu item is
 * visible.
 */
package cz.seltevex.teetime.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentMessagesBinding
import cz.seltevex.teetime.model.PushNotificationReadState
import cz.seltevex.teetime.ui.ClickListener

class MessagesFragment : BasicFragment(), ClickListener<MessagesViewModel.MessagesViewType> {

    private lateinit var viewModel: MessagesViewModel

    private lateinit var binding: FragmentMessagesBinding
    private lateinit var adapter: MessagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)

        val viewModel: MessagesViewModel by viewModels()
        // The delegate is copied into the lateinit field so the menu callbacks and onClick can
        // reach the same fragment-scoped view model.
        this.viewModel = viewModel

        adapter = MessagesAdapter(viewModel, this, requireContext())
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        // Restores the tab from the view model when the view is recreated; the change listener is
        // attached only afterwards.
        if (viewModel.showingOffers) {
            binding.segmentedControl.check(R.id.offersButton)
        } else {
            binding.segmentedControl.check(R.id.messagesButton)
        }

        binding.segmentedControl.setOnCheckedChangeListener { v, checkedId ->
            when (checkedId) {
                R.id.messagesButton -> {
                    // Only a user press switches the tab and starts a download; a check made from
                    // code does not.
                    if (binding.messagesButton.isPressed) {
                        viewModel.showingOffers = false
                        viewModel.downloadMessages()
                    }
                }
                R.id.offersButton -> {
                    if (binding.offersButton.isPressed) {
                        viewModel.showingOffers = true
                        viewModel.downloadOffers()
                    }
                }
            }
            // Runs on every checked change, so the edit and cancel items are re-evaluated for the
            // new tab.
            activity?.invalidateOptionsMenu()
        }

        binding.markAllButton.setOnClickListener { button ->
            viewModel.messages.value?.forEach {
                // Only the flag on each message changes; reloadData is then asked to refresh the
                // rows.
                it.selected = true
            }
            viewModel.reloadData()
        }

        binding.unmarkAllButton.setOnClickListener { button ->
            viewModel.messages.value?.forEach {
                it.selected = false
            }
            viewModel.reloadData()
        }

        binding.deleteButton.setOnClickListener { button ->
            viewModel.isMessageEditMode.value = false

            // Only messages whose flag is set are passed, so an empty selection calls
            // deleteMessages with an empty list.
            val selectedMessages = viewModel.messages.value!!.filter { it.selected }
            viewModel.deleteMessages(selectedMessages)
            // Re-enables tab switching, which was disabled when edit mode began.
            binding.segmentedControl.isEnabled = true
            activity?.invalidateOptionsMenu()
        }

        binding.readButton.setOnClickListener { button ->
            viewModel.isMessageEditMode.value = false

            val selectedMessages = viewModel.messages.value!!.filter { it.selected }
            viewModel.readMessages(selectedMessages)
            binding.segmentedControl.isEnabled = true
            activity?.invalidateOptionsMenu()
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.messages_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        if (viewModel.showingOffers) {
            // The offers tab has no edit mode, so preparing the menu there forces it off and hides
            // both items.
            viewModel.isMessageEditMode.value = false

            menu.findItem(R.id.editButton).isVisible = false
            menu.findItem(R.id.cancelButton).isVisible = false
        } else {
            // Edit mode shows only cancel; normal mode shows only edit.
            if (viewModel.isMessageEditMode.value!!) {
                menu.findItem(R.id.editButton).isVisible = false
                menu.findItem(R.id.cancelButton).isVisible = true
            } else {
                menu.findItem(R.id.editButton).isVisible = true
                menu.findItem(R.id.cancelButton).isVisible = false
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.editButton -> {
                viewModel.isMessageEditMode.value = true
                // Every row is rebound so it reflects the new edit-mode value.
                adapter.notifyDataSetChanged()

                // Tab switching stays disabled until cancel, delete or read ends edit mode.
                binding.segmentedControl.isEnabled = false
                activity?.invalidateOptionsMenu()
                true
            }
            R.id.cancelButton -> {
                viewModel.isMessageEditMode.value = false
                // Every selection flag is cleared, so the next edit session starts with nothing
                // selected.
                viewModel.messages.value?.forEach {
                    it.selected = false
                }
                adapter.notifyDataSetChanged()

                binding.segmentedControl.isEnabled = true
                activity?.invalidateOptionsMenu()
                true
            }
            else -> {
                // Returning false leaves unknown menu items to other handlers.
                false
            }
        }

    override fun onClick(value: MessagesViewModel.MessagesViewType) {
        if (value is MessagesViewModel.MessagesViewType.Companion.Message) {
            if (viewModel.isMessageEditMode.value!!) {
                // In edit mode a tap only toggles the flag and never navigates.
                value.message.selected = !value.message.selected
                viewModel.reloadData()
            } else {
                // An unread message is marked read before its detail screen opens.
                if (value.message.state == PushNotificationReadState.unread) {
                    viewModel.readMessage(value.message)
                }
                navigateTo(
                    R.id.navigation_message_detail,
                    bundleOf(
                        MessageDetailFragment.MESSAGE_ID to value.message.messageId,
                        MessageDetailFragment.MESSAGE_NAME to value.message.title,
                        MessageDetailFragment.MESSAGE to value.message,
                    )
                )
            }
        } else if (value is MessagesViewModel.MessagesViewType.Companion.Offer) {
            // Offers open their detail screen whatever the edit-mode value.
            navigateTo(R.id.navigation_offer_detail, bundleOf(OfferDetailFragment.OFFER to value.offer))
        }
    }

}
