package com.zenvarex.bagwanisakhi.ui.brpList;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface BeneficiaryClickItem {
}
