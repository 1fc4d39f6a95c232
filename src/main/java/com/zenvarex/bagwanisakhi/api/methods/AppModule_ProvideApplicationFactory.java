/*
 * Supplies the HiltApplication by handing a Context from appProvider to
 * AppModule.INSTANCE.provideApplication and refusing a null result. HiltApplication is one of the
 * two inputs that MainViewModel_Factory needs.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import android.content.Context;

import com.zenvarex.bagwanisakhi.utils.HiltApplication;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * This class provides the application class instance.
 */
public final class AppModule_ProvideApplicationFactory implements Provider<HiltApplication> {
  private final javax.inject.Provider<Context> appProvider;

  public AppModule_ProvideApplicationFactory(javax.inject.Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public HiltApplication get() {
    return provideApplication(appProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(javax.inject.Provider<Context> appProvider) {
    return new AppModule_ProvideApplicationFactory(appProvider);
  }

  public static HiltApplication provideApplication(Context app) {
    // Any turning of the plain Context into a HiltApplication happens inside the module method;
    // this factory only forwards the Context and checks the result.
    HiltApplication application = AppModule.INSTANCE.provideApplication(app);
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
