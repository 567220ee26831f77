/*
 * Publishes BaseRuleClasses.packageMetadataDefault as a static field of a class marked with the
 * serialization package's RegisteredSingletonDoNotUse interface.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class BaseRuleClasses_packageMetadataDefault_RegisteredSingleton implements RegisteredSingletonDoNotUse {

    public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = BaseRuleClasses.packageMetadataDefault;
}
