/*
 * Abstract base for the view-model component, which joins its contract with the entry point Hilt's
 * view-model factory uses to read the maps.
 */
package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltApplication_HiltComponents$ViewModelC implements ViewModelComponent,
		HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		GeneratedComponent {

}
