package cz.seltevex.teetime.ui.birdie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cz.seltevex.teetime.databinding.FragmentBirdiecardHoleBinding
import cz.seltevex.teetime.ui.ImageData

/**
 * One page of the birdie card: the picture and text of the course or of one hole, as passed in
 * the arguments.
 */
class FragmentBirdieCardHole : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBirdiecardHoleBinding.inflate(inflater, container, false)
        binding.text = arguments?.getString(TEXT_EXTRA)
        binding.image = arguments?.getString(IMG_EXTRA)?.let { ImageData(url = it, tint = false) }
        return binding.root
    }

    companion object {
        const val TEXT_EXTRA = "TEXT_EXTRA"
        const val IMG_EXTRA = "IMG_EXTRA"
    }
}
