/*
 * Exposes ResourceFilterFactory.REMOVE_DYNAMICALLY_CONFIGURED_RESOURCE_FILTERING_TRANSITION
 * through a public static field of a class that implements RegisteredSingletonDoNotUse.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.devtools.build.lib.analysis.config.transitions.PatchTransition;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class ResourceFilterFactory_REMOVE_DYNAMICALLY_CONFIGURED_RESOURCE_FILTERING_TRANSITION_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  /**
   * The field holds the same reference as that constant, copied when this class is initialized.
   */
  @SuppressWarnings("unchecked")
  public static final PatchTransition REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = ResourceFilterFactory.REMOVE_DYNAMICALLY_CONFIGURED_RESOURCE_FILTERING_TRANSITION;
}
