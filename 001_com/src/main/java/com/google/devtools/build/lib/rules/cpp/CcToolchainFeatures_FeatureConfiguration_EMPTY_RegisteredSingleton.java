/*
 * Holds a reference to the shared empty FeatureConfiguration instance in a public static field of
 * a class implementing the RegisteredSingletonDoNotUse interface.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/** Registers {@code CcToolchainFeatures.FeatureConfiguration.EMPTY} as a serialization singleton. */
public class CcToolchainFeatures_FeatureConfiguration_EMPTY_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      CcToolchainFeatures.FeatureConfiguration.EMPTY;
}
