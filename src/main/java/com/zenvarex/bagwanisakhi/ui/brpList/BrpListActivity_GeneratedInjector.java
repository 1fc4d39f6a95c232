/*
 * Empty interface; the BRP list activity's component is cast to it on injection.
 */
package com.zenvarex.bagwanisakhi.ui.brpList;

public interface BrpListActivity_GeneratedInjector {

}
