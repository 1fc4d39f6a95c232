/*
 * Builds a new MainViewModel on every get call, taking the shared repository and application from
 * the singleton component's memoized providers. It is not wrapped in DoubleCheck, so each call
 * yields a separate view model.
 */
package com.zenvarex.bagwanisakhi.utils;

import com.zenvarex.bagwanisakhi.api.methods.MainViewModel;

import dagger.internal.Provider;

public final class DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<T> implements Provider<T> {

	public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

	public DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
		this.singletonCImpl = singletonCImpl;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T get() {
		return (T) new MainViewModel(singletonCImpl.mainRepositoryProvider.get(), singletonCImpl.provideApplicationProvider.get());
	}
}
