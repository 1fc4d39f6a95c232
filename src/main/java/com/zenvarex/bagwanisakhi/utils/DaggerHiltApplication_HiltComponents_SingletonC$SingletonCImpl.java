/*
 * Holds the application-wide component: it stores the application context module and one memoized
 * provider for each singleton object, and all of them are backed by the id-switching provider. The
 * constructor creates the providers in dependency order. Because a provider calls the others only
 * inside get, nothing is built until first use, and DoubleCheck then returns that first instance
 * on every later call. The component also returns builders for activity-retained components, each
 * tied to this instance.
 */
package com.zenvarex.bagwanisakhi.utils;

import com.zenvarex.bagwanisakhi.api.methods.AppService;
import com.zenvarex.bagwanisakhi.db.AppDatabase;
import com.zenvarex.bagwanisakhi.repository.MainRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl implements HiltApplication_GeneratedInjector,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		GeneratedComponent {

	/**
	 * Self alias handed to every provider and builder so they can reach the sibling provider
	 * fields.
	 */
	public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

	public final Provider<MainRepository> mainRepositoryProvider;

	public final Provider<HiltApplication> provideApplicationProvider;

	public final ApplicationContextModule applicationContextModule;

	public final Provider<Retrofit> provideRetrofitProvider;

	public final Provider<AppService> provideAppServiceProvider;

	public final Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

	public final Provider<OkHttpClient> provideOkHttpClientProvider;

	public final Provider<AppDatabase> provideAppDatabaseProvider;

	public DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
		// Ids 5 and 6 read this field when their get runs.
		this.applicationContextModule = applicationContextModuleParam;
		// Each id passed here must match a case in the switching provider; for example, id 3
		// yields the OkHttp client built around the id 4 interceptor.
		this.provideLoggingInterceptorProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 4));
		this.provideOkHttpClientProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 3));
		this.provideRetrofitProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 2));
		this.provideAppServiceProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 1));
		this.provideAppDatabaseProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 5));
		this.mainRepositoryProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 0));
		this.provideApplicationProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider<>(singletonCImpl, 6));
	}

	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// Returns a new builder on each call, and the retained components it yields share this
		// singleton instance.
		return new DaggerHiltApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl);
	}
}
