/*
 * Creates MainViewModel instances from a MainRepository and a HiltApplication, each pulled from
 * its own provider. get() resolves both providers on every call and forwards them to newInstance,
 * so each call yields a new view model. newInstance can also be called directly when both
 * dependencies are already available.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import com.zenvarex.bagwanisakhi.repository.MainRepository;
import com.zenvarex.bagwanisakhi.utils.HiltApplication;

import dagger.internal.Provider;

/** This class will provide MainViewModel instance. */
public final class MainViewModel_Factory implements Provider<MainViewModel> {
  private final javax.inject.Provider<MainRepository> mainRepositoryProvider;

  private final javax.inject.Provider<HiltApplication> applicationProvider;

  public MainViewModel_Factory(javax.inject.Provider<MainRepository> mainRepositoryProvider,
                               javax.inject.Provider<HiltApplication> applicationProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(mainRepositoryProvider.get(), applicationProvider.get());
  }

  public static MainViewModel_Factory create(javax.inject.Provider<MainRepository> mainRepositoryProvider,
                                             javax.inject.Provider<HiltApplication> applicationProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, applicationProvider);
  }

  public static MainViewModel newInstance(MainRepository mainRepository, HiltApplication app) {
    // Arguments go to the constructor in this order, repository first, and unlike the module
    // factories no null check is applied.
    return new MainViewModel(mainRepository, app);
  }
}
