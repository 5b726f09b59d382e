/*
 * Shows terms in the WebView inherited from WebViewFragment, taking the content from the TERMS
 * argument. A value starting with "http" is loaded as a URL. Any other value is parsed as HTML,
 * has its web addresses, emails, phone numbers and map addresses turned into links, and is loaded
 * as inline markup. Back navigation is always allowed.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.seltevex.teetime.ui.WebViewFragment

class TermsFragment : WebViewFragment() {

    companion object {
        val TERMS = "TERMS"
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without the argument nothing is loaded.
        val terms = this.arguments?.getString(TERMS)
        terms?.let {
            if (terms.startsWith("http")) {
                binding.webView.loadUrl(it)
            } else {
                // This is a round trip through a Spannable: fromHtml parses the markup, Linkify
                // adds link spans, and toHtml writes those spans back out as anchors.
                val s1: Spannable = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
                Linkify.addLinks(s1, Linkify.ALL)
                val html = "<body>${Html.toHtml(s1, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)}</body>"
                // The null base URL leaves relative links without a base. The UTF-8 encoding
                // matches the String-built markup.
                binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

}
