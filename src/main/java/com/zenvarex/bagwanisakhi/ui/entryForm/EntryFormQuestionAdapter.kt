/*
 * Lists each indicator question with its 1-based number and picks its input from Unit: a single
 * checkbox for Unit 1, or a nested AdapterMultipleCheck with Unit boxes plus a clear link for Unit
 * 2 or more. Answers are written to Constant.dataSaveList1 at the question's index, so that list
 * must line up with listQuestion entry for entry. Constant.downTransData holds previously
 * downloaded answers, which lock the single checkbox or hide the clear link. Every edit resets
 * isExported to 0 on the saved row.
 */
package com.zenvarex.bagwanisakhi.ui.entryForm

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.api.response.Beneficiary
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer
import com.zenvarex.bagwanisakhi.utils.Constant

class EntryFormQuestionAdapter(
    private val mContext: EntryFormActivity,
    private val listQuestion: ArrayList<IndicatorAnswer>?,
    beneficiary: Beneficiary
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null question list throws here.
        return listQuestion!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val mainHolder = holder as MainViewHolder

        // The holder's adapterPosition is used instead of the position parameter, and the same
        // index is used to write into dataSaveList1.
        val data_ques = listQuestion!![mainHolder.adapterPosition]

        val questionText = "" + (mainHolder.adapterPosition + 1) + ". " + data_ques.Indicator

        mainHolder.txtQuestion.setText(questionText)

        val quesNo = data_ques.Unit

        val edtHamNameNumric = mainHolder.edtHamNameNumric

        val txtClear = mainHolder.txtClear

        val checkOnce = mainHolder.checkOnce

        // A null Unit, or a Unit of 0 or less, matches neither branch, which leaves the row's
        // views as they were inflated.
        if (quesNo!=null && quesNo==1){
            edtHamNameNumric.visibility = View.GONE
            txtClear.visibility = View.GONE
            checkOnce.visibility = View.VISIBLE

            if (!Constant.downTransData!!.isEmpty()){
                for (i in  Constant.downTransData!!.indices){
                    val answerValue = Constant.downTransData!![i].answerValue
                    // Only a non-zero downloaded answer for this indicator locks the box. The
                    // saved answer is forced to "1" so that it agrees with the ticked box.
                    if (answerValue != 0){
                        val indicatorID = Constant.downTransData!![i].IndicatorID
                        if (data_ques.IndicatorID!=null && indicatorID == data_ques.IndicatorID){
                            checkOnce.isChecked = true
                            checkOnce.isEnabled = false
                            checkOnce.alpha = 0.5f
                            Constant.dataSaveList1!![mainHolder.adapterPosition].answerValue = "1"
                        }
                    }
                }
            }
        }else if (quesNo!=null && quesNo>=2){
            edtHamNameNumric.visibility = View.GONE
            checkOnce.visibility = View.GONE
            val recyMultipleChoice = mainHolder.recyMultipleChoice
            recyMultipleChoice.visibility = View.VISIBLE
            txtClear.visibility = View.VISIBLE
            // For example, a Unit of 4 gives the hint "4-बार".
            val editHint = "" + data_ques.Unit + "-बार"
            edtHamNameNumric.hint = editHint

            if (!Constant.downTransData!!.isEmpty()){
                for (i in  Constant.downTransData!!.indices){
                    val answerValue = Constant.downTransData!![i].answerValue
                    if (answerValue != 0){
                        val indicatorID = Constant.downTransData!![i].IndicatorID
                        if (data_ques.IndicatorID!=null && indicatorID == data_ques.IndicatorID){
                            // Hiding the clear link stops the user from wiping an answer that was
                            // already downloaded for this indicator.
                            txtClear.visibility = View.GONE
                        }
                    }
                }
            }

           // A fresh nested adapter is built on each bind and given this row's position, so its
           // boxes write into the same dataSaveList1 entry. parentAdapter is set before the
           // adapter is attached so that toggles can rebind this row.
           val adapterMultipleCheck = AdapterMultipleCheck(mContext, data_ques.Unit, mainHolder.adapterPosition, data_ques.IndicatorID)
            adapterMultipleCheck.parentAdapter = this
           recyMultipleChoice.adapter = adapterMultipleCheck

        }

        // Only ticking is handled. Once ticked, the box is disabled, so an answer of "1" cannot be
        // unticked from this row.
        checkOnce.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                Constant.dataSaveList1!![mainHolder.adapterPosition].answerValue = "1"
                Constant.dataSaveList1!![mainHolder.adapterPosition].isExported = 0
                checkOnce.isEnabled = false
                checkOnce.alpha = 0.5f
            }
        }

        // Clear Answer
        txtClear.setOnClickListener {
            // After the answer is emptied, the row is rebound. Because the answer is now empty,
            // the nested boxes are rebuilt without any saved count ticking them.
            Constant.dataSaveList1!![mainHolder.adapterPosition].answerValue = ""
            Constant.dataSaveList1!![mainHolder.adapterPosition].isExported = 0
            notifyItemChanged(mainHolder.adapterPosition)
        }
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var txtQuestion: TextView
        lateinit var edtHamNameNumric: AppCompatEditText
        lateinit var checkOnce: CheckBox
        lateinit var recyMultipleChoice: RecyclerView
        lateinit var txtClear: TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.row_questions_pat, parent, false)
        val mainViewHolder = MainViewHolder(view)

        mainViewHolder.txtQuestion = view.findViewById(R.id.txtQuestion)
        mainViewHolder.edtHamNameNumric = view.findViewById(R.id.edtHamNameNumric)
        val edtHamNameNumric = mainViewHolder.edtHamNameNumric
        mainViewHolder.checkOnce = view.findViewById(R.id.checkOnce)
        mainViewHolder.recyMultipleChoice = view.findViewById(R.id.recyMultipleChoice)
        mainViewHolder.txtClear = view.findViewById(R.id.txtClear)

        // Allow only values up to the question's unit
        edtHamNameNumric.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The listener is added once per holder and reads adapterPosition when the text
            // changes, so it applies to whichever row is currently bound. With a Unit of 3, "2" is
            // saved, "5" clears the answer and shows an error, and an empty field clears the
            // answer without an error.
            override fun afterTextChanged(strEnteredVal: Editable) {
                val strEnteredVal = strEnteredVal.toString().trim()
                val requireNo = listQuestion!![mainViewHolder.adapterPosition].Unit!!
                if (strEnteredVal.length>0) {
                    if (strEnteredVal.toInt() <= requireNo) {
                        Constant.dataSaveList1!![mainViewHolder.adapterPosition].answerValue =
                            strEnteredVal
                        edtHamNameNumric.error = null
                    } else {
                        Constant.dataSaveList1!![mainViewHolder.adapterPosition].answerValue = ""
                        edtHamNameNumric.error = "$requireNo बार से अधिक नहीं हो सकता"
                    }
                }else{
                    Constant.dataSaveList1!![mainViewHolder.adapterPosition].answerValue = ""
                    edtHamNameNumric.error = null
                }

            }

        })

        return mainViewHolder
    }

    override fun getItemId(position: Int): Long {
        // The item id is simply the row position.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a holder is only recycled
        // for the same position.
        return position
    }
}
