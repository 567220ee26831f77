/*
 * Exposes the shared IncludeScanning.INSTANCE object through a public static constant on a class
 * that implements the RegisteredSingletonDoNotUse interface.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/**
 * Unique instance of serializable.
 */
public class IncludeScanning_INSTANCE_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  /**
   * Holds the very same reference as IncludeScanning.INSTANCE, typed only as Object.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      IncludeScanning.INSTANCE;
}
