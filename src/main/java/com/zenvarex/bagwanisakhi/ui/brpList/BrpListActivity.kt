/*
 * Shows the user's beneficiaries in a RecyclerView with a village spinner, and turns a beneficiary
 * click into a two-step network load that ends in the entry form. A click stores year, month,
 * counts and beneficiary in fields and asks MainViewModel for transaction data. The resDataDown
 * observer then requests indicators for the stored month, and the resIndicator observer starts
 * EntryFormActivity with those fields as extras. onResume repeats the login call with saved
 * credentials, and the res observer replaces dataList and the adapter with the returned
 * beneficiaries. onStart checks for a Play update and offers a flexible update whose install
 * progress arrives through onStateUpdate.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.methods.MainViewModel
import com.zenvarex.bagwanisakhi.api.methods.Status
import com.zenvarex.bagwanisakhi.api.response.BagwaaniSakhiTrnsData
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.Indicator
import com.zenvarex.bagwanisakhi.api.response.LakdiPhaldarAnsData
import com.zenvarex.bagwanisakhi.api.response.UserDetail
import com.zenvarex.bagwanisakhi.databinding.ActivityBrpListBinding
import com.zenvarex.bagwanisakhi.databinding.ToolBarBinding
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity
import com.zenvarex.bagwanisakhi.ui.login.Hilt_LoginActivity
import com.zenvarex.bagwanisakhi.utils.Constant
import com.zenvarex.bagwanisakhi.utils.Coroutines
import com.zenvarex.bagwanisakhi.utils.DialogUtil
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "TAG"

@AndroidEntryPoint
class BrpListActivity : Hilt_LoginActivity(1), BeneficiaryClickItem, InstallStateUpdatedListener {

    /**
     * binding, adapter and dataList are public because filterBeneficiaries and BrpListRunnable
     * read and replace them from outside the class.
     */
    lateinit var binding: ActivityBrpListBinding
    lateinit var adapter: BRPListAdapter
    lateinit var dataList: ArrayList<Beneficiary>
    /**
     * Only the first entry is read, for the district, block and cadre labels, while the whole list
     * is passed on to EntryFormActivity.
     */
    private lateinit var userDetail: ArrayList<UserDetail>
    /**
     * Distinct village names collected from dataList in onCreate to fill the spinner.
     */
    private lateinit var userVil: ArrayList<String>
    private lateinit var toolBarBinding: ToolBarBinding
    /**
     * Set by the first back press and cleared by BrpListRunnable 0 two seconds later; a second
     * press inside that window leaves the screen.
     */
    var doubleBackToExitPressedOnce: Boolean = false
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Counts update prompts so callUpdateApp shows the dialog only when the count reaches 1; the
     * dialog's buttons lower it and a check that finds no update resets it to 0.
     */
    var alertCounter: Int = 0
    /**
     * Village chosen in the spinner, where "All" means no filtering; it stays empty when dataList
     * is empty, since the spinner is then never filled.
     */
    var vilSelect = ""
    /**
     * These three are set by a beneficiary click and read later by the observers that finish the
     * load, because the responses arrive after onClickBeneficiary has returned.
     */
    private var beneficiaryModel: Beneficiary? = null
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Handed to EntryFormActivity as text.
     */
    var txtLakdiCount: String = "0"
    /**
     * Same use as txtLakdiCount, sent as the PhaladarCount extra.
     */
    var txtPhaladarCount: String = "0"


    override fun onBackPressed() {
        // The first press only shows a toast and schedules the flag reset, so leaving needs two
        // presses within two seconds.
        if (!doubleBackToExitPressedOnce) {
            this.doubleBackToExitPressedOnce = true
            Constant.toast(
                this,
                "कृपया बाहर निकलने के लिए दोबारा क्लिक करें"
            )
            Handler(Looper.getMainLooper()).postDelayed(BrpListRunnable(this, 0), 2000)
        } else {
            super.onBackPressed()
            return
        }
    }

    /**
     * Called by the adapter's listener; it copies the click data into fields because resDataDown
     * needs selectedMonth and resIndicator needs the rest once the responses arrive.
     */
    override fun onClickBeneficiary(
        selectedYear: Int,
        selectedMonth: Int,
        txtLakdiCount: String,
        txtPhaladarCount: String,
        beneficiaryModel: Beneficiary
    ) {

        Coroutines.main {
            Log.e(TAG, "phaladarCount : $txtPhaladarCount, lakdiCount: $txtLakdiCount")
            this.selectedYear = selectedYear
            this.selectedMonth = selectedMonth
            this.txtLakdiCount = txtLakdiCount
            this.txtPhaladarCount = txtPhaladarCount
            this.beneficiaryModel = beneficiaryModel
            // Cleared before the request, so if it fails the entry form data cannot hold rows from
            // a previously clicked beneficiary.
            Constant.downTransData = ArrayList()
            if (this.beneficiaryModel != null) {
                Log.e(TAG, "beneficiaryModel not null")
                // Month and year travel as strings, e.g. selectedMonth 4 is sent as "4"; the
                // result comes back through the resDataDown observer.
                mainViewModel.getDataDownList(
                    "${this.beneficiaryModel!!.BenID}",
                    "${this.selectedMonth}",
                    "${this.selectedYear}",
                    Constant.getVersion(this)
                )

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        binding = ActivityBrpListBinding.inflate(layoutInflater)
        // The toolbar is bound from rootLyt inside the activity layout, so the header, back arrow
        // and logout views belong to the same view tree.
        toolBarBinding = ToolBarBinding.bind(binding.rootLyt)
        setContentView(binding.root)

        // Both extras must be present as ArrayLists; a missing extra throws on the cast to a
        // non-null type.
        dataList = intent.getSerializableExtra("BENEFICIARY_LIST") as ArrayList<Beneficiary>
        userDetail = intent.getSerializableExtra("USER_DETAILS") as ArrayList<UserDetail>
        binding.recyBRPList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        userVil = ArrayList()
        // With no beneficiaries the spinner is never filled and no selection listener is attached.
        if (dataList.isNotEmpty()) {

            Coroutines.main {
                // The contains check keeps names unique while collecting; a null VillageName fails
                // the !! and throws.
                for (s in dataList) {
                    if (!userVil.contains(s.VillageName)) {
                        userVil.add(s.VillageName!!)
                    }
                }
                val userVilNew = Constant.removeDuplicatesFromList(userVil)
                Log.e(TAG, "userVilNew S: " + userVilNew.size)
                // "All" goes first, so e.g. villages A and B give the spinner entries All, A, B.
                userVilNew.add(0, "All")
                val dataAdapterOrgLvl2 = ArrayAdapter(
                    this@BrpListActivity,
                    android.R.layout.simple_spinner_item,
                    userVilNew
                )
                dataAdapterOrgLvl2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchyatList.adapter = dataAdapterOrgLvl2
                // Matches the spinner's starting selection, so the first filter pass shows every
                // beneficiary.
                vilSelect = userVilNew[0]

                // Selects each position whose trimmed text is "All"; with the insert above that is
                // position 0, and if several match the last one wins.
                for (i in 0 until binding.panchyatList.count) {
                    if (binding.panchyatList.getItemAtPosition(i).toString().trim() == "All") {
                        binding.panchyatList.setSelection(i)
                    }
                }
                val vto2 = binding.panchyatList.viewTreeObserver
                // Runs after the spinner's first layout, when its measured width is known; the
                // listener removes itself so later layouts don't repeat it.
                vto2.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            binding.panchyatList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } else binding.panchyatList.viewTreeObserver.removeGlobalOnLayoutListener(this)

                        val width = binding.panchyatList.measuredWidth


                        // The dropdown is 50 pixels narrower than the spinner, e.g. a spinner
                        // measured at 600 gets a 550 dropdown.
                        binding.panchyatList.dropDownWidth = width-50

                        // Village selection listener is attached once the spinner is laid out
                        Handler(Looper.getMainLooper()).post(BrpListRunnable(this@BrpListActivity, 1))
                    }
                })

            }
        }

        // The first adapter shows the full dataList; filterBeneficiaries and the res observer
        // later replace it with new adapters.
        adapter = BRPListAdapter(this@BrpListActivity, dataList)
        adapter.listnerBeneficiary = this@BrpListActivity
        binding.recyBRPList.adapter = adapter
        // userDetail must hold at least one entry, or this index throws.
        binding.txtDistrictCode.text = userDetail[0].DistrictName
        binding.txtBlockName.text = userDetail[0].BlockName


        toolBarBinding.imvBackArrow.setOnClickListener { }
        toolBarBinding.txtHeader.text = "लाभार्थी सूची"
        val imgLogoutImg = toolBarBinding.imgLogout
        imgLogoutImg.visibility = View.VISIBLE

        val cadreName = userDetail[0].CadreName
        val cadreDesignation = userDetail[0].Cadre_Designation
        binding.Villegetext.text = "$cadreName($cadreDesignation)"

        // Logout asks in a non-cancelable dialog; Yes goes through BrpListDialogClickListener 0 to
        // LoginActivity with the task cleared, No only dismisses.
        imgLogoutImg.setOnClickListener {
            val builder = AlertDialog.Builder(this@BrpListActivity, R.style.MyDialogAnimationTheme)
            builder.setTitle("कृपया पुष्टि करे")
            builder.setMessage("क्या आप ऐप से लॉगआउट करना चाहते हैं?")
            builder.setIcon(R.drawable.jharkhandlogo)
            builder.setPositiveButton(
                resources.getString(R.string.YES),
                BrpListDialogClickListener(0, this@BrpListActivity)
            )
            builder.setNegativeButton(
                resources.getString(R.string.NO),
                BrpListDismissListener(0)
            )
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }

        // resDataDown and resIndicator finish a beneficiary click in that order, while res
        // refreshes the list after the login call made in onResume.
        Coroutines.main {
            mainViewModel.resDataDown.observe(this@BrpListActivity, { resDataDown ->
                when (resDataDown.status) {
                    Status.SUCCESS -> {
                        // A null data object or list fails at !!; an empty list still replaces the
                        // stored one, so Constant never keeps rows from an earlier response.
                        if (resDataDown.data?.BagwaaniSakhiTrnsData!!.isNotEmpty()) {
                            Constant.downTransData =
                                resDataDown.data!!.BagwaaniSakhiTrnsData as ArrayList<BagwaaniSakhiTrnsData>
                        } else {
                            Constant.downTransData = ArrayList()
                        }

                        // The answer list stored in Constant.downLadkiAnsData follows the same
                        // rule.
                        if (resDataDown.data?.LakdiPhaldarAns!!.isNotEmpty()) {
                            Constant.downLadkiAnsData =
                                resDataDown.data!!.LakdiPhaldarAns as ArrayList<LakdiPhaldarAnsData>
                        } else {
                            Constant.downLadkiAnsData = ArrayList()
                        }

                        Log.d(
                            "VALUE==",
                            "downTransData : " +
                                    Gson().toJson(Constant.downTransData)
                        )


                        // The progress dialog opened on LOADING stays up through this second
                        // request, because success here does not call stopLoading; the indicator
                        // result closes it.
                        Coroutines.main {
                            mainViewModel.getIndicatorList(
                                "$selectedMonth",
                                Constant.getVersion(this@BrpListActivity)
                            )
                        }
                    }
                    Status.ERROR -> {
                        // An error dismisses the dialog and shows the server message, and the
                        // chain stops without requesting indicators.
                        stopLoading()
                        Constant.toast(this@BrpListActivity, resDataDown.message.toString())
                    }

                    Status.LOADING -> {
                        DialogUtil.showProgressDialog(
                            this@BrpListActivity,
                            "कृपया प्रतीक्षा करें..."
                        )

                    }
                }

            })

            mainViewModel.resIndicator.observe(this@BrpListActivity, { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        // With indicators present the dialog closes and EntryFormActivity starts
                        // 200 ms later; an empty list ends the flow with a toast instead.
                        if (it.data?.Indicator!!.isNotEmpty()) {
                            stopLoading()
                            Handler(Looper.getMainLooper()).postDelayed(
                                Runnable
                                {
                                    val intent =
                                        Intent(
                                            this@BrpListActivity,
                                            EntryFormActivity::class.java
                                        )
                                    // The extras carry the indicators, user details, clicked
                                    // beneficiary, chosen year and month, and both counts as
                                    // strings.
                                    intent.putExtra("INDICATOR_LIST", it.data!!.Indicator as ArrayList<Indicator>)
                                    intent.putExtra("USER_DETAILS", userDetail)
                                    intent.putExtra("DATA_LIST", beneficiaryModel)
                                    intent.putExtra("SELECTED_YEAR", selectedYear)
                                    intent.putExtra("SELECTED_MONTH", selectedMonth)
                                    intent.putExtra("LakdiCount", txtLakdiCount)
                                    intent.putExtra("PhaladarCount", txtPhaladarCount)
                                    startActivity(intent)
                                }, 200
                            )
                        } else {
                            stopLoading()
                            Constant.toast(this@BrpListActivity, "No data found")
                        }
                    }
                    Status.ERROR -> {
                        stopLoading()
                        Constant.toast(this@BrpListActivity, it.message.toString())
                    }

                    Status.LOADING -> {
                        DialogUtil.showProgressDialog(
                            this@BrpListActivity,
                            "कृपया प्रतीक्षा करें..."
                        )

                    }
                }
            })


            // res carries the login response started in onResume; a non-empty beneficiary list
            // replaces dataList and the adapter, and an empty one leaves the screen as it was.
            mainViewModel.res.observe(this@BrpListActivity, Observer { myData ->
                when (myData.status) {
                    Status.SUCCESS -> {

                        if (myData.data!!.Beneficiaries!!.isNotEmpty()) {
                            if (myData.data!!.Beneficiaries!!.isNotEmpty()) {
                                dataList.clear()
                                dataList = myData.data!!.Beneficiaries as ArrayList<Beneficiary>
                                adapter = BRPListAdapter(this@BrpListActivity, dataList )
                                adapter.listnerBeneficiary = this@BrpListActivity
                                binding.recyBRPList.adapter = adapter
                                adapter.notifyDataSetChanged()

                                // Re-selecting "All" keeps the spinner in step with the new
                                // unfiltered list.
                                for (i in 0 until binding.panchyatList.count) {
                                    if (binding.panchyatList.getItemAtPosition(i).toString()
                                            .trim() == "All"
                                    ) {
                                        binding.panchyatList.setSelection(i)
                                    }
                                }

                            }
                        }



                    }
                    // Errors and loading for this refresh are only logged, so it runs without a
                    // dialog or toast.
                    Status.ERROR -> {
                        Log.d(
                            TAG,
                            "ERROR : 2"
                        )
                    }
                    Status.LOADING -> {
                        Log.d(
                            TAG,
                            "SUCCESS : 0"
                        )
                    }

                }
            })

        }
    }

    // Rebuilds the list for the village chosen in the spinner
    fun getBeneficiaryList() {
        // Called by the spinner listener that BrpListRunnable 1 attaches, after it has set
        // vilSelect.
        Coroutines.main {
            filterBeneficiaries(this@BrpListActivity)
        }
    }


    /**
     * Dismisses the shared progress dialog and always clears the reference; a dismiss that throws,
     * e.g. when the owning window is gone, is caught and logged.
     */
    private fun stopLoading() {
        if (DialogUtil.progressDialog != null) {
            try {
                DialogUtil.progressDialog!!.dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "ProgressDialog not associated with a Activity manager")
            }
        }
        DialogUtil.progressDialog = null
    }


    /**
     * Created on first use and shared with UpdateDialogClickListener; this activity is
     * unregistered from it in onDestroy and after an update completes.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this) }
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult.
     */
    val mAppUpdateRequestCode = 1994

    /**
     * Asks Play for update info asynchronously; only UPDATE_AVAILABLE leads to a dialog, whose Ok
     * starts the flexible flow and whose No closes the app through BrpListDialogClickListener 1.
     */
    fun callUpdateApp() {

        // Store page address opened when the in-app update flow cannot be launched.
        val send = "https://play.google.com/store/apps/details?id=$packageName"

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                // E.g. the first check raises the counter to 1 and shows the dialog; a second
                // check before any button is pressed makes it 2 and shows nothing more.
                alertCounter++
                if (alertCounter == 1) {
                    Constant.alertDialogUpdate(
                        this@BrpListActivity,
                        getString(R.string.app_name),
                        "कृपया ${getString(R.string.app_name)} का नवीनतम संस्करण अपडेट करें",
                        resources.getString(R.string.Ok),
                        resources.getString(R.string.NO),
                        R.drawable.jharkhandlogo,
                        resources.getColor(R.color.red),
                        UpdateDialogClickListener(this, appUpdateInfo, send),
                        BrpListDialogClickListener(1, this@BrpListActivity)
                    )
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE
            ) {
                // Reset only when no update exists; other availability states leave the counter
                // unchanged.
                alertCounter = 0

            }
        }

    }


    /**
     * Each resume with a saved userId repeats the login call, whose result reaches the res
     * observer and reloads the beneficiary list.
     */
    public override fun onResume() {
        super.onResume()

        if (Prefs.getString("userId") != "") {
            Coroutines.main {
                mainViewModel.getLoginApi(
                    Prefs.getString("userId")!!,
                    Prefs.getString("password")!!,
                    Constant.getVersion(this)
                )
            }
        }
    }

    /**
     * The update check runs on every start, so the prompt can appear again after returning to this
     * screen.
     */
    override fun onStart() {
        super.onStart()

        callUpdateApp()

    }

    /**
     * Handles the result of the update flow started with mAppUpdateRequestCode; other request
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mAppUpdateRequestCode) {
            when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    //  when you accept popup
                    Constant.popupForState(
                        this,
                        "${getString(R.string.app_name)} is downloading, wait..",
                        RESULT_OK
                    )
                }
                AppCompatActivity.RESULT_CANCELED -> {
                    //  when you press cancel on popup
                    Constant.popupForState(
                        this,
                        "You cancel for update latest version ${getString(R.string.app_name)}",
                        RESULT_CANCELED
                    )
                    // A cancel checks again at once, so the update prompt comes back while an
                    // update is still available.
                    callUpdateApp()
                }
                // A failed update only shows a message; no new check is started.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Constant.popupForState(
                        this@BrpListActivity,
                        "${getString(R.string.app_name)} download failed",
                        RESULT_OK
                    )

                }
            }
        }
    }

    /**
     * Receives install progress once UpdateDialogClickListener registers this activity: DOWNLOADED
     * completes the update, INSTALLED stops listening, and each DOWNLOADING event shows the bytes
     * so far against the total.
     */
    override fun onStateUpdate(state: InstallState) {
        Log.d("installState", "${state}")
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
            popupForCompleteUpdate()

        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            Constant.popupForState(
                this,
                "An update has just been downloaded.",
                RESULT_CANCELED
            )
            appUpdateManager.unregisterListener(this)
        }

        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            Log.d(
                "Downloading",
                "Downloading : ${Constant.getFileSize(state.bytesDownloaded())} / ${
                    Constant.getFileSize(state.totalBytesToDownload())
                }"
            )
            // A popup is shown for every progress event, with sizes formatted by
            // Constant.getFileSize.
            Constant.popupForState(
                this@BrpListActivity,
                "Downloading : ${Constant.getFileSize(state.bytesDownloaded())} / ${
                    Constant.getFileSize(state.totalBytesToDownload())
                }",
                RESULT_OK
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("installState", "destroy")
        // Reading appUpdateManager here creates it if no update check ever ran.
        if (appUpdateManager != null) appUpdateManager.unregisterListener(this)
    }

    /**
     * Calls completeUpdate at once, then shows an indefinite snackbar whose RESTART action calls
     * completeUpdate again and unregisters.
     */
    fun popupForCompleteUpdate() {

        appUpdateManager.completeUpdate()
        appUpdateManager.unregisterListener(this)
        val mSnackBar =
            Snackbar.make(
                findViewById(android.R.id.content),
                "An update has just been downloaded from Play Store.",
                Snackbar.LENGTH_INDEFINITE
            )
        val actionClickListener = View.OnClickListener {
            appUpdateManager.completeUpdate()
            appUpdateManager.unregisterListener(this@BrpListActivity)
        }

        val mSnackbarView = mSnackBar.view as ViewGroup

        mSnackBar.setAction("RESTART", actionClickListener)

        val colorPrimary: Int = resources.getColor(R.color.white, theme)
        (mSnackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(colorPrimary)
        mSnackBar.show()
    }
}
