/*
 * Gives screens a shared base for several things: a blocking progress dialog and an error dialog,
 * both driven by a view model's loading and error values; navigation with common animations;
 * back-press handling; and modal picker and input dialogs. onCreate builds the progress dialog
 * that setupLoading and onDestroyView use. onActivityCreated registers the back callback that
 * onPause and onResume then toggle. The dialog helpers build AlertDialogs from form items and hand
 * the chosen value back through a callback.
 */
package cz.seltevex.teetime

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import io.itimetraveler.widget.pickerselector.TextSingleWheelPicker

abstract class BasicFragment : Fragment() {

  /**
   * Holds at most one error dialog, so a new error replaces the one on screen instead of stacking
   * over it.
   */
  private var currentDialog: AlertDialog? = null
  /**
   * Created in onCreate and made non-cancelable, so the user cannot dismiss it while loading is in
   * progress.
   */
  lateinit var pd: ProgressDialog

  lateinit var backPressedCallback: OnBackPressedCallback

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    pd = ProgressDialog(context)
    pd.setCancelable(false)
    pd.setInverseBackgroundForced(false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dismissed here so a dialog shown while loading is not left attached after the fragment's
    // view is gone.
    pd.dismiss()
  }

  protected fun openPicker(items: List<IBasicItem>, listner: RadioSelectorListener, title: String? = null) {
    val modalFragment = RadioSelectorFragment()
    modalFragment.setup(items, listner, title)
    modalFragment.show(parentFragmentManager, null)
  }

