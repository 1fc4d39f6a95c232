/*
 * Narrows the activity's beneficiary list to the village in vilSelect and swaps a new
 * BRPListAdapter into the RecyclerView, wired to send clicks back to the activity; dataList is
 * only read, so each choice filters the full list.
 */
package com.zenvarex.bagwanisakhi.ui.brpList

import com.zenvarex.bagwanisakhi.api.response.Beneficiary

/**
 * "All" copies every beneficiary. Otherwise a row matches when vilSelect equals its villageName.
 */
internal fun filterBeneficiaries(activity: BrpListActivity) {
    val newList = ArrayList<Beneficiary>()
    if (activity.vilSelect == "All") {
        newList.addAll(activity.dataList)
    } else {
        if (activity.dataList.isNotEmpty()) {
            for (psn in activity.dataList) {
                if (activity.vilSelect == psn.VillageName) {
                    newList.add(psn)
                }
            }
        }
    }
    activity.adapter.notifyDataSetChanged()
    // Old item views and pooled holders are dropped so none from the previous adapter are reused.
    activity.binding.recyBRPList.removeAllViewsInLayout()
    activity.binding.recyBRPList.recycledViewPool.clear()
    activity.adapter = BRPListAdapter(activity, newList)
    activity.adapter.listnerBeneficiary = activity
    activity.binding.recyBRPList.adapter = activity.adapter
}
