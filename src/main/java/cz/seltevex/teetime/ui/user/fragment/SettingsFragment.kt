/*
 * A settings screen that shows rows from SettingsViewModel in a RecyclerView through
 * SettingsAdapter, turns row clicks into dialogs or external sign-in, and passes what the user
 * enters back to the view model. Facebook and Google pairing share one route. onCreate registers
 * the Facebook callback and builds the Google client. The click handlers start each login UI.
 * onActivityResult feeds every result to the Facebook CallbackManager and, for RC_SIGN_IN, to the
 * Google handler. Both paths end in viewModel.authWith or viewModel.stopLoading. The viewModel
 * field is only assigned in onCreateView, so any callback that fires before the view exists would
 * hit an uninitialized lateinit property.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel.ViewType
import cz.seltevex.teetime.utils.localized

class SettingsFragment : BasicFragment(), ClickListener<SettingsViewModel.ViewType>, RadioSelectorListener {
    /**
     * Request code that marks the Google sign-in result in onActivityResult; every result is also
     * handed to the Facebook callback manager, so only this code decides whether the Google
     * handler runs.
     */
    private val RC_SIGN_IN: Int = 123
    /**
     * Receives Facebook login outcomes only because onActivityResult forwards each activity result
     * to it.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var viewModel: SettingsViewModel
    lateinit var adapter: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any Facebook session left from before, so a later pairing goes through login
        // again and the callback receives a fresh token and fresh permissions.
        LoginManager.getInstance().logOut()

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                result?.let {
                    // Without the email permission the Graph request is skipped and the error is
                    // set directly; loading was not started on this path, so there is nothing to
                    // stop.
                    if (it.recentlyGrantedPermissions.contains("email")) {
                        viewModel.startLoading()
                        // The /me request runs asynchronously. getString throws when a field is
                        // missing, and the catch turns that into the no-email error. A null object
                        // gives the same error, so every failure path stops the loading started
                        // just above.
                        val request = GraphRequest.newMeRequest(it.accessToken) { obj, _ ->
                            obj?.let {
                                try {
                                    val id = obj.getString("id")
                                    val email = obj.getString("email")
                                    val firstName = obj.getString("first_name")
                                    val lastName = obj.getString("last_name")
                                    // The Facebook access token string goes in as the credential,
                                    // together with the Graph user id, names and email.
                                    viewModel.authWith(ExternalIdentityType.facebook, result.accessToken.token, id, firstName, lastName, email)
                                } catch (e: Exception) {
                                    viewModel.stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL)))
                                }
                            } ?: viewModel.stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL)))
                        }
                        val parameters = Bundle()
                        // Fields requested from the Graph API; name is requested but the callback
                        // never reads it.
                        parameters.putString("fields", "id,name,first_name,last_name,email")
                        request.parameters = parameters
                        request.executeAsync()
                    } else {
                        viewModel.error.value = ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL))
                    }
                }
            }

            // Cancelling or failing the Facebook login changes nothing on screen, because loading
            // has not started at that point.
            override fun onCancel() {}
            override fun onError(error: FacebookException) {}
        })
        // Configure sign-in to request the user's ID and email address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        // viewModels() scopes the view model to this fragment; it is copied into the field so the
        // login callbacks and dialogs outside this method can reach it.
        val viewModel: SettingsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        this.adapter = SettingsAdapter(this, requireContext())
        binding.recyclerView.setAdapter(adapter)
        binding.viewModel = viewModel
        // With the view's lifecycle owner, layout bindings to LiveData update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each emitted row list replaces the adapter's data, and observation ends when the view is
        // destroyed.
        viewModel.rows.observe(viewLifecycleOwner, { adapter.setData(it) })

        return binding.root
    }

    /**
     * Pairing, edit and delete rows open a flow here. The country selector opens a picker with
     * this fragment as listener, so the choice comes back through onSelected(IBasicItem). Every
     * other row type goes straight to viewModel.onSelected.
     */
    override fun onClick(value: ViewType) {
        when (value) {
            is ViewType.countrySelector -> openPicker(value.selector.items, this)
            is ViewType.facebookPair -> {
                authFacebook()
            }
            is ViewType.googlePair -> {
                authGoogle()
            }
            is ViewType.changeEmail -> {
                showEditDialog(localized(R.string.CHANGE) + " e-mail") { email ->
                    viewModel.updateEmail(email)
                }
            }
            is ViewType.changePhone -> {
                showEditDialog(localized(R.string.CHANGE) + " " + localized(R.string.PHONE_NUMBER)) { phone ->
                    viewModel.updatePhone(phone)
                }
            }
            is ViewType.changePassword -> {
                showPasswordDialog { password, repeatPassword ->
                    viewModel.updatePassword(password, repeatPassword)
                }
            }
            is ViewType.deleteAccount -> {
                showDeleteDialog()
            }
            else -> {
                viewModel.onSelected(value)
            }
        }

    }

    /**
     * Deleting needs two confirmations. The DELETE button here only opens the second dialog, and
     * only its YES calls deleteAccount. Either negative button just dismisses.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.DELETE_ACCOUNT)
        builder.setMessage(R.string.CONFIRM_DELETE_ACCOUNT)

        builder.setPositiveButton(R.string.DELETE) { _, _ ->
            showDeleteConfirmationDialog()
        }
        builder.setNegativeButton(R.string.CANCEL, null)
        builder.show()
    }

    private fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.CONFIRM_DELETE_ACCOUNT)
        builder.setMessage(R.string.ACTION_CANNOT_BE_UNDONE)

        builder.setPositiveButton(R.string.YES) { _, _ ->
            viewModel.deleteAccount()
        }
        builder.setNegativeButton(R.string.NO, null)
        builder.show()
    }

    /**
     * Shows a one-field dialog. On submit the raw text, empty included, goes to callback; cancel
     * never calls it.
     */
    private fun showEditDialog(title: String, callback: (text: String) -> Unit) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(title)
        val container = TextInputLayout(requireContext()).apply {
            setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        }

        val input = EditText(context)
        container.addView(input)
        alertDialogBuilder.setView(container)

        alertDialogBuilder.setPositiveButton(localized(R.string.SUBMIT)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard before the callback, so it does not stay open after the dialog
            // closes.
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            callback(input.text.toString())
        }
        alertDialogBuilder.setNegativeButton(localized(R.string.CANCEL)) { dialog, _ ->
            dialog.cancel()
        }

        alertDialogBuilder.show()
    }

    private fun showPasswordDialog(callback: (password: String, repeat: String) -> Unit) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.CHANGE_PASSWORD)
        val container = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }
        val passwordLayout = TextInputLayout(requireContext()).apply {
            // The top padding of 10 is in raw pixels, while the side padding comes from a
            // dimension resource.
            setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 10, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        }
        val passwordInput = EditText(context).apply {
            hint = localized(R.string.ENTER_PASSWORD)
            // Setting a password inputType switches the EditText to a monospace typeface. Saving
            // the typeface first and restoring it afterwards keeps the default font.
            val defaultTypeFace = typeface
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            typeface = defaultTypeFace
        }
        passwordLayout.addView(passwordInput)

        val retypeLayout = TextInputLayout(requireContext()).apply {
            setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 10, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        }
        val retypeInput = EditText(context).apply {
            hint = localized(R.string.ENTER_PASSWORD_AGAIN)
            val defaultTypeFace = typeface
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            typeface = defaultTypeFace
        }
        retypeLayout.addView(retypeInput)

        container.addView(passwordLayout)
        container.addView(retypeLayout)

        alertDialogBuilder.setView(container)

        // The two fields are not compared here; both raw strings go to the callback as typed.
        alertDialogBuilder.setPositiveButton(localized(R.string.SUBMIT)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(passwordInput.windowToken, 0)
            callback(passwordInput.text.toString(), retypeInput.text.toString())
        }
        alertDialogBuilder.setNegativeButton(localized(R.string.CANCEL)) { dialog, _ ->
            dialog.cancel()
        }

        alertDialogBuilder.show()
    }

    private fun authGoogle() {
        // Opens Google's account chooser; its outcome returns through onActivityResult under
        // RC_SIGN_IN.
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun authFacebook() {
        // A LoginButton built in code and clicked starts the Facebook login flow. The outcome
        // comes back through callbackManager and the callback registered in onCreate.
        val loginButton = LoginButton(context)
        loginButton.performClick()
    }

    /**
     * Receives the item chosen in the country picker opened from onClick.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to the Facebook manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Loading starts before the result is read. A null account and an ApiException both stop it,
     * so the spinner does not stay up after a cancelled or failed sign-in.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            viewModel.startLoading()
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                val id = it.id
                val email = it.email
                val firstName = it.givenName
                val lastName = it.familyName
                // The Google account id fills both the credential argument and the id argument.
                // The options built in onCreate request email and id only.
                viewModel.authWith(ExternalIdentityType.googleId, id, id, firstName, lastName, email)
            } ?: viewModel.stopLoading()
        } catch (e: ApiException) {
            viewModel.stopLoading()
        }
    }
}
