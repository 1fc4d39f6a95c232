/*
 * Builds the application-wide component and gives out builders for the components beneath it.
 * builder() returns a Builder that needs the ApplicationContextModule before build(), which
 * returns the SingletonCImpl. Each nested builder holds its parent implementations and creates a
 * new child implementation on build(). Their setters only null-check the argument and return the
 * same builder, so those arguments never reach the built component.
 */
package com.zenvarex.bagwanisakhi.utils;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * The singleton component's entry: a builder that takes the application context module, and the
 * builders through which Hilt's runtime asks for the retained, activity and view-model components.
 */
public final class DaggerHiltApplication_HiltComponents_SingletonC {
  /**
   * Private and empty, so the class is used only through the static builder().
   */
  private DaggerHiltApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here at once, not later at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl build() {
      // Throws IllegalStateException if applicationContextModule() was never called. The module
      // must therefore be set before build().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule);
    }
  }

  static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    ActivityRetainedCBuilder(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // The holder is null-checked and then dropped. The retained implementation is built from the
      // singleton implementation alone.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Every build() call makes a new retained implementation.
      return new DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
    }
  }

  static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    ActivityCBuilder(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // The activity is null-checked but not stored.
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // The new activity implementation receives both parent implementations held by this builder.
      return new DaggerHiltApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    ViewModelCBuilder(DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null-checked only. Neither the handle nor the lifecycle is passed on at build().
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new DaggerHiltApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl);
    }
  }
}
