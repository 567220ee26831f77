package com.google.devtools.build.lib.packages;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.cmdline.Label;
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

  /** Makes attributes of one kind under any name; one factory serves many rule classes. */
  public record ImmutableAttributeFactory(
      Type<?> type,
      @Nullable String doc,
      ImmutableSet<PropertyFlag> propertyFlags,
      @Nullable Object defaultValue) {
    /** The attribute named {@code name}. */
    public Attribute build(String name) {
      return new Attribute(name, doc, type, propertyFlags, defaultValue,
          null, null, null, null, null, null, null);
    }
  }

  /**
   * A default worked out when a rule is analyzed, from the part of the (target or exec)
   * configuration that {@code fragmentClass} names.
   */
  public static class LateBoundDefault<FragmentT, ValueT> {
    /** Works out the value from the rule, its attribute values and the configuration part. */
    public interface Resolver<FragmentT, ValueT> {
      ValueT resolve(Rule rule, AttributeMap attributes, FragmentT input);
    }

    private final boolean useExecConfiguration;
    private final Class<FragmentT> fragmentClass;
    @Nullable private final ValueT defaultVal;
    private final Resolver<FragmentT, ValueT> resolver;

    public LateBoundDefault(
        boolean useExecConfiguration,
        Class<FragmentT> fragmentClass,
        @Nullable ValueT defaultVal,
        Resolver<FragmentT, ValueT> resolver) {
      this.useExecConfiguration = useExecConfiguration;
      this.fragmentClass = Preconditions.checkNotNull(fragmentClass);
      this.defaultVal = defaultVal;
      this.resolver = Preconditions.checkNotNull(resolver);
    }

    /** Whether the value comes from the exec configuration rather than the target's. */
    public boolean useExecConfiguration() {
      return useExecConfiguration;
    }

    public Class<FragmentT> getFragmentClass() {
      return fragmentClass;
    }

    /** The value where no configuration part is at hand. */
    @Nullable
    public ValueT getDefaultVal() {
      return defaultVal;
    }

    /** The value for {@code rule}: the resolver's, or the default when {@code input} is null. */
    @Nullable
    public ValueT resolve(Rule rule, AttributeMap attributes, @Nullable FragmentT input) {
      return input == null ? defaultVal : resolver.resolve(rule, attributes, input);
    }
  }

  /** A late-bound default whose value is a label. */
  public static final class LabelLateBoundDefault<FragmentT>
      extends LateBoundDefault<FragmentT, Label> {
    private LabelLateBoundDefault(
        boolean useExecConfiguration,
        Class<FragmentT> fragmentClass,
        @Nullable Label defaultVal,
        Resolver<FragmentT, Label> resolver) {
      super(useExecConfiguration, fragmentClass, defaultVal, resolver);
    }

    /** A label worked out from the target configuration's {@code fragmentClass} part. */
    public static <FragmentT> LabelLateBoundDefault<FragmentT> fromTargetConfiguration(
        Class<FragmentT> fragmentClass,
        @Nullable Label defaultVal,
        Resolver<FragmentT, Label> resolver) {
      return new LabelLateBoundDefault<>(false, fragmentClass, defaultVal, resolver);
    }

    /** A label worked out from the exec configuration's {@code fragmentClass} part. */
    public static <FragmentT> LabelLateBoundDefault<FragmentT> fromExecConfiguration(
        Class<FragmentT> fragmentClass,
        @Nullable Label defaultVal,
        Resolver<FragmentT, Label> resolver) {
      return new LabelLateBoundDefault<>(true, fragmentClass, defaultVal, resolver);
    }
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
