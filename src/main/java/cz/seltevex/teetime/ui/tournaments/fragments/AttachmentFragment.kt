/*
 * Shows an attachment in the inherited web view: onCreateView lets the base class build the layout
 * and then turns on zoom and wide viewport, and onActivityCreated later loads the address passed
 * under the URL argument key.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cz.seltevex.teetime.ui.WebViewFragment

class AttachmentFragment : WebViewFragment() {

    override fun allowBackNavigationAttempt(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // enable zooming and wide viewport
        val settings = binding.webView.settings
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.builtInZoomControls = true

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString(URL)?.let {
            binding.webView.loadUrl(it.replace("http://", "https://"))
        }
    }

    override fun handlesUrl(url: String): Boolean = false
    companion object {
        val URL = "URL"
    }
}
