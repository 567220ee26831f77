/*
 * Publishes OptionsDiffForReconstruction.EMPTY as a public static final constant of a class
 * implementing RegisteredSingletonDoNotUse, marking that one instance as a registered singleton.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class
BuildOptions_OptionsDiffForReconstruction_EMPTY_RegisteredSingleton
implements RegisteredSingletonDoNotUse {
  public static final BuildOptions.OptionsDiffForReconstruction
    REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      BuildOptions.OptionsDiffForReconstruction.EMPTY;
}
