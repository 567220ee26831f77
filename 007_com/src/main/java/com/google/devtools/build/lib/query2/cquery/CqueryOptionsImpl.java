/*
 * Holds every cquery option value in its own private field, exposing a getter and a setter for
 * each. Every setter stores a value and calls onOptionChanged only when the new value differs from
 * the stored one, so a repeated set with the same value causes no notification. equals, hashCode
 * and toString do not read the fields directly. They walk the option definitions that
 * OptionDefinition reports for the CqueryOptions class and use the value each definition yields
 * for an instance, so all three see the same set of options.
 */
package com.google.devtools.build.lib.query2.cquery;

import com.google.devtools.build.lib.analysis.config.CoreOptions;
import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

/**
 * Field-backed implementation of {@link CqueryOptions} that notifies on every changed option value.
 */
public final class CqueryOptionsImpl extends CqueryOptions {
  /**
   * Each field backs exactly one getter and setter pair, and none has an initializer. Until a
   * setter runs, booleans read false, ints read 0, and every reference (lists, strings, enums)
   * reads null.
   */
  private List<String> universeScope;
  private boolean lineTerminatorNull;
  /**
   * The Void type admits only null, so this field and getIsNull always hold and return null.
   */
  private Void isNull;
  private boolean inferUniverseScope;
  private boolean includeToolDeps;
  private boolean includeImplicitDeps;
  private boolean includeNoDepDeps;
  private boolean useAspects;
  private boolean incompatiblePackageGroupIncludesDoubleSlash;
  private boolean incompatiblePackageGroupBuildOutput;
  private boolean explicitAspects;
  private boolean emitConsistentLabels;
  private boolean relativeLocations;
  private boolean protoIncludeLocations;
  private boolean protoIncludeDefaultValues;
  private boolean protoFlattenSelects;
  /**
   * The setter keeps the caller's list reference as is, so later changes made through that list
   * show up here without any call to onOptionChanged.
   */
  private List<String> protoOutputRuleAttributes;
  private boolean protoIncludeRuleInputsAndOutputs;
  private boolean protoIncludeSyntheticAttributeHash;
  private boolean protoIncludeInstantiationStack;
  private boolean protoIncludeDefinitionStack;
  private boolean protoIncludeSyralixRuleEnv;
  private boolean protoIncludeAttributeSourceAspects;
  private boolean protoRuleClasses;
  private AspectResolver.Mode aspectDeps;
  private int graphNodeStringLimit;
  private boolean graphFactored;
  private String queryFile;
  private String outputFile;
  private int maxQueryExpressionDepth;
  private String outputFormat;
  private CqueryOptions.Transitions transitions;
  private CoreOptions.IncludeConfigFragmentsEnum showRequiredConfigFragments;
  private boolean protoIncludeConfigurations;
  private String expr;
  private String file;

  /**
   * Returns the abstract CqueryOptions class rather than this implementation class. equals and
   * hashCode both look up option definitions through it, so changing it changes which values they
   * compare and hash.
   */
  @Override
  public final Class<? extends CqueryOptions> getOptionsClass() {
    return CqueryOptions.class;
  }

  /**
   * Appends the string form of the map that Options.toMap builds from this instance to the
   * CqueryOptions class name.
   */
  @Override
  public final String toString() {
    return CqueryOptions.class.getName() + Options.toMap(this);
  }

