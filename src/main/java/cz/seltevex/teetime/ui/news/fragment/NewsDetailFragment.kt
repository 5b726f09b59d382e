/*
 * Shows one news item in a web view: the URL argument starts the view model's download, and each
 * detail it emits sets the host activity's action bar title and fills the web view. Content
 * starting with "http" is loaded as a page; other content is parsed as HTML, its plain addresses,
 * emails and phone numbers are turned into links, and the result is rendered from a string.
 */
package cz.seltevex.teetime.ui.news.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentNewsDetailWebviewBinding
import cz.seltevex.teetime.ui.WebViewFragment
import cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel

class NewsDetailFragment : WebViewFragment() {

    companion object {
        /**
         * Argument key for the address passed to the view model's download.
         */
        final val URL = "URL"
    }

    private val viewModel by viewModels<NewsDetailViewModel>()

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentNewsDetailWebviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_news_detail_webview, container, false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.detail.observe(
            viewLifecycleOwner,
            {
                it?.title?.let {
                    // The host must be MainActivity, or this cast throws.
                    requireActivity().run {
                        (this as MainActivity).supportActionBar?.title = it
                    }
                }

                it?.content?.let {
                    if (it.startsWith("http")) {
                        binding.webView.loadUrl(it)
                    } else {
                        val spannable: Spannable = SpannableString(Html.fromHtml(it, 0)) as Spannable
                        Linkify.addLinks(spannable, Linkify.ALL)
                        // Html.toHtml returns only a fragment, so it is wrapped in a body element
                        // before loading.
                        val linkifiedStr = "<body>" + Html.toHtml(spannable, 0) + "</body>"
                        binding.webView.loadDataWithBaseURL(null, linkifiedStr, "text/html", "UTF-8", null)
                    }
                }
            })

        // With no URL argument, nothing is downloaded and the view stays empty.
        arguments?.getString(URL)?.let {
            viewModel.download(it)
        }

        return binding.root
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

}
