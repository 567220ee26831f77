package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.analysis.config.RunUnder;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.Type;

/** The attributes and defaults that native rule classes share. */
public final class BaseRuleClasses {
  private BaseRuleClasses() {}

  /** The target that {@code --run_under} names, in the exec configuration; none for a command. */
  public static final Attribute.LabelLateBoundDefault<CoreOptions> RUN_UNDER_EXEC_CONFIG =
      Attribute.LabelLateBoundDefault.fromExecConfiguration(
          CoreOptions.class,
          null,
          (rule, attributes, options) ->
              options.getRunUnder() instanceof RunUnder.LabelRunUnder runUnder
                  ? runUnder.label()
                  : null);

  /** The {@code package_metadata} attribute that rules get unless they declare their own. */
  public static final Attribute.ImmutableAttributeFactory packageMetadataDefault =
      new Attribute.ImmutableAttributeFactory(Type.LABEL, "The package's metadata.",
          ImmutableSet.of(Attribute.PropertyFlag.NONCONFIGURABLE), null);
}