  /**
   * Two instances are equal when every option definition of CqueryOptions yields equal values for
   * both, compared with Objects.equals so that null values match each other.
   */
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    } else if (!(that instanceof CqueryOptionsImpl)) {
      return false;
    }
    CqueryOptionsImpl other = (CqueryOptionsImpl) that;
    // Stops at the first definition whose values differ. With no definitions the loop is skipped
    // and any two instances compare equal.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Folds the same option values that equals compares, in definition order, so equal instances
   * always hash alike.
   */
  @Override
  public final int hashCode() {
    // Seeding with the class hash keeps the result from being 0 when there are no definitions or
    // all values hash to 0.
    int result = CqueryOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // With seed h and two definitions whose values hash to 1 and then 0, the result goes h, then
      // 31h+1, then 961h+31. Int overflow wraps silently, and null values contribute 0 through
      // Objects.hashCode.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  @Override
  public List<String> getUniverseScope() {
    return this.universeScope;
  }

  /**
   * The check compares references, not contents. A new list with the same elements still counts as
   * a change and notifies, while passing the same list object again does nothing.
   */
  public void setUniverseScope(List<String> universeScope) {
    if (this.universeScope != universeScope) {
      this.universeScope = universeScope;
      onOptionChanged();
    }
  }

  @Override
  public boolean getLineTerminatorNull() {
    return this.lineTerminatorNull;
  }

  /**
   * Boolean setters all follow this pattern. Setting the current value is a no-op, so a caller can
   * set a value repeatedly without sending duplicate notifications.
   */
  public void setLineTerminatorNull(boolean lineTerminatorNull) {
    if (this.lineTerminatorNull != lineTerminatorNull) {
      this.lineTerminatorNull = lineTerminatorNull;
      onOptionChanged();
    }
  }

  @Override
  public Void getIsNull() {
    return this.isNull;
  }

  /**
   * Since both sides can only be null, the comparison is never true and this setter never reaches
   * onOptionChanged.
   */
  public void setIsNull(Void isNull) {
    if (this.isNull != isNull) {
      this.isNull = isNull;
      onOptionChanged();
    }
  }

  @Override
  public boolean getInferUniverseScope() {
    return this.inferUniverseScope;
  }

  public void setInferUniverseScope(boolean inferUniverseScope) {
    if (this.inferUniverseScope != inferUniverseScope) {
      this.inferUniverseScope = inferUniverseScope;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeToolDeps() {
    return this.includeToolDeps;
  }

  @Override
  public void setIncludeToolDeps(boolean includeToolDeps) {
    if (this.includeToolDeps != includeToolDeps) {
      this.includeToolDeps = includeToolDeps;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeImplicitDeps() {
    return this.includeImplicitDeps;
  }

  @Override
  public void setIncludeImplicitDeps(boolean includeImplicitDeps) {
    if (this.includeImplicitDeps != includeImplicitDeps) {
      this.includeImplicitDeps = includeImplicitDeps;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncludeNoDepDeps() {
    return this.includeNoDepDeps;
  }

  @Override
  public void setIncludeNoDepDeps(boolean includeNoDepDeps) {
    if (this.includeNoDepDeps != includeNoDepDeps) {
      this.includeNoDepDeps = includeNoDepDeps;
      onOptionChanged();
    }
  }

  @Override
  public boolean getUseAspects() {
    return this.useAspects;
  }

  public void setUseAspects(boolean useAspects) {
    if (this.useAspects != useAspects) {
      this.useAspects = useAspects;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncompatiblePackageGroupIncludesDoubleSlash() {
    return this.incompatiblePackageGroupIncludesDoubleSlash;
  }

  @Override
  public void setIncompatiblePackageGroupIncludesDoubleSlash(boolean incompatiblePackageGroupIncludesDoubleSlash) {
    if (this.incompatiblePackageGroupIncludesDoubleSlash != incompatiblePackageGroupIncludesDoubleSlash) {
      this.incompatiblePackageGroupIncludesDoubleSlash = incompatiblePackageGroupIncludesDoubleSlash;
      onOptionChanged();
    }
  }

  @Override
  public boolean getIncompatiblePackageGroupBuildOutput() {
    return this.incompatiblePackageGroupBuildOutput;
  }

  @Override
  public void setIncompatiblePackageGroupBuildOutput(boolean incompatiblePackageGroupBuildOutput) {
    if (this.incompatiblePackageGroupBuildOutput != incompatiblePackageGroupBuildOutput) {
      this.incompatiblePackageGroupBuildOutput = incompatiblePackageGroupBuildOutput;
      onOptionChanged();
    }
  }

  @Override
  public boolean getExplicitAspects() {
    return this.explicitAspects;
  }

  public void setExplicitAspects(boolean explicitAspects) {
    if (this.explicitAspects != explicitAspects) {
      this.explicitAspects = explicitAspects;
      onOptionChanged();
    }
  }

  @Override
  public boolean getEmitConsistentLabels() {
    return this.emitConsistentLabels;
  }

  public void setEmitConsistentLabels(boolean emitConsistentLabels) {
    if (this.emitConsistentLabels != emitConsistentLabels) {
      this.emitConsistentLabels = emitConsistentLabels;
      onOptionChanged();
    }
  }

  @Override
  public boolean getRelativeLocations() {
    return this.relativeLocations;
  }

  @Override
  public void setRelativeLocations(boolean relativeLocations) {
    if (this.relativeLocations != relativeLocations) {
      this.relativeLocations = relativeLocations;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeLocations() {
    return this.protoIncludeLocations;
  }

  @Override
  public void setProtoIncludeLocations(boolean protoIncludeLocations) {
    if (this.protoIncludeLocations != protoIncludeLocations) {
      this.protoIncludeLocations = protoIncludeLocations;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeDefaultValues() {
    return this.protoIncludeDefaultValues;
  }

  @Override
  public void setProtoIncludeDefaultValues(boolean protoIncludeDefaultValues) {
    if (this.protoIncludeDefaultValues != protoIncludeDefaultValues) {
      this.protoIncludeDefaultValues = protoIncludeDefaultValues;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoFlattenSelects() {
    return this.protoFlattenSelects;
  }

  @Override
  public void setProtoFlattenSelects(boolean protoFlattenSelects) {
    if (this.protoFlattenSelects != protoFlattenSelects) {
      this.protoFlattenSelects = protoFlattenSelects;
      onOptionChanged();
    }
  }

  @Override
  public List<String> getProtoOutputRuleAttributes() {
    return this.protoOutputRuleAttributes;
  }

  @Override
  public void setProtoOutputRuleAttributes(List<String> protoOutputRuleAttributes) {
    if (this.protoOutputRuleAttributes != protoOutputRuleAttributes) {
      this.protoOutputRuleAttributes = protoOutputRuleAttributes;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeRuleInputsAndOutputs() {
    return this.protoIncludeRuleInputsAndOutputs;
  }

  @Override
  public void setProtoIncludeRuleInputsAndOutputs(boolean protoIncludeRuleInputsAndOutputs) {
    if (this.protoIncludeRuleInputsAndOutputs != protoIncludeRuleInputsAndOutputs) {
      this.protoIncludeRuleInputsAndOutputs = protoIncludeRuleInputsAndOutputs;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeSyntheticAttributeHash() {
    return this.protoIncludeSyntheticAttributeHash;
  }

  @Override
  public void setProtoIncludeSyntheticAttributeHash(boolean protoIncludeSyntheticAttributeHash) {
    if (this.protoIncludeSyntheticAttributeHash != protoIncludeSyntheticAttributeHash) {
      this.protoIncludeSyntheticAttributeHash = protoIncludeSyntheticAttributeHash;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeInstantiationStack() {
    return this.protoIncludeInstantiationStack;
  }

  @Override
  public void setProtoIncludeInstantiationStack(boolean protoIncludeInstantiationStack) {
    if (this.protoIncludeInstantiationStack != protoIncludeInstantiationStack) {
      this.protoIncludeInstantiationStack = protoIncludeInstantiationStack;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeDefinitionStack() {
    return this.protoIncludeDefinitionStack;
  }

  public void setProtoIncludeDefinitionStack(boolean protoIncludeDefinitionStack) {
    if (this.protoIncludeDefinitionStack != protoIncludeDefinitionStack) {
      this.protoIncludeDefinitionStack = protoIncludeDefinitionStack;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeSyralixRuleEnv() {
    return this.protoIncludeSyralixRuleEnv;
  }

  public void setProtoIncludeSyralixRuleEnv(boolean protoIncludeSyralixRuleEnv) {
    if (this.protoIncludeSyralixRuleEnv != protoIncludeSyralixRuleEnv) {
      this.protoIncludeSyralixRuleEnv = protoIncludeSyralixRuleEnv;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeAttributeSourceAspects() {
    return this.protoIncludeAttributeSourceAspects;
  }

  public void setProtoIncludeAttributeSourceAspects(boolean protoIncludeAttributeSourceAspects) {
    if (this.protoIncludeAttributeSourceAspects != protoIncludeAttributeSourceAspects) {
      this.protoIncludeAttributeSourceAspects = protoIncludeAttributeSourceAspects;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoRuleClasses() {
    return this.protoRuleClasses;
  }

  @Override
  public void setProtoRuleClasses(boolean protoRuleClasses) {
    if (this.protoRuleClasses != protoRuleClasses) {
      this.protoRuleClasses = protoRuleClasses;
      onOptionChanged();
    }
  }

  @Override
  public AspectResolver.Mode getAspectDeps() {
    return this.aspectDeps;
  }

  @Override
  public void setAspectDeps(AspectResolver.Mode aspectDeps) {
    if (this.aspectDeps != aspectDeps) {
      this.aspectDeps = aspectDeps;
      onOptionChanged();
    }
  }

  @Override
  public int getGraphNodeStringLimit() {
    return this.graphNodeStringLimit;
  }

  /**
   * Any int is stored, zero and negative values included. No range is enforced here, so consumers
   * of the getter must handle such values themselves.
   */
  @Override
  public void setGraphNodeStringLimit(int graphNodeStringLimit) {
    if (this.graphNodeStringLimit != graphNodeStringLimit) {
      this.graphNodeStringLimit = graphNodeStringLimit;
      onOptionChanged();
    }
  }

  @Override
  public boolean getGraphFactored() {
    return this.graphFactored;
  }

  @Override
  public void setGraphFactored(boolean graphFactored) {
    if (this.graphFactored != graphFactored) {
      this.graphFactored = graphFactored;
      onOptionChanged();
    }
  }

  @Override
  public String getQueryFile() {
    return this.queryFile;
  }

  /**
   * Strings are compared by reference. An equal string held in a different object counts as a
   * change and notifies, while the same string object does not.
   */
  public void setQueryFile(String queryFile) {
    if (this.queryFile != queryFile) {
      this.queryFile = queryFile;
      onOptionChanged();
    }
  }

  @Override
  public String getOutputFile() {
    return this.outputFile;
  }

  public void setOutputFile(String outputFile) {
    if (this.outputFile != outputFile) {
      this.outputFile = outputFile;
      onOptionChanged();
    }
  }

  @Override
  public int getMaxQueryExpressionDepth() {
    return this.maxQueryExpressionDepth;
  }

  /**
   * Like the graph limit, the depth is stored without bounds checking, and only a different int
   * value triggers the notification.
   */
  @Override
  public void setMaxQueryExpressionDepth(int maxQueryExpressionDepth) {
    if (this.maxQueryExpressionDepth != maxQueryExpressionDepth) {
      this.maxQueryExpressionDepth = maxQueryExpressionDepth;
      onOptionChanged();
    }
  }

  @Override
  public String getOutputFormat() {
    return this.outputFormat;
  }

  /**
   * Uses the same reference comparison as the other String setters, so equal text in a new String
   * object still notifies.
   */
  public void setOutputFormat(String outputFormat) {
    if (this.outputFormat != outputFormat) {
      this.outputFormat = outputFormat;
      onOptionChanged();
    }
  }

  @Override
  public CqueryOptions.Transitions getTransitions() {
    return this.transitions;
  }

  @Override
  public void setTransitions(CqueryOptions.Transitions transitions) {
    if (this.transitions != transitions) {
      this.transitions = transitions;
      onOptionChanged();
    }
  }

  @Override
  public CoreOptions.IncludeConfigFragmentsEnum getShowRequiredConfigFragments() {
    return this.showRequiredConfigFragments;
  }

  /**
   * Enum values are compared by identity, so passing null after a non-null value, or the reverse,
   * counts as a change and notifies.
   */
  public void setShowRequiredConfigFragments(
      CoreOptions.IncludeConfigFragmentsEnum showRequiredConfigFragments) {
    if (this.showRequiredConfigFragments != showRequiredConfigFragments) {
      this.showRequiredConfigFragments = showRequiredConfigFragments;
      onOptionChanged();
    }
  }

  @Override
  public boolean getProtoIncludeConfigurations() {
    return this.protoIncludeConfigurations;
  }

  @Override
  public void setProtoIncludeConfigurations(boolean protoIncludeConfigurations) {
    if (this.protoIncludeConfigurations != protoIncludeConfigurations) {
      this.protoIncludeConfigurations = protoIncludeConfigurations;
      onOptionChanged();
    }
  }

  @Override
  public String getExpr() {
    return this.expr;
  }

  /**
   * Uses the same reference-identity rule as setQueryFile. Setting null when the field is already
   * null does nothing.
   */
  public void setExpr(String expr) {
    if (this.expr != expr) {
      this.expr = expr;
      onOptionChanged();
    }
  }

  @Override
  public String getFile() {
    return this.file;
  }

  /**
   * Follows the same identity check as the other String setters. This is the last option in the
   * class, and it is still visited by equals and hashCode only if CqueryOptions defines it as an
   * option.
   */
  public void setFile(String file) {
    if (this.file != file) {
      this.file = file;
      onOptionChanged();
    }
  }
}
