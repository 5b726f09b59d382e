/*
 * Shows the trails web page for the signed-in golfer inside the shared WebViewFragment. On every
 * pause the page state is saved into a kept Bundle. On resume that state is restored only if the
 * current user's id still matches the golfer the page was last loaded for. Otherwise, and when the
 * refresh menu item is tapped, the URL is rebuilt and loaded.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.RemoteConfigProvider
import cz.seltevex.teetime.data.UserManager
import java.net.URLEncoder

class TrailsViewFragment : WebViewFragment() {
    private var myWebViewBundle: Bundle? = null
    /**
     * Id of the golfer whose URL was last loaded; it stays null until a load happens with a
     * signed-in user.
     */
    private var lastGolferId: Int? = null
    override fun handlesUrl(url: String): Boolean {
        return false
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        if (lastGolferId != null && lastGolferId == UserManager.current?.id && myWebViewBundle != null) {
            binding.webView.restoreState(myWebViewBundle!!)
        } else {
            loadUrl()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.refreshButton).isVisible = true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.refreshButton) {
            loadUrl()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadUrl() {
        val golfer = UserManager.current;
        // Without a signed-in user nothing is loaded, and lastGolferId keeps its old value.
        if(golfer != null) {
            lastGolferId = golfer?.id
            val trails = RemoteConfigProvider.getInstance().getTrailsUrl().let {
                // An empty remote value falls back to the built-in address.
                if(it.isEmpty()) "https://golf-trails.example/Stezky" else it
            } + "?iframe=true"
            // Only first and last name are URL-encoded; id and hcp go in as their string forms.
            val param = "&idGolfer=${golfer?.id}&firstname=${URLEncoder.encode(golfer?.firstName, "UTF-8")}&lastname=${URLEncoder.encode(golfer?.name, "UTF-8")}&hcp=${golfer?.hcp}"
            val fullUrl = trails + param;
            binding.webView.loadUrl(fullUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        if(myWebViewBundle == null) {
            myWebViewBundle = Bundle()
        }
        // One Bundle is reused across pauses, and onResume reads it back when the golfer is
        // unchanged.
        binding.webView.saveState(myWebViewBundle!!)
    }

}
