/*
 * Publishes the ConfigSettingRule.FLAG_ALIAS_REFERENCES object in a public static field of a
 * RegisteredSingletonDoNotUse class, so that exact instance is registered as a serialization
 * singleton.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/** Registers {@code ConfigSettingRule.FLAG_ALIAS_REFERENCES} as a serialization singleton. */
public class ConfigRuleClasses_ConfigSettingRule_FLAG_ALIAS_REFERENCES_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {

  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      ConfigRuleClasses.ConfigSettingRule.FLAG_ALIAS_REFERENCES;
}
