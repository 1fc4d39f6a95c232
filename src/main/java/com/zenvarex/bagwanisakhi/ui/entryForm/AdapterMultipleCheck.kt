/*
 * Shows one numbered checkbox per unit of a count-type question: ticking box N records an answer
 * of N, and unticking it records N-1. The answer is stored in Constant.dataSaveList1 at the parent
 * question's position, so this adapter and EntryFormQuestionAdapter share that global list. Counts
 * already present in Constant.downTransData for the same indicator appear ticked and disabled.
 * Every toggle notifies the parent adapter, so parentAdapter must be set before any box can be
 * touched.
 */
package com.zenvarex.bagwanisakhi.ui.entryForm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zenvarex.bagwanisakhi.R
import com.zenvarex.bagwanisakhi.utils.Constant

class AdapterMultipleCheck(
    private val mContext: EntryFormActivity,
    private val checkBoxs: Int?,
    private val quesAdapterPosition: Int?,
    private val indicatorID: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The number of boxes equals the question's Unit value, and a null count throws here.
        return checkBoxs!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val mainHolder = holder as MainViewHolder

        // The box number is 1-based, so the first box stands for a count of 1.
        val boxNumber = mainHolder.adapterPosition + 1

        val checkBoxText = "" + boxNumber + "-बार"

        val check_Box = holder.check_Box
        check_Box.setText(checkBoxText)


        // Boxes already covered by downloaded answers are locked
        if (!Constant.downTransData!!.isEmpty()){
            for (i in 0 until Constant.downTransData!!.size){
               val indicatorID = Constant.downTransData!![i].IndicatorID
                if (this.indicatorID!=null && this.indicatorID == indicatorID){
                    val answerValue = Constant.downTransData!![i].answerValue
                    // For example, a downloaded answer of 3 for this indicator locks boxes 1 to 3,
                    // while box 4 and above stay editable.
                    if (answerValue >= boxNumber) {
                        check_Box.isChecked = true
                        check_Box.isEnabled = false
                        check_Box.alpha = 0.5f
                    }
                }
            }
        }

        // A non-empty saved answer decides the tick state. With "2" saved, boxes 1 and 2 are
        // ticked and every higher box is cleared.
        if (Constant.dataSaveList1!![quesAdapterPosition!!].answerValue != ""){
            val answerValue = Constant.dataSaveList1!![quesAdapterPosition].answerValue
            if (answerValue!!.toInt() >= boxNumber) {
                check_Box.isChecked = true
            }else{
                check_Box.isChecked = false
            }
        }

        // Ticking box 3 stores "3", and unticking box 3 stores "2", so the saved count follows the
        // last box touched. isExported is reset to 0 to mark the row as changed. The parent row is
        // then rebound, which builds a new nested adapter from the updated value.
        check_Box.setOnCheckedChangeListener { compoundButton, isChecked ->
            check_Box.isChecked = isChecked
                if (isChecked) {
                    Constant.dataSaveList1!![quesAdapterPosition!!].answerValue =
                        boxNumber.toString()
                    Constant.dataSaveList1!![quesAdapterPosition].isExported = 0
                    parentAdapter!!.notifyItemChanged(quesAdapterPosition)
                } else {
                    Constant.dataSaveList1!![quesAdapterPosition!!].answerValue =
                        (boxNumber - 1).toString()
                    Constant.dataSaveList1!![quesAdapterPosition].isExported = 0
                    parentAdapter!!.notifyItemChanged(quesAdapterPosition)
                }
        }
    }

    /**
     * The parent sets this before attaching the adapter, and the listener dereferences it with !!.
     */
    var parentAdapter: EntryFormQuestionAdapter? = null

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is assigned in onCreateViewHolder right after the row layout is inflated.
         */
        lateinit var check_Box: CheckBox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.row_multiple_choice, parent, false)
        val mainViewHolder = MainViewHolder(view)

        mainViewHolder.check_Box = view.findViewById(R.id.check_Box)

        return mainViewHolder
    }
}
