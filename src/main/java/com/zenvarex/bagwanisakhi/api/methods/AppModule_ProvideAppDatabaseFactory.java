/*
 * Supplies an AppDatabase by taking a Context from appProvider and handing it to
 * AppModule.INSTANCE.provideAppDatabase; the result is the same type
 * AppModule_ProvideAppDaoFactory takes as its input.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import android.content.Context;

import com.zenvarex.bagwanisakhi.db.AppDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDatabaseFactory implements Provider<AppDatabase> {
  private final javax.inject.Provider<Context> appProvider;

  public AppModule_ProvideAppDatabaseFactory(javax.inject.Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(javax.inject.Provider<Context> appProvider) {
    return new AppModule_ProvideAppDatabaseFactory(appProvider);
  }

  public static AppDatabase provideAppDatabase(Context app) {
    AppDatabase database = AppModule.INSTANCE.provideAppDatabase(app);
    // A null from the module throws a NullPointerException here, so get() never hands a null
    // database to its caller.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
