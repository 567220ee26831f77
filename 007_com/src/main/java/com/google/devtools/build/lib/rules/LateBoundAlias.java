package com.google.devtools.build.lib.rules;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.RuleDefinitionEnvironment;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.Type;
import java.util.function.Function;

/** Aliases whose target is worked out from the configuration when they are analyzed. */
public final class LateBoundAlias {
  private LateBoundAlias() {}

  /**
   * The definition of an alias rule {@code name}: its {@code :alias} attribute takes its label from
   * a late-bound default on the {@code fragmentClass} part of the configuration.
   */
  public static class CommonAliasRule<FragmentT> {
    private final String name;
    private final Function<RuleDefinitionEnvironment, Attribute.LabelLateBoundDefault<FragmentT>>
        actualAttribute;
    private final Class<FragmentT> fragmentClass;

    public CommonAliasRule(
        String name,
        Function<RuleDefinitionEnvironment, Attribute.LabelLateBoundDefault<FragmentT>>
            actualAttribute,
        Class<FragmentT> fragmentClass) {
      this.name = Preconditions.checkNotNull(name);
      this.actualAttribute = Preconditions.checkNotNull(actualAttribute);
      this.fragmentClass = Preconditions.checkNotNull(fragmentClass);
    }

    /** The {@code :alias} attribute in {@code environment}, its default late-bound. */
    public Attribute aliasAttribute(RuleDefinitionEnvironment environment) {
      Attribute.LabelLateBoundDefault<FragmentT> actual = actualAttribute.apply(environment);
      Preconditions.checkState(
          actual.getFragmentClass().equals(fragmentClass), "%s reads %s", name, fragmentClass);
      return new Attribute.ImmutableAttributeFactory(Type.LABEL, null, ImmutableSet.of(), actual)
          .build(":alias");
    }
  }
}
