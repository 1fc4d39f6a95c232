/*
 * Holds the activity-level component and keeps references to the singleton and activity-retained
 * components it was built from. Its one behavior supplies Hilt's internal view-model factory. That
 * factory pairs a lazy class-key map holding the MainViewModel key with a builder that takes the
 * singleton component, so view-model components are created only when a view model is requested.
 */
package com.zenvarex.bagwanisakhi.utils;

import com.zenvarex.bagwanisakhi.api.methods.MainViewModel_HiltModules;
import com.zenvarex.bagwanisakhi.api.methods.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;

public final class DaggerHiltApplication_HiltComponents_SingletonC$ActivityCImpl extends HiltApplication_HiltComponents$ActivityC {
  public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public DaggerHiltApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * The view-model key set names MainViewModel, so Hilt's factory builds it through a ViewModelCImpl.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new key map and a new builder, and neither is kept in a field.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        LazyClassKeyMap.of(Collections.singletonMap(
            MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
            MainViewModel_HiltModules.KeyModule.provide())),
        new DaggerHiltApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl));
  }
}
