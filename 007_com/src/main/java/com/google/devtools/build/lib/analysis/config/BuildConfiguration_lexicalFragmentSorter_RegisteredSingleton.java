/*
 * Publishes the existing BuildConfiguration.lexicalFragmentSorter through a static field of a
 * RegisteredSingletonDoNotUse class, so that this one shared instance is known to the
 * serialization framework.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class BuildConfiguration_lexicalFragmentSorter_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      BuildConfiguration.lexicalFragmentSorter;
}
