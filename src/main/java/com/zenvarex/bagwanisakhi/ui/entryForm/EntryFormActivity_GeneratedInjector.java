/*
 * Empty interface; the entry form activity's component is cast to it on injection.
 */
package com.zenvarex.bagwanisakhi.ui.entryForm;

public interface EntryFormActivity_GeneratedInjector {

}
