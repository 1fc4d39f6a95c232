package com.zenvarex.bagwanisakhi.api.methods;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/** This class will provide service API's. */
public final class AppModule_ProvideMovieAppServiceFactory implements Provider<AppService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideMovieAppServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call pulls a Retrofit from retrofitProvider, so the service is asked for only once a
   * Retrofit can be resolved.
   */
  @Override
  public AppService get() {
    return provideMovieAppService(retrofitProvider.get());
  }

  public static AppModule_ProvideMovieAppServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideMovieAppServiceFactory(retrofitProvider);
  }

  /**
   * This static path is for callers already holding a Retrofit. The service passes through
   * checkNotNullFromProvides before return.
   */
  public static AppService provideMovieAppService(Retrofit retrofit) {
    AppService service = AppModule.INSTANCE.provideMovieAppService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
