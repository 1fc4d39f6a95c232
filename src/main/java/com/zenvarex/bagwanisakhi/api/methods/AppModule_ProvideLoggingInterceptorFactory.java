/*
 * Supplies the HttpLoggingInterceptor that AppModule_ProvideOkHttpClientFactory takes as input.
 * With no dependencies, one factory object is enough, and it is shared through InstanceHolder.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/** This class will provide HttpLoggingInterceptor. */
public final class AppModule_ProvideLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static AppModule_ProvideLoggingInterceptorFactory create() {
    // Returns the shared factory, not a new one, but the module still builds a new interceptor on
    // each get().
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = AppModule.INSTANCE.provideLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder, and so this field, once and thread-safely on the first
     * create() call.
     */
    private static final AppModule_ProvideLoggingInterceptorFactory INSTANCE = new AppModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
