/*
 * Dialog that displays a single photo from url. The caller must assign url before the view is
 * created. The value is saved to and restored from the instance state bundle, so it survives
 * recreation of the fragment.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.DialogPhotoBinding
import cz.seltevex.teetime.ui.NonTintedImageData

class GolferPhotoFragment : DialogFragment() {

    /**
     * Reading this in onCreateView before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("url")?.let { url = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unassigned lateinit throws, so only an assigned url is saved.
        if (::url.isInitialized) outState.putString("url", url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogPhotoBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_photo, container, false)
        binding.url = NonTintedImageData(null, url)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
