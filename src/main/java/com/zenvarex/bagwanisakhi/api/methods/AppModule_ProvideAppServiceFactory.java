/*
 * Turns a Retrofit instance into an AppService through AppModule.INSTANCE.provideAppService. It is
 * the last link in a chain of types in this package: logging interceptor, then OkHttp client, then
 * Retrofit, then this service.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/** This class will provide service API's. */
public final class AppModule_ProvideAppServiceFactory implements Provider<AppService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAppServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppService get() {
    // Each call fetches a Retrofit from retrofitProvider and builds the service again; nothing is
    // stored between calls.
    return provideAppService(retrofitProvider.get());
  }

  public static AppModule_ProvideAppServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAppServiceFactory(retrofitProvider);
  }

  public static AppService provideAppService(Retrofit retrofit) {
    AppService service = AppModule.INSTANCE.provideAppService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
