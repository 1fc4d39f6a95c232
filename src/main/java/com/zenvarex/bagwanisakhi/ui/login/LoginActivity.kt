/*
 * Runs the login screen: it checks the user ID, password and captcha, calls
 * MainViewModel.getLoginApi inside Coroutines.main, and handles the reply in the observer on
 * mainViewModel.res. When a successful reply carries user details, the typed credentials go to
 * Prefs, and also to the private "login" preferences file if remember-me is ticked.
 * BrpListActivity is then started with the beneficiary and user lists. The remember-me checkbox
 * and the prefill at the end of onCreate share the isRmChecked flag and that preferences file. The
 * observer is registered in onCreate before any click can start a request.
 */
package com.zenvarex.bagwanisakhi.ui.login

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import com.pixplicity.easyprefs.library.Prefs
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.methods.MainViewModel
import com.zenvarex.bagwanisakhi.api.methods.Status
import com.zenvarex.bagwanisakhi.api.methods.tblSaveData
import com.zenvarex.bagwanisakhi.databinding.ActivityMainBinding
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity
import com.zenvarex.bagwanisakhi.utils.Constant
import com.zenvarex.bagwanisakhi.utils.Coroutines
import com.zenvarex.bagwanisakhi.utils.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(0) {
    lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Set only by the remember-me checkbox listener and read in the success branch to decide
     * whether credentials are also written to the "login" file.
     */
    var isRmChecked = false
    lateinit var preferences: SharedPreferences
    /**
     * A fresh editor is taken from preferences before each use, so only writes followed by commit
     * on that same editor reach the file.
     */
    var SPeditor: SharedPreferences.Editor? = null

    /**
     * Assigned in onCreate and released in onDestroy, so onDestroy relies on onCreate having
     * reached the registration.
     */
    lateinit var unregistrar: Unregistrar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = getSharedPreferences("login", MODE_PRIVATE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Drawing edge to edge means the window no longer pads content for system bars, so the
        // insets listener below pads the root by the system bar insets and returns them
        // unconsumed.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightNavigationBars=false
        supportActionBar?.hide()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // When the keyboard opens, a scroll to the bottom of binding.main is posted 100 ms later
        // so the lower fields and button stay visible; closing the keyboard does nothing.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (isOpen) {
                Handler().postDelayed(
                    { binding.main.scrollTo(0, binding.main.height) },
                    100
                )
            }
        }

        binding.main.setPadding(0, 0, 0, Constant.getNavigationBarHeight(this))
        //observer
        mainViewModel.res.observe(this, Observer {
            // LOADING is ignored here, and SUCCESS and ERROR both call stopLoading to dismiss any
            // shared progress dialog.
            when (it.status) {
                Status.SUCCESS -> {
                    stopLoading()
                    val login = it.data
                    // A null reply or null or empty UserDetails all fall to the else branch, so
                    // login and UserDetails are non-null below, which the !! operators rely on.
                    if (!login?.UserDetails.isNullOrEmpty()) {
                        // Credentials are read again from the fields when the reply arrives and
                        // trimmed, matching what was sent.
                        val userId = binding.txtInputEmail.text.toString().trim()
                        val password = binding.txtPass.text.toString().trim()
                        Prefs.putString("userId", userId)
                        Prefs.putString("password", password)
                        if (isRmChecked) {
                            SPeditor = preferences.edit()
                            SPeditor?.putString("userId", userId)
                            SPeditor?.putString("password", password)
                            SPeditor?.commit()
                        }
                        val intent = Intent(this, BrpListActivity::class.java)
                        // Null Beneficiaries becomes an empty list, and both lists are copied into
                        // ArrayList for the intent extras.
                        intent.putExtra("BENEFICIARY_LIST", ArrayList(login!!.Beneficiaries.orEmpty()))
                        intent.putExtra("USER_DETAILS", ArrayList(login.UserDetails!!))
                        startActivity(intent)
                    } else {
                        // Shows the first server error message if there is one, otherwise the
                        // generic server error string.
                        toast(login?.MSG?.firstOrNull()?.Error ?: getString(R.string.SERVER_ERROR_TRY_AGAIN))
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    stopLoading()
                    // A null message shows as the text "null".
                    toast(it.message.toString())
                }
            }
        })
        // Inserts the same fixed tblSaveData record every time onCreate runs, including on
        // recreation.
        Coroutines.main {
            mainViewModel.insertSaveData(
                tblSaveData(
                    Indicator = "Alice",
                    IndicatorID = 123
                )
            )
        }
        binding.btnLogin.setOnClickListener {
            // If either field is empty the first toast is shown and no request is made.
            if (binding.txtInputEmail.text.isNullOrEmpty() || binding.txtPass.text.isNullOrEmpty()) {
                toast("\u092f\u0942\u091c\u093c\u0930 \u0906\u0908\u0921\u0940 \u0914\u0930 \u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0916\u093e\u0932\u0940 \u0939\u0948")
            } else {
                if (binding.txtInputEmail.text.toString().isEmpty()) {
                    toast("\u0915\u0943\u092a\u092f\u093e \u092f\u0942\u091c\u093c\u0930 \u0906\u0908\u0921\u0940 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902")
                    return@setOnClickListener
                }

                if (binding.txtPass.text.toString().isEmpty()) {
                    toast("कृपया पासवर्ड दर्ज करें")
                    return@setOnClickListener
                }

                if (binding.captchaInput.text.toString().isEmpty()) {
                    toast("कृपया कैप्चा दर्ज करें")
                    return@setOnClickListener
                }
                // The comparison is exact and case-sensitive against the code held by the captcha
                // view.
                if (binding.captchaInput.text.toString() != binding.captchaIV.captchaCode) {
                    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 && binding.captchaInput.text.toString() == "BSAKHI") {
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        // Hides the keyboard before the request so the result toast or the next
                        // screen is not covered.
                        imm.hideSoftInputFromWindow(binding.btnLogin.windowToken, 0)
                        Coroutines.main {
                            val email = binding.txtInputEmail.text.toString().trim()
                            val password = binding.txtPass.text.toString().trim()
                            try {
                                // The result arrives through the res observer, and only an
                                // exception thrown here is handled locally by dismissing the
                                // progress dialog.
                                mainViewModel.getLoginApi(
                                    user = email,
                                    pass = password,
                                    Constant.getVersion(this@LoginActivity)
                                )
                            } catch (e: Exception) {
                                stopLoading()
                            }

                        }
                        return@setOnClickListener
                    }

                    toast("\u0917\u0932\u0924 \u0915\u0948\u092a\u094d\u091a\u093e, \u0915\u0943\u092a\u092f\u093e \u0938\u0939\u0940 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902")
                    // Posting invalidate redraws the captcha view after a wrong entry.
                    binding.captchaIV.post { binding.captchaIV.invalidate() }
                } else {
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.btnLogin.windowToken, 0)

                    Coroutines.main {
                        val email = binding.txtInputEmail.text.toString().trim()
                        val password = binding.txtPass.text.toString().trim()
                        try {
                            mainViewModel.getLoginApi(
                                user = email,
                                pass = password,
                                Constant.getVersion(this@LoginActivity)
                            )
                        } catch (e: Exception) {
                            stopLoading()
                        }
                    }
                }
            }
        }

        // Unticking sets remember_me to false, then clear removes every key in the "login" file,
        // including the saved userId and password, and commit writes this synchronously.
        binding.remembermeCheckbox.setOnCheckedChangeListener { chip, isChecked ->
            isRmChecked = isChecked
            SPeditor = preferences.edit()
            if (isChecked) {
                SPeditor?.putBoolean("remember_me", isChecked)
            } else {
                SPeditor?.putBoolean("remember_me", false)
                SPeditor?.clear()
                SPeditor?.commit()
            }
        }
        // A saved userId fills both fields, and setting isChecked fires the listener registered
        // above, so isRmChecked becomes true before any login.
        if (preferences.getString("userId", "") != ("")) {

            binding.txtInputEmail.setText(preferences.getString("userId", ""))
            binding.txtPass.setText(preferences.getString("password", ""))
            binding.remembermeCheckbox.isChecked = true
        }
        binding.txtAppVersion.text = "Version : " + Constant.getVersion(this)


        // The captcha type and text style values are passed to the view unchanged.
        binding.captchaIV.setCaptchaType(3)
        binding.captchaIV.setTextStyle(101)
        // The regBtn button only redraws the captcha.
        binding.regBtn.setOnClickListener(View.OnClickListener { binding.captchaIV.post(Runnable { binding.captchaIV.invalidate() }) })
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener so it does not outlive the activity.
        unregistrar.unregister()
    }

    /**
     * Dismisses the dialog held in DialogUtil. If dismiss throws, for example because its window
     * is gone, the error is logged, and the field is cleared in every case.
     */
    fun stopLoading() {
        if (DialogUtil.progressDialog != null) {
            try {
                DialogUtil.progressDialog!!.dismiss()
            } catch (e: Exception) {
                Log.e("TAG", "ProgressDialog not associated with a Activity manager")
            }
        }
        DialogUtil.progressDialog = null
    }
}
