/*
 * Base fragment that inflates a layout holding a WebView, enables JavaScript and third-party
 * cookies, and shows a menu item while a page loads. onCreate requests an options menu,
 * onCreateView sets up the WebView, and onCreateOptionsMenu stores the progress item that the
 * progress callback later shows or hides. Subclasses decide through handlesUrl which starting
 * pages cause a redraw. Resources ending in pdf are reloaded through the Google Docs viewer.
 */
package cz.seltevex.teetime.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentWebviewBinding

import java.net.URLEncoder

abstract class WebViewFragment : BasicFragment() {

    protected lateinit var binding: FragmentWebviewBinding

    /**
     * Set once the menu is inflated and null until then, so progress updates that arrive earlier
     * change nothing.
     */
    var progressMenu: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        val webView = binding.webView
        initWebView(webView)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Looked up after progress_menu is inflated so that the item exists, then kept for the
        // WebChromeClient callback.
        progressMenu = menu.findItem(R.id.menu_progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    protected fun initWebView(webView: WebView) {
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The item stays visible while the page loads, for example at 40, and is hidden
                // once progress reaches 100.
                if(progress < 100) {
                    progressMenu?.isVisible = true
                } else {
                    progressMenu?.isVisible = false
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(
                    context,
                    "Oh no! $description",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                url?.let {
                    if(handlesUrl(it)) {
                        webView.invalidate()
                    }
                }
            }

            override fun onLoadResource(view: WebView, urlString: String) {
                // PDFs are shown through the Google Docs viewer
                if (urlString.lowercase().endsWith("pdf") && !urlString.lowercase()
                        .contains("google.com")
                ) {
                    // Matches any URL ending in pdf, ignoring case, unless it contains google.com.
                    // Because the viewer URL contains google.com, its own requests are not wrapped
                    // again. The original URL is percent-encoded and passed as a query parameter.
                    val newURL: String = "https://docs.google.com/viewer?url=" +
                            URLEncoder.encode(urlString, "UTF-8")

                    webView.invalidate()
                    webView.loadUrl(newURL)
                } else {
                    super.onLoadResource(view, urlString)
                }
            }
        }
    }

    /**
     * Called with the URL of each page that starts loading; returning true makes the WebView
     * redraw.
     */
    abstract fun handlesUrl(url: String): Boolean
}
