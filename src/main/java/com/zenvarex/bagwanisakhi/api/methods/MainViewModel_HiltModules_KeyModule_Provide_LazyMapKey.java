package com.zenvarex.bagwanisakhi.api.methods;

/** Holds the view model class name used as a lazy map key. */
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * This is the same string as the BindsModule key class, so keep both equal to MainViewModel's
   * fully qualified name.
   */
  public static String lazyClassKeyName =
      "com.zenvarex.bagwanisakhi.api.methods.MainViewModel";
}
