/*
 * Wires Hilt injection for three activities, taking the branch for each from classId: 1 for
 * BrpListActivity, 2 for EntryFormActivity and any other value for LoginActivity. The constructor
 * registers a listener that injects once when the context becomes available. Injection asks
 * componentManager, which lazily builds a single ActivityComponentManager under a lock. onCreate
 * then fetches the SavedStateHandleHolder from that manager and onDestroy clears it, so the holder
 * is live only between the two.
 */
package com.zenvarex.bagwanisakhi.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity;
import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity_GeneratedInjector;
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity;
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

// Shared Hilt base for the login, BRP list and entry form activities; classId selects which one.
public abstract class Hilt_LoginActivity extends AppCompatActivity
    implements GeneratedComponentManager {

  /**
   * Fixed at construction; the switches below branch on it.
   */
  public final int classId;

  /**
   * Set by the injection listener so that a repeated context-available callback does not inject
   * again.
   */
  public boolean injected = false;
  /**
   * volatile, so the double-checked lazy creation in componentManager hands a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Final yet assigned in each constructor branch, because Java requires a final field to be set
   * on every path. It guards the first creation of componentManager.
   */
  public final Object componentManagerLock;

  /**
   * Null until onCreate runs under an application that is a GeneratedComponentManager; onDestroy
   * checks for that null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_LoginActivity(final int classId) {
    this.classId = classId;
    // The cast in each branch requires a subclass to pass the id of its own type. A LoginActivity
    // passing 1, for instance, throws ClassCastException while it is being constructed.
    switch (classId) {
      case 1:
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(injectOnce((BrpListActivity) this, BrpListActivity_GeneratedInjector.class));
        break;
      case 2:
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(injectOnce((EntryFormActivity) this, EntryFormActivity_GeneratedInjector.class));
        break;
      default:
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(injectOnce((LoginActivity) this, LoginActivity_GeneratedInjector.class));
        break;
    }
  }

  /**
   * Hilt's inject, run when the context becomes available: marks the activity injected and takes
   * its injector from the activity component, once.
   */
  private OnContextAvailableListener injectOnce(final Hilt_LoginActivity activity, final Class<?> injector) {
    return context -> {
      if (!activity.injected) {
        activity.injected = true;
        injector.cast(activity.generatedComponent());
      }
    };
  }

  /**
   * Every branch returns the same thing. The component comes from the lazily created manager, so
   * the first caller, whether injection or onCreate, creates it.
   */
  @Override
  public final Object generatedComponent() {
    switch (classId) {
      case 1:
        return componentManager().generatedComponent();
      case 2:
        return componentManager().generatedComponent();
      default:
        return componentManager().generatedComponent();
    }

  }

  public final ActivityComponentManager componentManager() {
    switch (classId) {
      case 1:
        // Double-checked locking: the unlocked null check skips the lock once the manager exists,
        // and the second check inside the lock keeps two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = new ActivityComponentManager(this);
            }
          }
        }
        return componentManager;
      case 2:
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = new ActivityComponentManager(this);
            }
          }
        }
        return componentManager;
      default:
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = new ActivityComponentManager(this);
            }
          }
        }
        return componentManager;
    }

  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    switch (classId) {
      case 1:
        super.onCreate(savedInstanceState);
        // Without a Hilt application no holder is fetched, which leaves savedStateHandleHolder
        // null for onDestroy to skip.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Sets the extras only when the holder has none, keeping any extras already set.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
        return;
      case 2:
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
        return;
      default:
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
        return;
    }
  }

  @Override
  public void onDestroy() {
    switch (classId) {
      case 1:
        super.onDestroy();
        // Clears the holder after super.onDestroy so it keeps no extras from the destroyed
        // activity.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
        return;
      case 2:
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
        return;
      default:
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.clear();
        }
        return;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (classId) {
      case 0:
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      default:
        return super.getDefaultViewModelProviderFactory();
    }

  }
}
