/*
 * Shows a monthly entry form for one beneficiary, built from the indicator list, user details,
 * beneficiary, month, year and two tree counts passed in the launching intent. onCreate fills the
 * shared Constant.dataSaveList1 with one IndicatorAnswer per indicator and
 * Constant.arrLadkiAnsData with a single LakdiPhaldarAns record, then gives dataSaveList1 to
 * EntryFormQuestionAdapter. The save handler later reads answerValue from those same objects. Two
 * numeric fields for the lakdi and phaladar counts are unlocked, capped or locked from the intent
 * counts and from the earlier records in Constant.downLadkiAnsData. On save, the answered
 * indicators and the counts become one JSON object, and uploadAlertDialog asks for confirmation
 * before posting it and closing the screen on a "Success" reply.
 */
package com.zenvarex.bagwanisakhi.ui.entryForm

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.google.gson.GsonBuilder
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.RetrofitClient
import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.Indicator
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswerDataJson
import com.zenvarex.bagwanisakhi.api.response.LakdiPhaldarAns
import com.zenvarex.bagwanisakhi.api.response.UserDetail
import com.zenvarex.bagwanisakhi.databinding.QuestionListActivityBinding
import com.zenvarex.bagwanisakhi.databinding.ToolBarEntryBinding
import com.zenvarex.bagwanisakhi.ui.login.Hilt_LoginActivity
import com.zenvarex.bagwanisakhi.utils.Constant
import com.zenvarex.bagwanisakhi.utils.Constant.toast
import com.zenvarex.bagwanisakhi.utils.Coroutines
import com.zenvarex.bagwanisakhi.utils.DialogUtil
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class EntryFormActivity : Hilt_LoginActivity(2) {

    lateinit var toolBarBinding: ToolBarEntryBinding

    lateinit var binding: QuestionListActivityBinding
    lateinit var indicator_list: ArrayList<Indicator>
    lateinit var adapter: EntryFormQuestionAdapter
    /**
     * Upper limit for the lakdi field, taken from the "LakdiCount" extra with "0" as the default;
     * it must hold an integer string, because toInt is called on it both for the input filter and
     * for the initial LakdiPhaldarAns record.
     */
    var txtLakdiCount: String = "0"
    var txtPhaladarCount: String = "0"
    /**
     * When true, the lakdi field is editable and must be filled before saving; when false, the
     * field is locked and an empty value is sent as "0".
     */
    var checkLakdiCount: Boolean = false
    var checkPhaladarCount: Boolean = false
    /**
     * Month and year of the entry, defaulting to 0 when the extras are absent; selectedMonth is
     * shown through Constant.getNextMonth and compared with the month of each earlier record.
     */
    var selectedYear = 0
    var selectedMonth = 0



    /**
     * The binding must be inflated before the toolbar is bound to it and before setContentView,
     * because every view access below goes through these two bindings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide();

        }
        binding = QuestionListActivityBinding.inflate(layoutInflater)
        // the toolbar layout is included inside rootLyt
        toolBarBinding = ToolBarEntryBinding.bind(binding.rootLyt)
        setContentView(binding.root)
        // These casts to non-null types throw if an extra is missing, so the caller must always
        // pass INDICATOR_LIST, USER_DETAILS and DATA_LIST.
        indicator_list =
            intent.getSerializableExtra("INDICATOR_LIST") as ArrayList<Indicator>
        val userDetail = intent.getSerializableExtra("USER_DETAILS")


        // At least one UserDetail is required, because element 0 fills the cadre header further
        // down.
        val user_details: ArrayList<UserDetail> = userDetail as ArrayList<UserDetail>

        val data_list: Beneficiary =
            intent.getSerializableExtra("DATA_LIST") as Beneficiary
        selectedYear = intent.getIntExtra("SELECTED_YEAR",0)
        selectedMonth = intent.getIntExtra("SELECTED_MONTH",0)

        txtLakdiCount = intent.getStringExtra("LakdiCount") ?: "0"
        txtPhaladarCount = intent.getStringExtra("PhaladarCount") ?: "0"
        binding.quaterid.text = Constant.getNextMonth(selectedMonth) + " " + selectedYear
        // With no count from the intent, the lakdi field is locked: no cursor, not focusable by
        // touch, and a tap only shows a toast while the field is empty. With a count such as "12",
        // the field turns dark, the hint shows 12, and Constant.MinMaxFilter(12) becomes its only
        // input filter.
        if (TextUtils.isEmpty(txtLakdiCount) || txtLakdiCount == "0") {
            checkLakdiCount = false
            binding.txtLakdiAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
            binding.edtLakdiNumric.isCursorVisible = false
            binding.edtLakdiNumric.isFocusableInTouchMode = false
            binding.edtLakdiNumric.setOnClickListener {
                if (TextUtils.isEmpty(binding.edtLakdiNumric.text.toString())) {
                    toast(this, "कृपया पहले लकड़ी वाले वृक्ष में पौधे की संख्या दर्ज करें")
                }
            }
        } else {
            checkLakdiCount = true
            binding.txtLakdiAdd.boxBackgroundColor = resources.getColor(R.color.card_dark)
            binding.txtLakdiAdd.hint = "संख्या लिखें ($txtLakdiCount से अधिक नहीं)"
            binding.edtLakdiNumric.filters =
                arrayOf<InputFilter>(Constant.MinMaxFilter(txtLakdiCount.toInt()))
        }
        // Same locking and capping as the lakdi field, driven by the "PhaladarCount" extra.
        if (TextUtils.isEmpty(txtPhaladarCount) || txtPhaladarCount == "0") {
            checkPhaladarCount = false
            binding.txtPhalaAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
            binding.edtPhalaNumric.isCursorVisible = false
            binding.edtPhalaNumric.isFocusableInTouchMode = false
            binding.edtPhalaNumric.setOnClickListener {
                if (TextUtils.isEmpty(binding.edtPhalaNumric.text.toString())) {
                    toast(this, "कृपया पहले फलदार वृक्ष में पौधे की संख्या दर्ज करें")
                }
            }
        } else {
            checkPhaladarCount = true
            binding.txtPhalaAdd.boxBackgroundColor = resources.getColor(R.color.card_dark)
            binding.txtPhalaAdd.hint = "संख्या लिखें ($txtPhaladarCount से अधिक नहीं)"
            binding.edtPhalaNumric.filters =
                arrayOf<InputFilter>(Constant.MinMaxFilter(txtPhaladarCount.toInt()))
        }


        // downLadkiAnsData must be non-null here. Each record overwrites the same views, so when
        // several records qualify, the last matching record in the list decides the final state of
        // both fields and of both tip texts.
        if (!Constant.downLadkiAnsData!!.isEmpty()) {
            for (i in Constant.downLadkiAnsData!!) {
                if (i.lakdiCount != 0) {
                    binding.txtLakdiTips.visibility = View.VISIBLE
                    binding.txtLakdiTips.text = "पिछला जीवत वृक्ष की संख्या : ${i.lakdiCount} (${Constant.getNextMonth(i.month)},${i.year})"
                }
                if (i.phaladarCount != 0) {
                    binding.txtPhalaTips.visibility = View.VISIBLE
                    binding.txtPhalaTips.text = "पिछला जीवत वृक्ष की संख्या : ${i.phaladarCount} (${Constant.getNextMonth(i.month)},${i.year})"
                }

                Log.e("TAG", "selectedMonth:" + selectedMonth + ", i.month " + i.month)
                // A record for a later month of the same year, such as month 7 against
                // selectedMonth 5, locks both fields and fills them with that record's counts,
                // including a zero, as long as either count is nonzero.
                if (i.month > selectedMonth && i.year == selectedYear) {
                    Log.e("TAG", "less than equal")
                    if (i.lakdiCount != 0 || i.phaladarCount != 0) {
                        checkLakdiCount = false
                        binding.txtLakdiAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
                        binding.edtLakdiNumric.isCursorVisible = false
                        binding.edtLakdiNumric.isFocusableInTouchMode = false
                        binding.txtLakdiAdd.hint = "जीवत वृक्ष की संख्या"

                        binding.edtLakdiNumric.setText(i.lakdiCount.toString())

                        checkPhaladarCount = false
                        binding.txtPhalaAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
                        binding.edtPhalaNumric.isCursorVisible = false
                        binding.edtPhalaNumric.isFocusableInTouchMode = false
                        binding.txtPhalaAdd.hint = "जीवत वृक्ष की संख्या"

                        binding.edtPhalaNumric.setText(i.phaladarCount.toString())
                    }
                } else if(i.month == selectedMonth && i.year == selectedYear) {
                    Log.e("TAG", "equal")
                    if (i.lakdiCount != 0) {
                        checkLakdiCount = false
                        binding.txtLakdiAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
                        binding.edtLakdiNumric.isCursorVisible = false
                        binding.edtLakdiNumric.isFocusableInTouchMode = false
                        binding.txtLakdiAdd.hint = "जीवत वृक्ष की संख्या"

                        binding.edtLakdiNumric.setText(i.lakdiCount.toString())
                    }

                    if (i.phaladarCount != 0) {
                        checkPhaladarCount = false
                        binding.txtPhalaAdd.boxBackgroundColor = resources.getColor(R.color.gray_bag)
                        binding.edtPhalaNumric.isCursorVisible = false
                        binding.edtPhalaNumric.isFocusableInTouchMode = false
                        binding.txtPhalaAdd.hint = "जीवत वृक्ष की संख्या"

                        binding.edtPhalaNumric.setText(i.phaladarCount.toString())
                    }
                } else {
                    Log.e("TAG", "greater than")
                    if (i.lakdiCount != 0) {
                        checkLakdiCount = true
                        binding.txtLakdiAdd.boxBackgroundColor = resources.getColor(R.color.card_dark)
                        binding.txtLakdiAdd.hint = "संख्या लिखें (${i.lakdiCount} से अधिक नहीं)"
                        binding.edtLakdiNumric.filters = arrayOf<InputFilter>(Constant.MinMaxFilter(i.lakdiCount))
                        binding.edtLakdiNumric.setText(i.lakdiCount.toString())
                    }
                    if (i.phaladarCount != 0) {
                        checkPhaladarCount = true
                        binding.txtPhalaAdd.boxBackgroundColor = resources.getColor(R.color.card_dark)
                        binding.txtPhalaAdd.hint = "संख्या लिखें (${i.phaladarCount} से अधिक नहीं)"
                        binding.edtPhalaNumric.filters = arrayOf<InputFilter>(Constant.MinMaxFilter(i.phaladarCount))
                        binding.edtPhalaNumric.setText(i.phaladarCount.toString())
                    }

                }

            }
        }

        // Header shows the first user's cadre name with the designation in brackets, followed by
        // the beneficiary's name.
        binding.Villegetext.text = user_details[0].CadreName + "(" + user_details[0].Cadre_Designation + ")"
        binding.Hamlettext.text = data_list.BenName
        toolBarBinding.txtHeader.text = "एंट्री फॉर्म"
        // Both shared lists are replaced each time the screen opens, so entries from an earlier
        // form are not carried over. The adapter and the save handler work on these same list
        // instances.
        Constant.dataSaveList1 = ArrayList()
        Constant.arrLadkiAnsData = ArrayList()

        binding.edtLakdiNumric.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(strEnteredVal: Editable) {
                strEnteredVal.toString().trim().toString();
            }
        })

        binding.edtPhalaNumric.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(strEnteredVal: Editable) {
                strEnteredVal.toString().trim().toString();
            }
        })

        // The only count record starts with the intent counts. Its serverEntryDate and both counts
        // are overwritten at save time with the current time and the field values.
        Constant.arrLadkiAnsData!!.add(
            LakdiPhaldarAns(
                data_list.BenID,
                data_list.VillageCode,
                data_list.ClusterCode,
                data_list.DistrictCode,
                data_list.BlockCode,
                Prefs.getString("userId"), Date(),
                Date(),
                Constant.getVersion(this),
                selectedMonth,
                selectedYear,
                txtLakdiCount.toInt(),
                txtPhaladarCount.toInt()
            )
        )

        // Each indicator gets one answer tied to this beneficiary and period. An untouched
        // question keeps the blank answerValue it starts with, and the save handler drops entries
        // whose trimmed answerValue is empty or "0".
        for (i in indicator_list) {
            Constant.dataSaveList1!!.add(
                IndicatorAnswer(
                    i.Indicator,
                    i.IndicatorID,
                    i.MaxRate,
                    i.MinRate,
                    i.Unit,
                    "",
                    Prefs.getString("userId"),
                    Date(),
                    Constant.getVersion(this),
                    data_list.VillageCode,
                    data_list.ClusterCode,
                    data_list.DistrictCode,
                    data_list.BlockCode,
                    data_list.BenID,
                    data_list.BenName,
                    0,
                    selectedMonth,
                    selectedYear,

                    0,
                )
            )
        }

        // The adapter receives the same list object that the save handler filters, so any answers
        // stored on those items are what gets uploaded.
        adapter = EntryFormQuestionAdapter(this, Constant.dataSaveList1, data_list)
        binding.recyQuestionList.adapter = adapter
        toolBarBinding.imvBackArrow.setOnClickListener { v: View? ->
            finish()
        }
        // Saving first hides the keyboard, then refuses to go on unless automatic date and time is
        // enabled on the device, because created dates are stamped from the device clock.
        binding.btnSaveData.setOnClickListener {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.btnSaveData.windowToken, 0)
            Log.e("TAG", "Current AUTO_TIME:" + Constant.isAutoTimeEnabled(this))
            if (!Constant.isAutoTimeEnabled(this)) {
                toast(this, resources.getString(R.string.ENABLE_AUTO_DATE_TIME))
            } else {
                // If the indicator list was empty, pressing save does nothing at all.
                if (Constant.dataSaveList1!!.isNotEmpty()) {
                    // Keep only the answers that are neither empty nor "0" and count them
                    val filteredList = mutableListOf<IndicatorAnswer>()
                    var zeroCount = 0

                    // Example: answers "", "3", "0" and " 2 " leave "3" and " 2 " in filteredList,
                    // so zeroCount is 2. A null answerValue passes both tests and is kept.
                    Constant.dataSaveList1!!.forEach { answer ->
                        if (answer.answerValue?.trim() != "" && answer.answerValue?.trim() != "0") {
                            filteredList.add(answer)
                            zeroCount++
                        }

                    }
                    // At least one question must be answered
                    if (zeroCount == 0) {
                        toast(this, resources.getString(R.string.ALL_FIELDS_ANY))
                        return@setOnClickListener
                    }


                    var strLaki = binding.edtLakdiNumric.text.toString()
                    var strPhala = binding.edtPhalaNumric.text.toString()


                    // Only editable, empty fields block the save. The lakdi field is checked
                    // first, so at most one message is shown.
                    if (TextUtils.isEmpty(strLaki) && checkLakdiCount) {
                        toast(
                            this,
                            resources.getString(R.string.ALL_FIELDS_Lakdi)
                        )
                    } else if (TextUtils.isEmpty(strPhala) && checkPhaladarCount) {
                        toast(
                            this,
                            resources.getString(R.string.ALL_FIELDS_FRUIT)
                        )
                    } else {

                        // A locked field that was left empty is sent as "0". A locked field that
                        // was prefilled from an earlier record keeps that number.
                        if (checkLakdiCount == false && TextUtils.isEmpty(strLaki)) {
                            strLaki = "0"
                        }
                        if (checkPhaladarCount == false && TextUtils.isEmpty(strPhala)) {
                            strPhala = "0"

                        }

                        val dataItemList = mutableListOf<IndicatorAnswerDataJson>()
                        var dataItemList1 = mutableListOf<LakdiPhaldarAns>()
                        // Works on a copy of the shared list, but the copy holds the same record
                        // objects, so the updates below also change Constant.arrLadkiAnsData.
                        if (!Constant.arrLadkiAnsData!!.isEmpty()) {
                            dataItemList1.addAll(Constant.arrLadkiAnsData!!)
                        }

                        if (!filteredList.isEmpty()) {
                            filteredList.forEach {


                                // Both branches build the same IndicatorAnswerDataJson, and only
                                // entries with isExported 0 are included. The constant 1 is always
                                // passed in the same position, and districtCode must be non-null
                                // and numeric for toInt.
                                if (it.isExported == 0 && it.answerValue?.trim() != "") {
                                    dataItemList.add(
                                        IndicatorAnswerDataJson(
                                            it.IndicatorID,
                                            it.answerValue,
                                            it.appversion,
                                            it.benId,
                                            it.blockCode,
                                            it.clusterCode,
                                            it.createdBy,
                                            it.createdDate,
                                            it.districtCode!!.toInt(),
                                            1,
                                            it.month,
                                            it.villageCode,
                                            it.year
                                        )
                                    )
                                }

                                else if (it.isExported == 0 && it.answerValue?.trim() != "0") {
                                    dataItemList.add(
                                        IndicatorAnswerDataJson(
                                            it.IndicatorID,
                                            it.answerValue,
                                            it.appversion,
                                            it.benId,
                                            it.blockCode,
                                            it.clusterCode,
                                            it.createdBy,
                                            it.createdDate,
                                            it.districtCode!!.toInt(),
                                            1,
                                            it.month,
                                            it.villageCode,
                                            it.year
                                        )
                                    )
                                }
                            }
                            // serializeNulls keeps null fields in the JSON as explicit nulls
                            // instead of leaving them out.
                            val gson = GsonBuilder().serializeNulls().create()
                            var dataItem = gson.toJson(dataItemList)
                            var dataItemLadkial = ""
                            // The count record is sent only when at least one field is nonzero.
                            // For example, "0" and "0" leave dataItemLadkial empty, so
                            // JsonLakdiPhaldar is left out of the request. Both strings must parse
                            // as integers.
                            if (dataItemList1.isNotEmpty() && (strLaki.toInt() != 0 || strPhala.toInt() != 0)) {
                                for (x in 0 until dataItemList1?.size!!) {
                                    dataItemList1[x].serverEntryDate = Date()
                                    dataItemList1[x].lakdiCount = strLaki.toInt()
                                    dataItemList1[x].phaladarCount = strPhala.toInt()
                                }
                                dataItemLadkial = gson.toJson(dataItemList1)

                            }
                            // Builds an object with a JsonBagwaniSakhi array of answers and, when
                            // counts were produced, a JsonLakdiPhaldar array. The whole object is
                            // passed to the upload dialog as one string.
                            val jsonObject = JSONObject()
                            try {
                                if (dataItem != "") {
                                    jsonObject.put(
                                        "JsonBagwaniSakhi",
                                        JSONArray(dataItem)
                                    )
                                }
                                if (dataItemLadkial != "") {
                                    jsonObject.put(
                                        "JsonLakdiPhaldar",
                                        JSONArray(dataItemLadkial)
                                    )
                                }
                                Log.d("FINAL JSON", "json : $jsonObject")
                                if (jsonObject.toString() != "{}") uploadAlertDialog(jsonObject.toString()) else toast(
                                    this,
                                    "कोई भी डेटा अपलोड के लिए नहीं है"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before uploading the prepared JSON. Yes closes the dialog and starts
     * the upload, while No only closes it, so the form stays as it was.
     */
    fun uploadAlertDialog(strReqJson: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.ARE_YOU_SURE_WANT_TO_UPLOAD_DATA))
        builder.setIcon(R.drawable.jharkhandlogo)
        builder.setPositiveButton(resources.getString(R.string.YES)) { dialogInterface, which ->
            dialogInterface.dismiss()
            // A progress dialog from DialogUtil is shown first and dismissed in both the success
            // and error callbacks.
            Coroutines.main {
                DialogUtil.showProgressDialog(this, resources.getString(R.string.PLEASE_WAIT))
                val progress = ProgressDialog(this)
                progress.setMessage(resources.getString(R.string.PLEASE_WAIT))
                progress.setCancelable(false)
                val apiService =
                    RetrofitClient.retrofit.create(
                        AppService::class.java
                    )

                // Sends the stored userId, using "" when none is saved, along with the JSON and
                // the app version. subscribeOn(io) runs the request off the main thread, and
                // observeOn(mainThread) brings the callbacks back so they can show toasts and call
                // finish.
                apiService.uploadDataNew(
                    Prefs.getString("userId", ""),
                    strReqJson,
                    Constant.getVersion(this@EntryFormActivity)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe({ result ->
                        DialogUtil.dismissProgressDialog()
                        // Only a result whose text is exactly "Success" counts as uploaded and
                        // closes the screen. Any other reply shows a server error and leaves the
                        // form open so the user can try again.
                        if (result.toString() == "Success") {
                            toast(
                                this,
                                resources.getString(R.string.DATA_UPLOADED_SUCCESSFULLY)
                            )
                            finish()
                        } else {
                            toast(
                                this,
                                resources.getString(R.string.SERVER_ERROR_TRY_AGAIN)
                            )
                        }
                        Log.d(
                            "TAG",
                            "RESULT : == $result"
                        )
                    }) {
                        // A network or parsing failure shows the same server error message as an
                        // unexpected reply, and the user stays on the form.
                        toast(this, resources.getString(R.string.SERVER_ERROR_TRY_AGAIN))

                        Log.d(
                            "TAG",
                            "ERROR EXCEP : ==" + it.message
                        )
                        DialogUtil.dismissProgressDialog()
                    }
            }
        }
        builder.setNegativeButton(resources.getString(R.string.NO)) { dialogInterface, which ->

        }
        // The dialog cannot be dismissed with the back key either, so the user must choose Yes or
        // No.
        val dialog = builder.create()
        dialog.setCancelable(false) // disable dismiss by tapping outside of the dialog
        dialog.show()
    }
}
