/*
 * Builds the OkHttpClient by passing an HttpLoggingInterceptor from loggingProvider to
 * AppModule.INSTANCE.provideOkHttpClient. It sits between the logging interceptor factory, whose
 * output it takes, and the Retrofit factory, whose input type it supplies.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** This class will provide okHttp client instance. */
public final class AppModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final javax.inject.Provider<HttpLoggingInterceptor> loggingProvider;

  public AppModule_ProvideOkHttpClientFactory(javax.inject.Provider<HttpLoggingInterceptor> loggingProvider) {
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(loggingProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(javax.inject.Provider<HttpLoggingInterceptor> loggingProvider) {
    return new AppModule_ProvideOkHttpClientFactory(loggingProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging) {
    OkHttpClient client = AppModule.INSTANCE.provideOkHttpClient(logging);
    // A null client from the module fails here with a NullPointerException and does not reach
    // whoever consumes the client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
