/*
 * Shows an add-on note in the web view inherited from WebViewFragment, using the TITLE and TEXT
 * arguments. Once the activity exists, the title goes to the support action bar. Text starting
 * with "http" loads as a URL; any other text is parsed as HTML, linkified, turned back into HTML
 * and loaded as base64 data.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cz.seltevex.teetime.ui.WebViewFragment

class AddonNoteFragment : WebViewFragment() {
    companion object {
        val TITLE = "TITLE"
        val TEXT = "TEXT"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs after the view is created, so both binding and the host activity's action bar are
     * available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.arguments?.getString(TITLE)?.let {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        }

        this.arguments?.getString(TEXT)?.let {
            if (it.startsWith("http")) {
                binding.webView.loadUrl(it)
            } else {
                val spanned = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
                // Linkify.ALL also turns plain web addresses, emails and phone numbers in the note
                // into links.
                Linkify.addLinks(spanned, Linkify.ALL)
                val html = "<body>" + Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) + "</body>"
                // Base64 keeps characters such as # or % in the HTML from being read as URL syntax
                // by loadData.
                val encoded = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                binding.webView.loadData(encoded, "text/html; charset=utf-8", "base64")
            }
        }
    }

    override fun allowBackNavigationAttempt() = true

    override fun handlesUrl(url: String) = false
}
