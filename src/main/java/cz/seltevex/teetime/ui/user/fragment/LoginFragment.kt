/*
 * Runs the login screen: email and password login through the view model, plus Google and Facebook
 * sign-in. onCreate clears any earlier Facebook session, registers a Facebook callback that
 * fetches the user's profile with a Graph request, and builds a Google sign-in client.
 * onCreateView creates the view model and wires the buttons. Results from both providers arrive in
 * onActivityResult, which passes them to the Facebook callback manager and, for the Google request
 * code, to handleSignInResult. Both paths end in viewModel.authWith or an error, and they use the
 * lateinit viewModel, so they need onCreateView to have run first.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentLoginBinding
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel
import cz.seltevex.teetime.utils.localized

open class LoginFragment : BasicFragment() {

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    protected val RC_SIGN_IN = 123
    /**
     * Made once per fragment; onCreate registers the Facebook login callback on it, and
     * onActivityResult feeds it results.
     */
    private val callbackManager = CallbackManager.Factory.create()

    protected lateinit var mGoogleSignInClient: GoogleSignInClient

    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs out any existing Facebook session, so each visit starts a fresh Facebook login.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                if (loginResult != null) {
                    // Goes on only if email was granted in this login; otherwise it sets the
                    // no-email error without starting loading.
                    if (loginResult.getRecentlyGrantedPermissions().contains("email")) {
                        viewModel.startLoading()
                        // The Graph "me" request runs asynchronously; its callback reads the
                        // fields named in the parameters set below.
                        val request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken()
                        ) { `object`, response ->
                            if (`object` != null) {
                                val id = `object`.getString("id")
                                val email = `object`.getString("email")
                                val firstName = `object`.getString("first_name")
                                val lastName = `object`.getString("last_name")
                                // The try covers only authWith; an exception from it ends loading
                                // with the no-email error.
                                try {
                                    viewModel.authWith(ExternalIdentityType.facebook, loginResult.getAccessToken().token, id, firstName, lastName, email)
                                } catch (e: Exception) {
                                    viewModel.stopLoading(
                                        ApiError(
                                            ApiErrorType.RUNTIME,
                                            R.string.LOGIN_EXTERNAL_NO_EMAIL.localized()
                                        )
                                    )
                                }
                            } else {
                                // A null profile object also ends loading with the no-email error.
                                viewModel.stopLoading(
                                    ApiError(
                                        ApiErrorType.RUNTIME,
                                        R.string.LOGIN_EXTERNAL_NO_EMAIL.localized()
                                    )
                                )
                            }

                        }
                        val parameters = Bundle()
                        // This list must include every field the callback reads with getString.
                        parameters.putString("fields", "id,name,first_name,last_name,email");
                        request.parameters = parameters
                        request.executeAsync()
                    } else {
                        viewModel.error.value = ApiError(ApiErrorType.RUNTIME, R.string.LOGIN_EXTERNAL_NO_EMAIL.localized())
                    }
                }
            }

            // A cancelled login changes nothing, since loading has not been started at this point.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException?) {
                // An exception with no localized message sets no error.
                exception?.localizedMessage?.let {
                    viewModel.error.value = ApiError(
                        ApiErrorType.RUNTIME, it
                    )
                }
            }

        })

        // Configure sign-in to request the user's ID and email address.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId()
                .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Scoped to this fragment and stored in the property, so the provider callbacks and
        // handleSignInResult can reach it.
        val viewModel: LoginViewModel by viewModels()
        this.viewModel = viewModel
        setupLoading(viewModel)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Hides the provider containers; the mule buttons below start Google sign-in directly or
        // click the hidden Facebook button.
        binding.googleButtonWrap.visibility = View.GONE
        binding.fbContainer.visibility = View.GONE
        binding.loginButton.text = R.string.LOG_IN.localized()

        binding.loginButton.setOnClickListener {
            viewModel.login()
        }
        binding.registrationButton.setOnClickListener {
            navigateTo(R.id.navigation_registration)
        }
        binding.passwordButton.setOnClickListener {
            navigateTo(R.id.navigation_password_reset)
        }

        binding.googleMuleButton.setOnClickListener {
            val signInIntent = mGoogleSignInClient.getSignInIntent()
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
        binding.fbMuleButton.setOnClickListener {
            // Clicks the hidden Facebook button, which starts the Facebook login; its result
            // returns through callbackManager.
            binding.fbButton.performClick()
        }
        return binding.root
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager before the Google check, so Facebook
        // logins finish here too.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task);
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            viewModel.startLoading()
            // getResult throws ApiException when sign-in fails, and the catch below only stops
            // loading, with no error message. A null account also just stops loading.
            val account = completedTask.getResult(ApiException::class.java)
            account?.let {
                // The Google account id is passed both as the token and as the identifier.
                viewModel.authWith(
                    ExternalIdentityType.googleId,
                    it.id, it.id, it.givenName, it.familyName, it.email)
            } ?: kotlin.run { viewModel.stopLoading() }
        } catch (e: ApiException) {
            viewModel.stopLoading()
        }
    }

}
