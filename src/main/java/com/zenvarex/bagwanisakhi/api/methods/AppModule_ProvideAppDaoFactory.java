/*
 * Supplies an AppDao by pulling an AppDatabase from dbProvider and passing it to
 * AppModule.INSTANCE.provideAppDao, rejecting a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import com.zenvarex.bagwanisakhi.db.AppDao;
import com.zenvarex.bagwanisakhi.db.AppDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDaoFactory implements Provider<AppDao> {
  private final javax.inject.Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAppDaoFactory(javax.inject.Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppDao get() {
    // Nothing is cached here; every get() asks dbProvider for a database again and reruns the
    // module method.
    return provideAppDao(dbProvider.get());
  }

  public static AppModule_ProvideAppDaoFactory create(javax.inject.Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAppDaoFactory(dbProvider);
  }

  public static AppDao provideAppDao(AppDatabase db) {
    AppDao dao = AppModule.INSTANCE.provideAppDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
