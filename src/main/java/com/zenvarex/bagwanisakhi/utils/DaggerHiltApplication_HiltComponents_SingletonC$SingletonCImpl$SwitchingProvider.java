/*
 * Builds any app-wide object from its numeric id and resolves each dependency through the
 * singleton component's providers. The ids form a chain: the repository (0) needs the service (1)
 * and the database (5), and the service needs Retrofit (2). Retrofit needs the OkHttp client (3),
 * which in turn needs the logging interceptor (4). Ids 5 and 6 first take the application context
 * from the context module. The component wraps each of these providers in DoubleCheck, so each id
 * is built at most once per component.
 */
package com.zenvarex.bagwanisakhi.utils;

import android.content.Context;

import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideApplicationFactory;
import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideLoggingInterceptorFactory;
import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideAppServiceFactory;
import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideOkHttpClientFactory;
import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideRetrofitFactory;
import com.zenvarex.bagwanisakhi.api.methods.AppModule_ProvideAppDatabaseFactory;
import com.zenvarex.bagwanisakhi.repository.MainRepository;

import dagger.internal.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

public final class DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<T> implements Provider<T> {

	public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

	public final int id;

	public DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
		this.singletonCImpl = singletonCImpl;
		this.id = id;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T get() {
		switch(id) {
			case 0 : return(T) new MainRepository(singletonCImpl.provideAppServiceProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());
			case 1 : return(T) AppModule_ProvideAppServiceFactory.provideAppService(singletonCImpl.provideRetrofitProvider.get());
			case 2 : return(T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());
			case 3 : return(T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideLoggingInterceptorProvider.get());
			case 4 : return(T) AppModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
			case 5 : {
				Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
				// Fails at once with a provides-null error if no context comes back, rather than
				// passing null into the database or application factory.
				Preconditions.checkNotNullFromProvides(context);
				return(T) AppModule_ProvideAppDatabaseFactory.provideAppDatabase(context);
			}
			case 6 : {
				Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
				Preconditions.checkNotNullFromProvides(context);
				return(T) AppModule_ProvideApplicationFactory.provideApplication(context);
			}

			// Any id outside 0 to 6 is a wiring mistake, so it throws an AssertionError that
			// carries the id.
			default : throw new AssertionError(id);
		}
	}
}
