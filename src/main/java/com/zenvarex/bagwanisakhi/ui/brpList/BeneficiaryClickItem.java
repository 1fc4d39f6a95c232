package com.zenvarex.bagwanisakhi.ui.brpList;

import com.zenvarex.bagwanisakhi.api.response.Beneficiary;

/**
 * Told when a month is picked for a beneficiary whose two tree counts are both present.
 */
public interface BeneficiaryClickItem {
    void onClickBeneficiary(int selectedYear, int selectedMonth, String txtLakdiCount,
                            String txtPhaladarCount, Beneficiary beneficiaryModel);
}
