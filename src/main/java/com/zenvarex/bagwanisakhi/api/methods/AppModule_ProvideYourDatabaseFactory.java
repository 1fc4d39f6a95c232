package com.zenvarex.bagwanisakhi.api.methods;

import android.content.Context;

import com.zenvarex.bagwanisakhi.db.AppDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies AppDatabase from a Context. This factory keeps no instance, so each get() calls
 * AppModule again.
 */
public final class AppModule_ProvideYourDatabaseFactory implements Provider<AppDatabase> {
  private final javax.inject.Provider<Context> appProvider;

  public AppModule_ProvideYourDatabaseFactory(javax.inject.Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideYourDatabase(appProvider.get());
  }

  public static AppModule_ProvideYourDatabaseFactory create(javax.inject.Provider<Context> appProvider) {
    return new AppModule_ProvideYourDatabaseFactory(appProvider);
  }

  /**
   * This static path is for a ready Context. The result passes through checkNotNullFromProvides
   * before return.
   */
  public static AppDatabase provideYourDatabase(Context app) {
    AppDatabase database = AppModule.INSTANCE.provideYourDatabase(app);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
