package com.zenvarex.bagwanisakhi.utils;

import dagger.hilt.android.internal.managers.ActivityComponentManager$ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-retained component contract. Implementers must expose the activity component builder
 * and the retained lifecycle.
 */
public abstract class HiltApplication_HiltComponents$ActivityRetainedC implements ActivityComponentManager$ActivityComponentBuilderEntryPoint,
		ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint,
		GeneratedComponent {

}
