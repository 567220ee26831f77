/*
 * Computes, for a config_setting rule, a late-bound default that lists the labels command-line
 * flag aliases point to, limited to the aliases whose names appear as keys of the rule's values
 * attribute.
 */
package com.google.devtools.build.lib.rules.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.AttributeMap;
import com.google.devtools.build.lib.packages.Rule;
import java.util.Map;

/** The rule classes of the configuration rules. */
public final class ConfigRuleClasses {
  private ConfigRuleClasses() {}

  /** The {@code config_setting} rule. */
  public static final class ConfigSettingRule {
    private ConfigSettingRule() {}

    /** The targets that the setting's {@code values} keys name through command-line flag aliases. */
    public static final Attribute.LateBoundDefault<CoreOptions, ImmutableList<Label>>
        FLAG_ALIAS_REFERENCES =
            new Attribute.LateBoundDefault<>(
                false, CoreOptions.class, ImmutableList.of(), ConfigSettingRule::flagAliasTargets);

    private static ImmutableList<Label> flagAliasTargets(
        Rule rule, AttributeMap attributes, CoreOptions options) {
      // Returns an empty list when values is not a Map, null included, or when the alias list is
      // null; the pattern variable is bound only when values is a Map.
      if (!(rule.getAttributeValue("values") instanceof Map<?, ?> values)
          || options.getCommandLineFlagAliases() == null) {
        return ImmutableList.of();
      }
      // Each alias is an entry from flag name to label. An alias keyed "cpu" adds its label only
      // if values has a "cpu" key, and labels come out in alias-list order.
      return options.getCommandLineFlagAliases().stream()
          .filter(alias -> values.containsKey(alias.getKey()))
          .map(Map.Entry::getValue)
          .collect(ImmutableList.toImmutableList());
    }
  }
}
