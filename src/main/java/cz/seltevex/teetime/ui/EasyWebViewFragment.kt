/*
 * Shows a page using the WebViewFragment base setup, driven by fragment arguments that are read
 * once the activity exists. A URL string is loaded into the inherited web view only when it starts
 * with "http". A TITLE string replaces the title of the host's support action bar, but only when
 * the host is an AppCompatActivity that has one. Back navigation attempts are allowed, and
 * handlesUrl claims no URL.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

class EasyWebViewFragment : WebViewFragment() {
    companion object {
        val URL = "URL"
        val TITLE = "TITLE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString(URL)?.let { url ->
            if (url.startsWith("http")) {
                binding.webView.loadUrl(url)
            }
        }
        arguments?.getString(TITLE)?.let { title ->
            (requireActivity() as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
                actionBar.title = title
            }
        }
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun handlesUrl(url: String): Boolean = false

}
