/*
 * Abstract base for the activity-retained component. It bundles that contract with entry points
 * for getting activity component builders and the retained lifecycle, which are the two methods
 * the concrete class implements.
 */
package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
		ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
		GeneratedComponent {

}
