/*
 * Exposes VendorFileValue.KEY through a public static constant of a RegisteredSingletonDoNotUse
 * class, marking that key as a registered singleton.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class VendorFileValue_KEY_RegisteredSingleton implements RegisteredSingletonDoNotUse {
    public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = VendorFileValue.KEY;
}
