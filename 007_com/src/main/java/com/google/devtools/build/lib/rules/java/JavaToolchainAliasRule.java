/*
 * Defines the java_toolchain_alias rule, an alias whose target is chosen per configuration. It
 * registers //tools/jdk:toolchain from the tools repository as the default label and, from the
 * target configuration, resolves to the toolchain label held in JavaConfiguration.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.RuleDefinitionEnvironment;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.AttributeMap;
import com.google.devtools.build.lib.packages.Rule;
import com.google.devtools.build.lib.rules.LateBoundAlias;

import java.io.Serializable;

/** Rule definition of java_toolchain_alias. */
public class JavaToolchainAliasRule extends LateBoundAlias.CommonAliasRule<JavaConfiguration> {
  public JavaToolchainAliasRule() {
    super(
        "java_toolchain_alias",
        JavaToolchainAliasRule::javaToolchainAttribute,
        JavaConfiguration.class);
  }

  static Attribute.LabelLateBoundDefault<JavaConfiguration> javaToolchainAttribute(
      RuleDefinitionEnvironment environment) {
    // The resolver lambda is cast to an intersection with Serializable so the lambda itself can be
    // serialized with the attribute. Its rule and attribute arguments are ignored.
    return Attribute.LabelLateBoundDefault.fromTargetConfiguration(
        JavaConfiguration.class,
        environment.getToolsLabel("//tools/jdk:toolchain"),
        (Attribute.LateBoundDefault.Resolver<JavaConfiguration, Label> & Serializable)
            (Rule rule,
                AttributeMap attributes,
                JavaConfiguration javaConfig) ->
                javaConfig.getToolchainLabel());
  }
}
