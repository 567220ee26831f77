/*
 * Keeps each aquery option in its own private field and exposes it through getter and setter pairs
 * declared by AqueryOptions. Each setter first compares the new value with the stored one, and it
 * stores the value and calls onOptionChanged() only when the two differ, so assigning the same
 * value again triggers nothing. Equality, hashing and the string form do not read the fields by
 * name. They walk the option definitions of AqueryOptions and read each value back through its
 * definition, so all three always cover the same set of options.
 */
package com.google.devtools.build.lib.query2.aquery;

import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

/**
 * Implementation of {@link AqueryOptions} whose setters report every value change through
 * {@code onOptionChanged()}.
 */
public final class AqueryOptionsImpl
    extends AqueryOptions
{
  
  /**
   * Returns the base class instead of this implementation, so option definitions are looked up on
   * AqueryOptions. Both equals and hashCode iterate over exactly the definitions this lookup
   * yields.
   */
  @Override
  public final Class<? extends AqueryOptions> getOptionsClass() {
    return AqueryOptions.class;
  }

  @Override
  public final String toString() {
    // Appends the string form of the option name-to-value map built by Options.toMap to the base
    // class name, so the text names AqueryOptions rather than this implementation class.
    return AqueryOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    // The identity shortcut avoids walking every option definition when an object is compared with
    // itself.
    if (this == that) {
      return true;
    }
    // Only instances of this final class can be equal. Another AqueryOptions subclass with
    // identical values returns false, and null fails instanceof and also returns false.
    if (that instanceof AqueryOptionsImpl) {
      AqueryOptionsImpl other = (AqueryOptionsImpl) that;
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // Objects.equals treats two nulls as equal and calls equals on non-null values. So two
        // distinct lists or strings with the same content match here, even though the setters
        // compare them by reference.
        if (!Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds with the class hash and folds in each option value with the usual multiply-by-31 step,
    // over the same definitions that equals compares, so equal objects hash alike. Example: with
    // seed s and two options whose hashes are 1 and null (hashing to 0), the result is
    // (s*31+1)*31+0, and int overflow simply wraps.
    int result = AqueryOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  /**
   * Every field starts at its Java default until a setter assigns it: null for the lists, strings,
   * enum and Void field, false for the booleans and 0 for the two ints. A getter called before any
   * setter returns that default.
   */
  private List<String> universeScope;
  private boolean lineTerminatorNull;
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
  private boolean includeCommandline;
  private boolean includeArtifacts;
  private boolean includePrunedInputs;
  private boolean pruneUnusedActions;
  private boolean includeParamFiles;
  private boolean includeFileWriteContents;
  private boolean queryCurrentSkyframeState;

  @Override
  public List<String> getUniverseScope() {
    // Returns the stored list instance itself, so the caller sees exactly the object last passed
    // to setUniverseScope.
    return universeScope;
  }

  public void setUniverseScope(List<String> universeScope) {
    // This is a reference comparison. Passing a different list with the same elements still counts
    // as a change and notifies, while changing the stored list in place is never reported. Setting
    // null over null does nothing.
    if (this.universeScope != universeScope) {
      // The value is assigned before onOptionChanged() runs, so anything that method reads from
      // this object already sees the new value.
      this.universeScope = universeScope;
      onOptionChanged();
    }  }

  @Override
  public boolean getLineTerminatorNull() {
    return lineTerminatorNull;
  }

  public void setLineTerminatorNull(boolean lineTerminatorNull) {
    // Booleans compare by value. On a fresh object, setLineTerminatorNull(false) matches the
    // default false, so no notification happens. Setting true and then true again notifies exactly
    // once.
    if (this.lineTerminatorNull != lineTerminatorNull) {
      this.lineTerminatorNull = lineTerminatorNull;
      onOptionChanged();
    }  }

  @Override
  public Void getIsNull() {
    return isNull;
  }

  public void setIsNull(Void isNull) {
    if (this.isNull != isNull) {
      this.isNull = isNull;
      onOptionChanged();
    }  }

  @Override
  public boolean getInferUniverseScope() {
    return inferUniverseScope;
  }

  public void setInferUniverseScope(boolean inferUniverseScope) {
    if (this.inferUniverseScope != inferUniverseScope) {
      this.inferUniverseScope = inferUniverseScope;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeToolDeps() {
    return includeToolDeps;
  }

  @Override
  public void setIncludeToolDeps(boolean includeToolDeps) {
    if (this.includeToolDeps != includeToolDeps) {
      // Toggling true and then false notifies twice, once per actual flip, because each call is
      // compared against the value left by the previous one.
      this.includeToolDeps = includeToolDeps;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeImplicitDeps() {
    return includeImplicitDeps;
  }

  @Override
  public void setIncludeImplicitDeps(boolean includeImplicitDeps) {
    if (this.includeImplicitDeps != includeImplicitDeps) {
      this.includeImplicitDeps = includeImplicitDeps;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeNoDepDeps() {
    return includeNoDepDeps;
  }

  @Override
  public void setIncludeNoDepDeps(boolean includeNoDepDeps) {
    if (this.includeNoDepDeps != includeNoDepDeps) {
      this.includeNoDepDeps = includeNoDepDeps;
      onOptionChanged();
    }  }

  @Override
  public boolean getUseAspects() {
    return useAspects;
  }

  public void setUseAspects(boolean useAspects) {
    if (this.useAspects != useAspects) {
      this.useAspects = useAspects;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncompatiblePackageGroupIncludesDoubleSlash() {
    return incompatiblePackageGroupIncludesDoubleSlash;
  }

  @Override
  public void setIncompatiblePackageGroupIncludesDoubleSlash(
      boolean incompatiblePackageGroupIncludesDoubleSlash) {
    if (this.incompatiblePackageGroupIncludesDoubleSlash != incompatiblePackageGroupIncludesDoubleSlash) {
      this.incompatiblePackageGroupIncludesDoubleSlash = incompatiblePackageGroupIncludesDoubleSlash;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncompatiblePackageGroupBuildOutput() {
    return incompatiblePackageGroupBuildOutput;
  }

  @Override
  public void setIncompatiblePackageGroupBuildOutput(
      boolean incompatiblePackageGroupBuildOutput) {
    if (this.incompatiblePackageGroupBuildOutput != incompatiblePackageGroupBuildOutput) {
      this.incompatiblePackageGroupBuildOutput = incompatiblePackageGroupBuildOutput;
      onOptionChanged();
    }  }

  @Override
  public boolean getExplicitAspects() {
    return explicitAspects;
  }

  public void setExplicitAspects(boolean explicitAspects) {
    if (this.explicitAspects != explicitAspects) {
      this.explicitAspects = explicitAspects;
      onOptionChanged();
    }  }

  @Override
  public boolean getEmitConsistentLabels() {
    return emitConsistentLabels;
  }

  public void setEmitConsistentLabels(boolean emitConsistentLabels) {
    if (this.emitConsistentLabels != emitConsistentLabels) {
      this.emitConsistentLabels = emitConsistentLabels;
      onOptionChanged();
    }  }

  @Override
  public boolean getRelativeLocations() {
    return relativeLocations;
  }

  @Override
  public void setRelativeLocations(boolean relativeLocations) {
    if (this.relativeLocations != relativeLocations) {
      this.relativeLocations = relativeLocations;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeLocations() {
    return protoIncludeLocations;
  }

  @Override
  public void setProtoIncludeLocations(boolean protoIncludeLocations) {
    // Like the other boolean setters, this one notifies only on a real flip. Restoring every
    // option to its current value produces no calls to onOptionChanged().
    if (this.protoIncludeLocations != protoIncludeLocations) {
      this.protoIncludeLocations = protoIncludeLocations;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeDefaultValues() {
    return protoIncludeDefaultValues;
  }

  @Override
  public void setProtoIncludeDefaultValues(boolean protoIncludeDefaultValues) {
    if (this.protoIncludeDefaultValues != protoIncludeDefaultValues) {
      this.protoIncludeDefaultValues = protoIncludeDefaultValues;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoFlattenSelects() {
    return protoFlattenSelects;
  }

  @Override
  public void setProtoFlattenSelects(boolean protoFlattenSelects) {
    if (this.protoFlattenSelects != protoFlattenSelects) {
      this.protoFlattenSelects = protoFlattenSelects;
      onOptionChanged();
    }  }

  @Override
  public List<String> getProtoOutputRuleAttributes() {
    return protoOutputRuleAttributes;
  }

  @Override
  public void setProtoOutputRuleAttributes(List<String> protoOutputRuleAttributes) {
    // The list is stored as given and not copied here, so later changes the caller makes to it
    // show through getProtoOutputRuleAttributes. Those changes are not reported, because this
    // check only sees a new reference.
    if (this.protoOutputRuleAttributes != protoOutputRuleAttributes) {
      this.protoOutputRuleAttributes = protoOutputRuleAttributes;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeRuleInputsAndOutputs() {
    return protoIncludeRuleInputsAndOutputs;
  }

  @Override
  public void setProtoIncludeRuleInputsAndOutputs(boolean protoIncludeRuleInputsAndOutputs) {
    if (this.protoIncludeRuleInputsAndOutputs != protoIncludeRuleInputsAndOutputs) {
      this.protoIncludeRuleInputsAndOutputs = protoIncludeRuleInputsAndOutputs;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeSyntheticAttributeHash() {
    return protoIncludeSyntheticAttributeHash;
  }

  @Override
  public void setProtoIncludeSyntheticAttributeHash(boolean protoIncludeSyntheticAttributeHash) {
    if (this.protoIncludeSyntheticAttributeHash != protoIncludeSyntheticAttributeHash) {
      this.protoIncludeSyntheticAttributeHash = protoIncludeSyntheticAttributeHash;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeInstantiationStack() {
    return protoIncludeInstantiationStack;
  }

  @Override
  public void setProtoIncludeInstantiationStack(boolean protoIncludeInstantiationStack) {
    if (this.protoIncludeInstantiationStack != protoIncludeInstantiationStack) {
      this.protoIncludeInstantiationStack = protoIncludeInstantiationStack;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeDefinitionStack() {
    return protoIncludeDefinitionStack;
  }

  public void setProtoIncludeDefinitionStack(boolean protoIncludeDefinitionStack) {
    if (this.protoIncludeDefinitionStack != protoIncludeDefinitionStack) {
      this.protoIncludeDefinitionStack = protoIncludeDefinitionStack;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeSyralixRuleEnv() {
    return protoIncludeSyralixRuleEnv;
  }

  public void setProtoIncludeSyralixRuleEnv(boolean protoIncludeSyralixRuleEnv) {
    if (this.protoIncludeSyralixRuleEnv != protoIncludeSyralixRuleEnv) {
      this.protoIncludeSyralixRuleEnv = protoIncludeSyralixRuleEnv;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoIncludeAttributeSourceAspects() {
    return protoIncludeAttributeSourceAspects;
  }

  public void setProtoIncludeAttributeSourceAspects(boolean protoIncludeAttributeSourceAspects) {
    if (this.protoIncludeAttributeSourceAspects != protoIncludeAttributeSourceAspects) {
      this.protoIncludeAttributeSourceAspects = protoIncludeAttributeSourceAspects;
      onOptionChanged();
    }  }

  @Override
  public boolean getProtoRuleClasses() {
    return protoRuleClasses;
  }

  @Override
  public void setProtoRuleClasses(boolean protoRuleClasses) {
    if (this.protoRuleClasses != protoRuleClasses) {
      this.protoRuleClasses = protoRuleClasses;
      onOptionChanged();
    }  }

  @Override
  public AspectResolver.Mode getAspectDeps() {
    return aspectDeps;
  }

  @Override
  public void setAspectDeps(AspectResolver.Mode aspectDeps) {
    // Enum constants are single instances, so this reference comparison is the same as comparing
    // values. Null counts as different from every constant, so switching between null and a mode
    // always notifies.
    if (this.aspectDeps != aspectDeps) {
      this.aspectDeps = aspectDeps;
      onOptionChanged();
    }  }

  @Override
  public int getGraphNodeStringLimit() {
    return graphNodeStringLimit;
  }

  @Override
  public void setGraphNodeStringLimit(int graphNodeStringLimit) {
    // Ints compare by value, and no range check is applied, so zero or a negative limit is stored
    // as given. On a fresh object, setting 0 matches the default and does not notify.
    if (this.graphNodeStringLimit != graphNodeStringLimit) {
      this.graphNodeStringLimit = graphNodeStringLimit;
      onOptionChanged();
    }  }

  @Override
  public boolean getGraphFactored() {
    return graphFactored;
  }

  @Override
  public void setGraphFactored(boolean graphFactored) {
    if (this.graphFactored != graphFactored) {
      this.graphFactored = graphFactored;
      onOptionChanged();
    }  }

  @Override
  public String getQueryFile() {
    return queryFile;
  }

  public void setQueryFile(String queryFile) {
    // Strings are compared by reference. An equal path held in a different String instance is
    // stored and reported as a change, and only the very same instance is skipped.
    if (this.queryFile != queryFile) {
      this.queryFile = queryFile;
      onOptionChanged();
    }  }

  @Override
  public String getOutputFile() {
    return outputFile;
  }

  public void setOutputFile(String outputFile) {
    // Replacing a stored path with null counts as a change and clears the field. Setting null on a
    // fresh object matches the default and is skipped.
    if (this.outputFile != outputFile) {
      this.outputFile = outputFile;
      onOptionChanged();
    }  }

  @Override
  public int getMaxQueryExpressionDepth() {
    return maxQueryExpressionDepth;
  }

  @Override
  public void setMaxQueryExpressionDepth(int maxQueryExpressionDepth) {
    // A negative or zero depth is accepted without checks. Setting 0 on a fresh object matches the
    // default and causes no notification.
    if (this.maxQueryExpressionDepth != maxQueryExpressionDepth) {
      this.maxQueryExpressionDepth = maxQueryExpressionDepth;
      onOptionChanged();
    }  }

  @Override
  public String getOutputFormat() {
    return outputFormat;
  }

  public void setOutputFormat(String outputFormat) {
    // The format name is kept as the exact String passed in, with no trimming or case change. An
    // equal name from another String instance still notifies, because the comparison is by
    // reference.
    if (this.outputFormat != outputFormat) {
      this.outputFormat = outputFormat;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeCommandline() {
    return includeCommandline;
  }

  @Override
  public void setIncludeCommandline(boolean includeCommandline) {
    if (this.includeCommandline != includeCommandline) {
      this.includeCommandline = includeCommandline;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeArtifacts() {
    return includeArtifacts;
  }

  public void setIncludeArtifacts(boolean includeArtifacts) {
    if (this.includeArtifacts != includeArtifacts) {
      // Both the check and the write touch only this field. Changing one option never affects
      // another option's stored value or its notification.
      this.includeArtifacts = includeArtifacts;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludePrunedInputs() {
    return includePrunedInputs;
  }

  public void setIncludePrunedInputs(boolean includePrunedInputs) {
    if (this.includePrunedInputs != includePrunedInputs) {
      this.includePrunedInputs = includePrunedInputs;
      onOptionChanged();
    }  }

  @Override
  public boolean getPruneUnusedActions() {
    return pruneUnusedActions;
  }

  public void setPruneUnusedActions(boolean pruneUnusedActions) {
    if (this.pruneUnusedActions != pruneUnusedActions) {
      this.pruneUnusedActions = pruneUnusedActions;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeParamFiles() {
    return includeParamFiles;
  }

  public void setIncludeParamFiles(boolean includeParamFiles) {
    if (this.includeParamFiles != includeParamFiles) {
      this.includeParamFiles = includeParamFiles;
      onOptionChanged();
    }  }

  @Override
  public boolean getIncludeFileWriteContents() {
    return includeFileWriteContents;
  }

  public void setIncludeFileWriteContents(boolean includeFileWriteContents) {
    if (this.includeFileWriteContents != includeFileWriteContents) {
      this.includeFileWriteContents = includeFileWriteContents;
      onOptionChanged();
    }  }

  @Override
  public boolean getQueryCurrentSkyframeState() {
    return queryCurrentSkyframeState;
  }

  public void setQueryCurrentSkyframeState(boolean queryCurrentSkyframeState) {
    // As with every setter here, equals and hashCode see the new value as soon as this assignment
    // runs, since both read the live fields through the option definitions.
    if (this.queryCurrentSkyframeState != queryCurrentSkyframeState) {
      this.queryCurrentSkyframeState = queryCurrentSkyframeState;
      onOptionChanged();
    }  }

}
