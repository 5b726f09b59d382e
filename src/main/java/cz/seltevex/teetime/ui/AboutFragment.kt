/*
 * Shows an about screen with a version label, buttons that open fixed web pages, and a hotline
 * label filled from settings fetched over the network. The settings request starts in onCreate,
 * but the views are inflated and the listeners wired in onCreateView, so the callback writes into
 * the binding created there.
 */
package cz.seltevex.teetime.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentAboutBinding
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.utils.localized

class AboutFragment : BasicFragment() {

    private lateinit var binding: FragmentAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApiCalls.getSettings({ result: GeneralObjectResponse<AppSettings> ->
            val settings = result.data ?: return@getSettings
            // Each present value gets its own line before the fixed address: hours "8-16" and
            // phone "123" give "8-16\n123\n" plus the address; a null value adds nothing.
            var txt = settings.hotlineHours?.let { "$it\n" } ?: ""
            settings.hotlinePhone?.let { txt = txt.plus("$it\n") }
            txt = txt.plus("info@company.example")
            binding.hotlineLabel.text = txt
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        binding.versionLabel.text = "${localized(R.string.VERSION)}: 2.0.38 (240622)"

        binding.fbButton.setOnClickListener {
            openURL("https://www.facebook.com/www.company.example/?fref=ts")
        }
        binding.linkedinButton.setOnClickListener {
            openURL("https://www.linkedin.com/company/0000000")
        }
        binding.igButton.setOnClickListener {
            openURL("https://www.instagram.com/company.example/")
        }
        binding.partnerButton.setOnClickListener {
            openURL("https://www.company.example/Contacts.aspx#partner")
        }

        return binding.root
    }

    fun openURL(url: String) {
        // ACTION_VIEW with the parsed URI lets the system pick whichever installed app handles
        // that web address.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
