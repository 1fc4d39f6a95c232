/*
 * Holds a view-model component that maps the MainViewModel class key to its provider, so Hilt's
 * view-model factory can look it up and create that view model. The assisted map it returns is
 * always empty. The provider is created once per component in the constructor and is not memoized,
 * so each get builds a fresh instance.
 */
package com.zenvarex.bagwanisakhi.utils;

import androidx.lifecycle.ViewModel;

import com.zenvarex.bagwanisakhi.api.methods.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl extends HiltApplication_HiltComponents$ViewModelC {

	public DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider mainViewModelProvider;

	public DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl(
			DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
		this.mainViewModelProvider = new DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
		return LazyClassKeyMap.of(Collections.<String, Provider<ViewModel>>singletonMap(
				MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider));
	}

	@Override
	public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		return Collections.emptyMap();
	}
}
