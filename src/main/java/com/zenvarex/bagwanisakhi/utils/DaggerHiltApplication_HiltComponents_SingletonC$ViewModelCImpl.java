package com.zenvarex.bagwanisakhi.utils;

/**
 * ViewModel-scoped component that holds the MainViewModel provider.
 */
public final class DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl extends HiltApplication_HiltComponents$ViewModelC {

	public DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider mainViewModelProvider;

}
