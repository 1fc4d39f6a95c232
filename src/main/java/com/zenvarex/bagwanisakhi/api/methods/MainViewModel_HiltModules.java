/*
 * Holds two nested classes that cannot be instantiated, both tied to MainViewModel: BindsModule
 * declares an abstract binds that exposes a MainViewModel as a ViewModel, and KeyModule.provide
 * always returns true.
 */
package com.zenvarex.bagwanisakhi.api.methods;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(MainViewModel viewModel);

    private BindsModule() {
    }
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
