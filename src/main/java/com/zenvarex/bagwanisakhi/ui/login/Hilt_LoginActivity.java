package com.zenvarex.bagwanisakhi.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.zenvarex.bagwanisakhi.ui.brpList.BrpListActivity;
import com.zenvarex.bagwanisakhi.ui.entryForm.EntryFormActivity;
import com.zenvarex.bagwanisakhi.utils.Hilt_HiltApplication$1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.reactivex.exceptions.CompositeException$WrappedPrintStream;

// Shared Hilt base for the login, BRP list and entry form activities; classId selects which one.
public abstract class Hilt_LoginActivity extends AppCompatActivity
    implements GeneratedComponentManager {

  /**
   * Picks the concrete activity: 1 is BrpListActivity, 2 is EntryFormActivity, and any other value
   * is LoginActivity. A subclass that passes the wrong id fails with ClassCastException in the
   * constructor.
   */
  public final int classId;

  public boolean injected = false;
  /**
   * volatile is needed for the double-checked locking in componentManager(). Without it, another
   * thread could see a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Because this is final, every constructor branch must assign it exactly once.
   */
  public final Object componentManagerLock;

  public Hilt_HiltApplication$1 savedStateHandleHolder;

  public Hilt_LoginActivity(final int classId) {
    this.classId = classId;
    switch (classId) {
      case 1:
        componentManagerLock = new Object();
        injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new AppCompatActivity$2((BrpListActivity) this, 1));
        break;
      case 2:
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new AppCompatActivity$2((EntryFormActivity) this, 2));
        break;
      default:
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new AppCompatActivity$2((LoginActivity) this, 3));
        break;
    }
  }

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
        // Checked again under the lock so only one manager is ever created per activity instance.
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
        // When the application is not a GeneratedComponentManager, the holder stays null, which is
        // why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Fills this$0 only when it is empty, keeping any extras already set.
          if ((MutableCreationExtras) savedStateHandleHolder.this$0 == null) {
            savedStateHandleHolder.this$0 = getDefaultViewModelCreationExtras();
          }
        }
        return;
      case 2:
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if ((MutableCreationExtras) savedStateHandleHolder.this$0 == null) {
            savedStateHandleHolder.this$0 = getDefaultViewModelCreationExtras();
          }
        }
        return;
      default:
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if ((MutableCreationExtras) savedStateHandleHolder.this$0 == null) {
            savedStateHandleHolder.this$0 = getDefaultViewModelCreationExtras();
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
        // Clears this$0 after super.onDestroy so the holder keeps no extras from the destroyed
        // activity.
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.this$0 = null;
        }
        return;
      case 2:
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.this$0 = null;
        }
        return;
      default:
        super.onDestroy();
        if (savedStateHandleHolder != null) {
          savedStateHandleHolder.this$0 = null;
        }
        return;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (classId) {
      case 0:
        return CompositeException$WrappedPrintStream.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:
        return CompositeException$WrappedPrintStream.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      default:
        return super.getDefaultViewModelProviderFactory();
    }

  }
}
