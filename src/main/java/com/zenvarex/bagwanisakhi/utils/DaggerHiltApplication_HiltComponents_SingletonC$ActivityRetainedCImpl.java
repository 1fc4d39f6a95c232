/*
 * Holds the activity-retained component, built from the singleton component. It keeps a single
 * retained lifecycle for its lifetime by memoizing, through DoubleCheck, a provider that would
 * otherwise create one per call. It also hands out builders for activity components, passing each
 * one both the singleton component and itself.
 */
package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends HiltApplication_HiltComponents$ActivityRetainedC {

	/**
	 * Self reference passed to each activity builder.
	 */
	public final DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

	public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

	public final Provider provideActivityRetainedLifecycleProvider;

	public DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
		this.singletonCImpl = singletonCImpl;
		this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider<>());
	}

	@Override
	public ActivityComponentBuilder activityComponentBuilder() {
		return new DaggerHiltApplication_HiltComponents_SingletonC.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
	}

	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		// The cast is needed because the provider field is declared without a type argument.
		return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
	}
}
