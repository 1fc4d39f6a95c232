package com.zenvarex.bagwanisakhi.utils;

/**
 * Activity-scoped component that only keeps references to its parent singleton and
 * activity-retained components.
 */
public final class DaggerHiltApplication_HiltComponents_SingletonC$ActivityCImpl extends HiltApplication_HiltComponents$ActivityC {
  public final DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public DaggerHiltApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerHiltApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerHiltApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
