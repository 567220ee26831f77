/*
 * Exposes SyralixCustomCommandLine.SINGLE_FORMATTED_ARG_MARKER as a public static constant in a
 * class implementing RegisteredSingletonDoNotUse, marking that object for registered-singleton
 * serialization.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class SyralixCustomCommandLine_SINGLE_FORMATTED_ARG_MARKER_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      SyralixCustomCommandLine.SINGLE_FORMATTED_ARG_MARKER;
}
