package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory$ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModel component contract that exposes the ViewModel factories entry point.
 */
public abstract class HiltApplication_HiltComponents$ViewModelC implements HiltViewModelFactory$ViewModelFactoriesEntryPoint,
		GeneratedComponent {

}
