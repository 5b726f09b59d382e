/*
 * Shows one message in a web view. The message object in the arguments decides whether the action
 * button is shown. The view model downloads the detail text by id, and each text update is turned
 * into linkified HTML and loaded into the page. onCreateView stores the view model in a field that
 * onActivityCreated reads, so onCreateView must run first.
 */
package cz.seltevex.teetime.ui.messages

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentWebviewContinuableBinding
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationType
import cz.seltevex.teetime.ui.WebViewFragment

class MessageDetailFragment : WebViewFragment() {
    private lateinit var viewModel: MessageDetailViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebviewContinuableBinding.inflate(inflater, container, false)

        initWebView(binding.webView)

        val viewModel: MessageDetailViewModel by viewModels()
        setupLoading(viewModel)

        // The safe cast gives null when the argument is missing or of another type. A null message
        // has no category, so the button stays hidden.
        viewModel.message = arguments?.getSerializable(MESSAGE) as? PushNotification
        binding.actionButton.visibility = if (viewModel.message?.category == PushNotificationType.friendReservation) View.VISIBLE else View.GONE

        // title
        arguments?.getString(MESSAGE_NAME)?.let {
            (activity as AppCompatActivity).supportActionBar?.title = it
        }

        binding.actionButton.setOnClickListener {
            val notification = viewModel.message ?: return@setOnClickListener
            when (notification.category) {
                PushNotificationType.friendReservation -> {
                    // Only after the view model finishes preparing does the callback switch the
                    // home tab to the time list.
                    viewModel.prepareAddToFlight {
                        (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_timelist)
                    }
                }
                else -> {
                    binding.actionButton.visibility = View.GONE
                }
            }
        }

        this.viewModel = viewModel
        viewModel.text.observe(viewLifecycleOwner) {
            if (it != null) {
                // Converting to a Spannable and back lets Linkify turn plain URLs, emails and
                // phone numbers into anchors before the HTML is rebuilt.
                val spannable = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)) as Spannable
                Linkify.addLinks(spannable, Linkify.ALL)
                var text = Html.toHtml(
                    spannable,
                    Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                )
                text = "<html><body>${text}</body></html>"
                binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getInt returns 0 for a missing key, so downloadDetail(0) still runs. Only null arguments
        // skip it.
        arguments?.getInt(MESSAGE_ID)?.let {
            viewModel.downloadDetail(it)
        }
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    /**
     * These are the bundle keys that callers must use when they pass the id, title and message.
     */
    companion object {
        val MESSAGE_ID = "MESSAGE_ID"
        val MESSAGE_NAME = "MESSAGE_NAME"
        val MESSAGE = "MESSAGE"
    }
}
