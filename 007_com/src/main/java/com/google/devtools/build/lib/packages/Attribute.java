package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.util.FileTypeSet;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;

/** An attribute of a rule class: its name, type, default value and what its values may be. */
public final class Attribute {
  /** The properties an attribute may have. */
  public enum PropertyFlag {
    MANDATORY,
    EXECUTABLE,
    NONCONFIGURABLE
  }

  private final String name;
  @Nullable private final String doc;
  private final Type<?> type;
  private final Set<PropertyFlag> propertyFlags;
  @Nullable private final Object defaultValue;
  @Nullable private final TransitionFactory<AttributeTransitionData> transitionFactory;
  @Nullable private final RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabels;

  @Nullable
  private final RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabelsWarning;

  @Nullable private final FileTypeSet allowedFileTypesForLabels;
  @Nullable private final PredicateWithMessage<Object> allowedValues;
  @Nullable private final RequiredProviders requiredProviders;
  @Nullable private final AspectsList aspects;

  Attribute(
      String name,
      @Nullable String doc,
      Type<?> type,
      Set<PropertyFlag> propertyFlags,
      @Nullable Object defaultValue,
      @Nullable TransitionFactory<AttributeTransitionData> transitionFactory,
      @Nullable RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabels,
      @Nullable RuleClass.Builder.RuleClassNamePredicate allowedRuleClassesForLabelsWarning,
      @Nullable FileTypeSet allowedFileTypesForLabels,
      @Nullable PredicateWithMessage<Object> allowedValues,
      @Nullable RequiredProviders requiredProviders,
      @Nullable AspectsList aspects) {
    this.name = name;
    this.doc = doc;
    this.type = type;
    this.propertyFlags = propertyFlags;
    this.defaultValue = defaultValue;
    this.transitionFactory = transitionFactory;
    this.allowedRuleClassesForLabels = allowedRuleClassesForLabels;
    this.allowedRuleClassesForLabelsWarning = allowedRuleClassesForLabelsWarning;
    this.allowedFileTypesForLabels = allowedFileTypesForLabels;
    this.allowedValues = allowedValues;
    this.requiredProviders = requiredProviders;
    this.aspects = aspects;
  }

  public String getName() {
    return name;
  }

  public Type<?> getType() {
    return type;
  }

  @Nullable
  public Object getDefaultValue() {
    return defaultValue;
  }

  public boolean isMandatory() {
    return propertyFlags.contains(PropertyFlag.MANDATORY);
  }

  private List<Object> state() {
    return Arrays.asList(
        name,
        doc,
        type,
        propertyFlags,
        defaultValue,
        transitionFactory,
        allowedRuleClassesForLabels,
        allowedRuleClassesForLabelsWarning,
        allowedFileTypesForLabels,
        allowedValues,
        requiredProviders,
        aspects);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Attribute that && state().equals(that.state());
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return "Attribute(" + name + ", " + type + ")";
  }
}
