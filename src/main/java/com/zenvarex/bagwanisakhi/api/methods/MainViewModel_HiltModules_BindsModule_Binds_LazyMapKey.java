package com.zenvarex.bagwanisakhi.api.methods;

/** Holds the view model class name used as a lazy map key. */
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * This matches MainViewModel's fully qualified name and has to change with any move or rename of
   * that class.
   */
  public static String lazyClassKeyName =
      "com.zenvarex.bagwanisakhi.api.methods.MainViewModel";
}
