/*
 * Supplies a Retrofit instance by passing an OkHttpClient from clientProvider to
 * AppModule.INSTANCE.provideRetrofit; AppModule_ProvideAppServiceFactory needs a Retrofit to build
 * AppService.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** This class will provide Retrofit instance. */
public final class AppModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRetrofitFactory(javax.inject.Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(javax.inject.Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRetrofitFactory(clientProvider);
  }

  /**
   * Can be called without a provider when a client is already at hand, and like get() it fails on
   * a null module result.
   */
  public static Retrofit provideRetrofit(OkHttpClient client) {
    Retrofit retrofit = AppModule.INSTANCE.provideRetrofit(client);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
