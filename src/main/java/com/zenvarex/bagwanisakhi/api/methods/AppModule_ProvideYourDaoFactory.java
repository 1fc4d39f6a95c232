package com.zenvarex.bagwanisakhi.api.methods;

import com.zenvarex.bagwanisakhi.db.AppDao;
import com.zenvarex.bagwanisakhi.db.AppDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies AppDao from an AppDatabase. The database is obtained only when get() runs, and again on
 * every call.
 */
public final class AppModule_ProvideYourDaoFactory implements Provider<AppDao> {
  private final javax.inject.Provider<AppDatabase> dbProvider;

  public AppModule_ProvideYourDaoFactory(javax.inject.Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppDao get() {
    return provideYourDao(dbProvider.get());
  }

  public static AppModule_ProvideYourDaoFactory create(javax.inject.Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideYourDaoFactory(dbProvider);
  }

  /**
   * This static path is for a ready database. The DAO passes through checkNotNullFromProvides
   * before return.
   */
  public static AppDao provideYourDao(AppDatabase db) {
    AppDao dao = AppModule.INSTANCE.provideYourDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
