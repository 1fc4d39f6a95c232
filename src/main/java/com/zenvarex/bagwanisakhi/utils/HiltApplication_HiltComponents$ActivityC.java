/*
 * Abstract base for the activity component. It combines the activity component contract with the
 * injector interfaces for BrpListActivity, EntryFormActivity and LoginActivity and with the
 * view-model factory entry point. The concrete activity component class extends it.
 */
package com.zenvarex.bagwanisakhi.utils;

import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity_GeneratedInjector;
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity_GeneratedInjector;
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltApplication_HiltComponents$ActivityC implements ActivityComponent,
		BrpListActivity_GeneratedInjector,
		EntryFormActivity_GeneratedInjector,
		LoginActivity_GeneratedInjector,
		DefaultViewModelFactories.ActivityEntryPoint,
		GeneratedComponent {

}