  private fun getSwipeContainer() = this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_container)

  /**
   * Must be called once the view exists, because both observers are bound to viewLifecycleOwner.
   * With swipeOnly set, loading never opens the progress dialog and only the pull-to-refresh
   * spinner is stopped.
   */
  fun setupLoading(viewModel: BasicViewModel, swipeOnly: Boolean = false) {
    viewModel.isLoading.observe(viewLifecycleOwner) {
      if (it) {
        hideKeyboard()

        // open normal progress dialog unless we are currently in pull to refresh mode
        if (getSwipeContainer()?.isRefreshing ?: false == false && !swipeOnly) {
          // Reached when there is no swipe container or it is not refreshing, and swipeOnly is
          // false. Elvis binds tighter than ==, so a missing container counts as not refreshing.
          pd.setMessage(localized(R.string.LOADING))
          pd.show()
        }
      } else {
        // Runs on every false value, whether or not the dialog is currently showing.
        pd.dismiss()
        // stop any pull to refresh circle animation
        getSwipeContainer()?.isRefreshing = false
      }
    }

    viewModel.error.observe(viewLifecycleOwner) { error ->
      if (context == null) return@observe
      // Only a non-null error shows a dialog. The observer resets error to null once it has shown
      // one, which fires this observer again with null, and that call is skipped here.
      error?.let {
        hideKeyboard()
        // Closes the previous error dialog so that only the newest error stays visible.
        currentDialog?.dismiss()

        currentDialog = AlertDialog.Builder(requireContext())
          .setTitle(R.string.ERROR_OCCURED)
          .setMessage(it.description)
          .setPositiveButton(R.string.CLOSE) { _, _ ->
            currentDialog?.dismiss()
            // Clears the reference so that a later error does not try to dismiss a closed dialog.
            currentDialog = null
          }.show()

        // cleanup
        viewModel.error.value = null
      }
    }
  }

  // Hides the soft keyboard if some view currently has focus
  open fun hideKeyboard() {
    // requireActivity throws if the fragment is not attached, so this must only run while it is
    // attached.
    val mActivity = requireActivity()
    mActivity.getCurrentFocus()?.run {
      val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
  }

  /**
   * Subclasses can override this to change transitions; every navigateTo call uses it.
   */
  open protected fun getNavOptions(): NavOptions {
    return NavOptions.Builder()
      .setEnterAnim((R.anim.nav_default_enter_anim))
      .setExitAnim((R.anim.nav_default_exit_anim))
      .setPopEnterAnim((R.anim.nav_default_pop_enter_anim))
      .setPopExitAnim((R.anim.nav_default_pop_exit_anim))
      .build()
  }

  fun navigateTo(target: Int, bundle: Bundle? = null) {
    this.findNavController().navigate(target, bundle, getNavOptions())
  }

  open fun navigateUp() {
    this.findNavController().navigateUp()
  }

  fun navigateToRoot() {
    val navController = this.findNavController()
    // Pops everything above the start destination and keeps the start destination itself, because
    // inclusive is false.
    navController.popBackStack(navController.graph.startDestination, false)
  }

  /**
   * The callback is registered with viewLifecycleOwner, so the dispatcher drops it when the view
   * is destroyed.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    //handeling back button
    backPressedCallback = object : OnBackPressedCallback(true) {

      override fun handleOnBackPressed() {
        // The callback stays enabled while resumed, so the press is consumed even when a subclass
        // returns false and nothing happens.
        if (this@BasicFragment.allowBackNavigationAttempt()) {
          this@BasicFragment.navigateUp()
        }
      }

    }
    // This callback is tied to the view lifecycle, and onPause and onResume toggle it to let
    // only the resumed fragment react to back.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
  }

  override fun onPause() {
    super.onPause()
    hideKeyboard()
    // Disabled while paused, so only the resumed fragment answers back presses.
    backPressedCallback.isEnabled = false
  }

  override fun onResume() {
    super.onResume()
    backPressedCallback.isEnabled = true
  }

  open fun allowBackNavigationAttempt(): Boolean {
    return true
  }

  /**
   * Prefills the field with the item's text minus the coin emoji. The submitted text is passed on
   * exactly as typed, without the emoji.
   */
  fun showInputAlert(item: PopupTextInputItem, callback: (text: String) -> Unit) {
    val builder = AlertDialog.Builder(requireContext())
    val inflater = layoutInflater

    builder.setTitle(item.placeholder)

    val view = inflater.inflate(R.layout.alert_text_input, null)
    val input = view.findViewById<EditText>(R.id.editText)
    input.setText(item.text?.replace(localized(R.string.COIN_EMOJI), ""))
    input.inputType = item.inputType

    builder.setView(view)

    builder.setNeutralButton(R.string.CANCEL) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(input.getWindowToken(), 0)
    }

    builder.setPositiveButton(R.string.SUBMIT) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(input.getWindowToken(), 0)
      callback(input.text.toString())
    }
    input.requestFocus()
    builder.show()
    // Asks for the keyboard 200 ms after the dialog is shown, giving the dialog window time to
    // appear first.
    Handler(Looper.getMainLooper()).postDelayed({
      val imm =
        input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.showSoftInput(input, 0)
    }, 200)

  }

  /**
   * Submit passes back the string at the wheel's first selected position. Cancel only hides the
   * keyboard.
   */
  fun showSpinnerAlert(item: SpinnerItem, callback: (text: String) -> Unit) {
    val builder = AlertDialog.Builder(requireContext())
    val inflater = layoutInflater

    builder.setTitle(item.placeholder)

    val view = inflater.inflate(R.layout.alert_spinner, null)
    val spinner = view.findViewById<TextSingleWheelPicker>(R.id.spinner)
    spinner.setTextList(item.items)

    builder.setView(view)

    builder.setNeutralButton(R.string.CANCEL) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0)
    }

    builder.setPositiveButton(R.string.SUBMIT) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0)
      callback(item.items[spinner.selectedPositions[0]])
    }

    builder.show()

  }

  /**
   * Uses a whole-number wheel plus a single-digit decimal wheel. Position 0 and positions above 46
   * take no decimal, so the decimal wheel is hidden for them.
   */
  fun showHcpAlert(item: SpinnerItem, callback: (text: String) -> Unit) {
    val builder = AlertDialog.Builder(requireContext())
    val inflater = layoutInflater

    builder.setTitle(item.placeholder)

    val view = inflater.inflate(R.layout.alert_spinner_hcp, null)
    val spinner = view.findViewById<TextSingleWheelPicker>(R.id.spinnerInt)
    spinner.setTextList(item.items)

    val decimal = view.findViewById<TextSingleWheelPicker>(R.id.spinnerDecimal)
    decimal.setTextList((0..9).toList().map { it.toString() })

    spinner.setOnItemSelectedListener { from, to ->
      if (to[0] == 0 || to[0] > 46) {
        decimal.setVisibility(View.INVISIBLE)
      } else {
        decimal.setVisibility(View.VISIBLE)
      }
    }

    // preselect the whole part and the decimal part ("whole,decimal") of the current value
    val text = item.text?.replace("-", "+")
    // A minus sign is swapped for a plus before the lookup. For example, "-3,5" looks up "+3" in
    // items, and the text after the comma gives decimal 5. Text without a comma leaves the decimal
    // wheel unpreselected.
    val index = item.items.indexOf(text?.split(",")?.firstOrNull())
    val decimalText = item.text?.let {
      if (it.contains(",")) it.split(",")[1] else null
    }?.toIntOrNull()

    // Preselection runs 100 ms later on the main thread, after this method has shown the dialog.
    Handler(Looper.getMainLooper()).postDelayed({
      spinner.setSelection(0, index)
      if (decimalText != null) {
        decimal.setSelection(0, decimalText)
      }
    }, 100)

    builder.setView(view)

    builder.setNeutralButton(R.string.CANCEL) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0)
    }

    builder.setPositiveButton(R.string.SUBMIT) { dialog, which ->
      val imm: InputMethodManager = requireActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager
      imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0)

      val pos = spinner.selectedPositions[0]
      // The decimal wheel lists 0 to 9, so its position equals the digit. For example, position 5
      // with decimal position 3 returns items[5] + ",3".
      if (pos == 0 || pos > 46) callback(item.items[pos]) else callback(item.items[pos] + "," + decimal.selectedPositions[0])
    }

    builder.show()
  }

  /**
   * The callback receives the index of the tapped row. Cancel adds no action beyond closing the
   * dialog.
   */
  fun showListAlert(message: String, items: List<String>, callback: (position: Int) -> Unit) {
    val builder = AlertDialog.Builder(requireContext())

    builder.setTitle(message)
    builder.setItems(items.toTypedArray()) { _, which ->
      callback(which)
    }
    builder.setNegativeButton(R.string.CANCEL) { dialog, which ->
    }
    builder.show()
  }

}
