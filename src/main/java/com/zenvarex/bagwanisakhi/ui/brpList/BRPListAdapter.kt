/*
 * Shows a list of beneficiaries and lets the user record two plant counts per beneficiary,
 * selected by the type numbers 1 and 2. onCreateViewHolder inflates a row and caches its views in
 * BeneficiaryViewHolder. onBindViewHolder fills those views from listData and wires three click
 * handlers, each of which first requires automatic device time. The row click asks for a month and
 * year, then either opens showAddData for a missing count or passes the record to
 * listnerBeneficiary. showAddData collects a positive integer and uploads both counts; on a
 * "Success" reply it writes the new count into listData and rebinds that row.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.RetrofitClient
import com.zenvarex.bagwanisakhi.api.methods.AppService
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.utils.Constant
import com.zenvarex.bagwanisakhi.utils.DialogUtil
import com.zenvarex.bagwanisakhi.utils.MonthYearPickerDialog
import com.pixplicity.easyprefs.library.Prefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mContext must be an AppCompatActivity because its supportFragmentManager hosts the month picker.
 * listData is read and written in place, so the caller's list also sees updated counts.
 */
class BRPListAdapter(val mContext: AppCompatActivity, val listData: ArrayList<Beneficiary>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the row click once both counts are entered; while it is null, that case does
     * nothing.
     */
    var listnerBeneficiary: BeneficiaryClickItem? = null
    /**
     * Holds the most recently opened count dialog. Each showAddData call replaces it, and the
     * close, cancel and save handlers read this field rather than a local.
     */
    var dialog: Dialog? = null
    /**
     * Set from the picker as a one-based month and a year; both stay 0 until a date is picked.
     */
    var selectedMonth: Int = 0
    var selectedYear: Int = 0

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The entry is read at adapterPosition, while the serial number comes from position plus one,
     * so the first row shows 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beneficiaryHolder = holder as BeneficiaryViewHolder
        val adapterPosition = beneficiaryHolder.adapterPosition
        val beneficiary = listData[adapterPosition]
        var count = position
        count += 1
        beneficiaryHolder.surveyId.text = count.toString()
        beneficiaryHolder.didiName.text ="लाभार्थी नाम : "+ beneficiary.BenName
        beneficiaryHolder.txtDistrict.text = "${beneficiary.DistrictName}"
        beneficiaryHolder.txtBlock.text = "${beneficiary.BlockName}"
        beneficiaryHolder.txtPanchayat.text = "${beneficiary.ClusterName}"
        beneficiaryHolder.txtVillage.text = "${beneficiary.VillageName}"
        beneficiaryHolder.txtArea.text = beneficiary.Area.toString() + " एकड़"

        // These hold "0" when a count is missing. The row-click handler below closes over them, so
        // it sees the counts from this bind until notifyItemChanged rebinds the row.
        var txtLakdiCount: String = "0"
        var txtPhaladarCount: String = "0"

        //Check Lakdi count
        if (TextUtils.isEmpty(beneficiary.LakdiCount).not() && beneficiary.LakdiCount != "0") {
            txtLakdiCount = "${beneficiary.LakdiCount}"
            beneficiaryHolder.txtLakdi.text = txtLakdiCount
            beneficiaryHolder.txtLakdi.visibility = View.VISIBLE
            beneficiaryHolder.btnLakdi.visibility = View.GONE
        } else {
            txtLakdiCount = "0"
            beneficiaryHolder.txtLakdi.visibility = View.GONE
            beneficiaryHolder.btnLakdi.visibility = View.VISIBLE
        }

        //checkPhaldarCount
        if (TextUtils.isEmpty(beneficiary.PhaladarCount).not() && beneficiary.PhaladarCount != "0") {
            txtPhaladarCount = "${beneficiary.PhaladarCount}"
            beneficiaryHolder.txtFruit.text = txtPhaladarCount
            beneficiaryHolder.txtFruit.visibility = View.VISIBLE
            beneficiaryHolder.btnFruit.visibility = View.GONE
        } else {
            txtPhaladarCount = "0"
            beneficiaryHolder.txtFruit.visibility = View.GONE
            beneficiaryHolder.btnFruit.visibility = View.VISIBLE
        }

        // With automatic date and time off, only a toast is shown and no picker opens.
        beneficiaryHolder.layout.setOnClickListener {
            Log.e("TAG", "Current AUTO_TIME:"+Constant.isAutoTimeEnabled(mContext))
            if (Constant.isAutoTimeEnabled(mContext)) {
                val manager: FragmentManager = mContext.supportFragmentManager
                val dialog: MonthYearPickerDialog = MonthYearPickerDialog()

                dialog.listener = object : MonthYearPickerDialog.OnDateSetListener {
                    override fun onDateSet(month: Int, year: Int, day: Int) {
                        // month is compared with Calendar.MONTH, which is zero-based, so picking
                        // the fourth month gives month 3 and selectedMonth 4. Both fields are
                        // assigned before the check below, so a rejected pick still overwrites
                        // them.
                        selectedMonth = month + 1
                        selectedYear = year

                        val cal: Calendar = Calendar.getInstance()

                        // Only the current month of the current year is rejected. The same month
                        // of the previous year, or any earlier month this year, passes.
                        if (month == cal.get(Calendar.MONTH) && year == cal.get(Calendar.YEAR)) {
                            Constant.toast(
                                mContext,
                                "मौजूदा महीने में दर्ज नहीं किया जा सकता"
                            )
                            return
                        }

                        if (Constant.isInternetOn(mContext)) {
                            // Ask for whichever count has not been entered yet; with both, open the month
                            if (txtLakdiCount == "0") {
                                // When neither count is entered, only the type 1 count is asked
                                // for; the second needs a later click or its own button.
                                showAddData(beneficiaryHolder.adapterPosition, 1, beneficiaryHolder.txtLakdi, beneficiaryHolder.btnLakdi)
                            } else if (txtPhaladarCount == "0") {
                                showAddData(beneficiaryHolder.adapterPosition, 2, beneficiaryHolder.txtFruit, beneficiaryHolder.btnFruit)
                            } else {
                                // Argument order is year, one-based month, first count, second
                                // count, then the beneficiary itself.
                                listnerBeneficiary?.onClickBeneficiary(selectedYear, selectedMonth, txtLakdiCount, txtPhaladarCount, beneficiary)
                            }
                        } else {
                            Constant.toast(
                                mContext,
                                mContext.resources.getString(R.string.NETWORK_ERROR)
                            )
                        }
                    }
                }
                dialog.show(manager, "MonthYearPickerDialog")
            } else {
                Constant.toast(
                    mContext,
                    mContext.resources.getString(R.string.ENABLE_AUTO_DATE_TIME)
                )
            }
        }

        // This path skips the month picker and the internet check; only the automatic-time
        // requirement applies.
        beneficiaryHolder.btnLakdi.setOnClickListener {

            Log.e("TAG", "Current AUTO_TIME:"+Constant.isAutoTimeEnabled(mContext))
            if (Constant.isAutoTimeEnabled(mContext)) {
                // The position is read at click time rather than at bind time, so it still points
                // to this item if rows have moved since binding.
                val adapterPosition = beneficiaryHolder.adapterPosition
                showAddData(adapterPosition, 1, beneficiaryHolder.txtLakdi, beneficiaryHolder.btnLakdi)
            } else {
                Constant.toast(
                    mContext,
                    mContext.resources.getString(R.string.ENABLE_AUTO_DATE_TIME)
                )
            }


        }

        // Same as the first button, using type 2 and the second count's views.
        beneficiaryHolder.btnFruit.setOnClickListener {
            Log.e("TAG", "Current AUTO_TIME:"+Constant.isAutoTimeEnabled(mContext))
            if (Constant.isAutoTimeEnabled(mContext)) {
                val adapterPosition = beneficiaryHolder.adapterPosition
                showAddData(adapterPosition, 2, beneficiaryHolder.txtFruit, beneficiaryHolder.btnFruit)
            } else {
                Constant.toast(
                    mContext,
                    mContext.resources.getString(R.string.ENABLE_AUTO_DATE_TIME)
                )
            }


        }
    }

    /**
     * Views are looked up once per holder; onBindViewHolder only sets text, visibility and
     * listeners on them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ProgressDialog(mContext)
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val v: View = inflater.inflate(R.layout.row_brp_list, parent, false)
        val viewHolder = BeneficiaryViewHolder(v)
        viewHolder.surveyId = v.findViewById<View>(R.id.surveyId) as TextView
        viewHolder.didiName = v.findViewById<View>(R.id.didiName) as TextView
        viewHolder.txtDistrict = v.findViewById<View>(R.id.txtDistrict) as TextView
        viewHolder.txtBlock = v.findViewById<View>(R.id.txtBlock) as TextView
        viewHolder.txtPanchayat = v.findViewById<View>(R.id.txtPanchayat) as TextView
        viewHolder.txtVillage = v.findViewById<View>(R.id.txtVillage) as TextView
        viewHolder.txtArea = v.findViewById<View>(R.id.txtArea) as TextView
        viewHolder.layout = v.findViewById<View>(R.id.layout) as LinearLayout
        viewHolder.btnLakdi = v.findViewById<View>(R.id.btnLakdi) as MaterialButton
        viewHolder.btnFruit = v.findViewById<View>(R.id.btnFruit) as MaterialButton
        viewHolder.txtLakdi = v.findViewById<View>(R.id.txtLakdi) as TextView
        viewHolder.txtFruit = v.findViewById<View>(R.id.txtFruit) as TextView

        val layout = v.findViewById<View>(R.id.imageView2) as ImageView

        return viewHolder
    }

    /**
     * Fields are lateinit and filled by onCreateViewHolder right after construction; reading one
     * before then throws.
     */
    class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var surveyId: TextView
        lateinit var didiName: TextView
        lateinit var txtDistrict: TextView
        lateinit var txtBlock: TextView
        lateinit var txtPanchayat: TextView
        lateinit var txtVillage: TextView
        lateinit var txtArea: TextView
        lateinit var layout: LinearLayout
        lateinit var btnLakdi: MaterialButton
        lateinit var btnFruit: MaterialButton
        lateinit var txtLakdi: TextView
        lateinit var txtFruit: TextView
    }

    /**
     * i indexes listData and type selects the count, with callers passing 1 or 2. tvLakdiPhaldar
     * and btnCount are the row views that are switched as soon as a value is saved, and switched
     * back if the upload fails.
     */
    fun showAddData(
        i: Int,
        type: Int,
        tvLakdiPhaldar: TextView,
        btnCount: MaterialButton
    ) {
        // The dialog is shown before its views are looked up with !!, so dialog_add_count must
        // contain every id used below.
        dialog = Dialog(mContext)
        val li =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = li.inflate(R.layout.dialog_add_count, null, false)

        // Touches outside the dialog do not close it; the close icon and the cancel button do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(view)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog?.show()

        val imageViewClose = dialog?.findViewById<ImageView>(R.id.imvClosePopUp)!!
        val edtCount = dialog?.findViewById<AppCompatEditText>(R.id.edtCount)!!
        val txtQue = dialog?.findViewById<TextView>(R.id.txtQue)!!
        val btn_save_data = dialog?.findViewById<MaterialButton>(R.id.btnSaveData)!!
        val btnCancel = dialog?.findViewById<MaterialButton>(R.id.btnCancel)!!
        // This only chooses the keyboard. Text can still arrive non-numeric, which the save
        // handler checks with toIntOrNull.
        edtCount.setRawInputType(InputType.TYPE_CLASS_NUMBER)

        if (type == 1) {
            txtQue.text = "लकड़ी वाले वृक्ष में पौधे की संख्या दर्ज करें?"
        } else {
            txtQue.text = "फलदार वृक्ष में पौधे की संख्या दर्ज करें?"
        }

        imageViewClose.setOnClickListener {
            dialog?.cancel()
        }

        btnCancel.setOnClickListener {
            dialog?.cancel()
        }

        btn_save_data.setOnClickListener {

            // Empty text, non-integer text and values beyond Int range such as 9999999999 are
            // rejected here, and 0 is rejected next. A leading minus sign, as in -5, passes both
            // checks.
            if (TextUtils.isEmpty(edtCount.text.toString().trim()) || edtCount.text.toString().trim().toIntOrNull() == null) {
                Constant.toast(mContext, "कृपया संख्या दर्ज करें")
            } else if (edtCount.text.toString().trim().toInt() == 0) {
                Constant.toast(mContext, "संख्या 0 से अधिक होनी चाहिए")
            } else {
                val value = edtCount.text.toString().trim().toInt()
                // The row shows the new count before the server answers. A reply other than
                // success, or a failed request, puts the button back.
                tvLakdiPhaldar.text = value.toString()
                tvLakdiPhaldar.visibility = View.VISIBLE
                btnCount.visibility = View.GONE
                dialog?.cancel()

                // Both counts are sent on every upload, so the other count comes from listData, or
                // "0" when it is missing. For example, saving 12 as type 1 for an entry whose
                // second count is 30 sends 12 and 30.
                var txtLakdiCount = "0";
                var txtPhaladarCount = "0";

                if (TextUtils.isEmpty(listData[i].LakdiCount).not() && listData[i].LakdiCount != "0") {
                    txtLakdiCount = "${listData[i].LakdiCount}"
                }
                if (TextUtils.isEmpty(listData[i].PhaladarCount).not() && listData[i].PhaladarCount != "0") {
                    txtPhaladarCount = "${listData[i].PhaladarCount}"
                }

                if (type == 1) {
                    txtLakdiCount = value.toString()
                }
                if (type == 2) {
                    txtPhaladarCount = value.toString()
                }

                // On the main dispatcher the coroutine only shows progress and builds the request.
                // subscribeOn moves the call to the io scheduler, and observeOn brings the result
                // back to the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    DialogUtil.showProgressDialog(mContext, mContext.resources.getString(R.string.PLEASE_WAIT))
                    val service = RetrofitClient.retrofit.create(
                        AppService::class.java
                    )

                    val beneficiaryId = "${listData[i].BenID}"

                    // The user id is read from Prefs under "userId", defaulting to an empty
                    // string.
                    val user_id = Prefs.getString("userId", "")

                    // Arguments are positional: beneficiary id, user id, first count, second
                    // count, then the app version from Constant.getVersion.
                    val observable = service.uploadLakdiPhaldar(beneficiaryId, user_id,txtLakdiCount, txtPhaladarCount, Constant.getVersion(mContext))
                    observable!!
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { result -> result }
                        .subscribe({ result: String ->
                            DialogUtil.stopProgressDialog()
                            // Only a reply exactly equal to "Success" counts. Any other string,
                            // including one that differs only in case or whitespace, takes the
                            // error branch.
                            val progressDialogStatus = result == "Success"
                            if (progressDialogStatus) {
                                Constant.toast(mContext, mContext.resources.getString(R.string.DATA_UPLOADED_SUCCESSFULLY))

                                // listData changes only after success. notifyItemChanged then
                                // rebinds the row so its listeners close over the new counts.
                                if (type == 1) {
                                    listData[i].LakdiCount = value.toString()
                                } else {
                                    listData[i].PhaladarCount = value.toString()
                                }
                                notifyItemChanged(i)
                            } else {
                                // Restores the add button on this row's views. listData was not
                                // changed, so the next bind shows the same state.
                                tvLakdiPhaldar.visibility = View.GONE
                                btnCount.visibility = View.VISIBLE
                                Constant.toast(mContext, mContext.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN))
                            }
                            Log.d("TAG", "RESULT : == "+ result)
                            observable.unsubscribeOn(Schedulers.io())
                        }) { t: Throwable? ->
                            DialogUtil.stopProgressDialog()
                            tvLakdiPhaldar.visibility = View.GONE
                            btnCount.visibility = View.VISIBLE
                            Constant.toast(mContext, mContext.resources.getString(R.string.SERVER_ERROR_TRY_AGAIN))
                        }
                }
            }
        }

        // Sizing is applied after show, to the window of the dialog just created: full width,
        // height wrapping the content, centred.
        val window: Window = dialog!!.window!!
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
}
