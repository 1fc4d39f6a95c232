/*
 * Provider whose get creates a new RetainedLifecycleImpl on every call and casts it unchecked; the
 * retained component wraps it in DoubleCheck to keep one.
 */
package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider<T> implements Provider<T> {

	@SuppressWarnings("unchecked")
	@Override
	public final T get() {
		return(T) new RetainedLifecycleImpl();
	}
}
