/*
 * Shows a fixed failure layout with no data of its own. Its only logic is back handling, which
 * jumps straight to the credit screen and skips the payment screens in between.
 */
package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentDrivingFailBinding

/**
 * Shown when a driving-range payment failed or was cancelled. Back returns to the credit screen.
 */
class DrivingFailFragment : BasicFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDrivingFailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Pops everything above navigation_driving_balance. Because inclusive is false, the credit
     * screen itself stays and shows again. The method then returns false for the back attempt
     * itself.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        findNavController().popBackStack(R.id.navigation_driving_balance, false)
        return false
    }
}
