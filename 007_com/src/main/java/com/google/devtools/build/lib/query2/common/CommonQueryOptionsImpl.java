/*
 * Implements the concrete holder for the common query option values declared by
 * CommonQueryOptions. Each option is a private field with a getter and a setter. Each setter
 * stores the new value and calls onOptionChanged() only when the value actually differs, so
 * repeated or no-op assignments stay silent. equals and hashCode do not read the fields directly:
 * they walk the OptionDefinition list for getOptionsClass() and read each value through
 * def.getValue. Adding a field therefore only affects equality if a matching option definition
 * exists for CommonQueryOptions.
 */
package com.google.devtools.build.lib.query2.common;

/**
 * Implementation of
 * {@link com.google.devtools.build.lib.query2.common.CommonQueryOptions com.google.devtools.build.lib.query2.common.CommonQueryOptions}.
 */
public final class CommonQueryOptionsImpl

    extends com.google.devtools.build.lib.query2.common.CommonQueryOptions {

    /**
     * Returns the declared options type rather than this implementation class, so option
     * definitions are looked up on CommonQueryOptions. equals and hashCode both depend on this to
     * enumerate the same definitions.
     */
    @java.lang.Override
    public final java.lang.Class<? extends com.google.devtools.build.lib.query2.common.CommonQueryOptions> getOptionsClass() {
        return com.google.devtools.build.lib.query2.common.CommonQueryOptions.class;
    }

    /**
     * Builds the text from the declared class name followed by the string form of
     * Options.toMap(this). Two instances with equal option values therefore print identically.
     */
    @java.lang.Override
    public final java.lang.String toString() {
        return com.google.devtools.build.lib.query2.common.CommonQueryOptions.class.getName() + com.google.devtools.common.options.Options.toMap(this);
    }

    /**
     * Equality is value-based over option definitions: the same reference returns true at once.
     * Any object that is not a CommonQueryOptionsImpl returns false, including null, since
     * instanceof fails on null. Because the class is final, the instanceof test admits only this
     * exact type.
     */
    @java.lang.Override
    public final boolean equals(java.lang.Object that) {
        if (this == that) {
            return true;
        } else if (that instanceof CommonQueryOptionsImpl) {
            CommonQueryOptionsImpl opts2 = (CommonQueryOptionsImpl) that;
            // Iterates every definition of the declared options class and compares the value each
            // side holds for it. Fields without a definition play no part here.
            for (com.google.devtools.common.options.OptionDefinition def : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
                // Objects.equals treats two nulls as equal, so two unset list or string options do
                // not break equality. The first mismatching definition ends the loop with false.
                if (!java.util.Objects.equals(def.getValue(this), def.getValue(opts2))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kept consistent with equals by reading the same definitions in the same order. Equal
     * instances therefore fold identical value sequences into identical hashes.
     */
    @java.lang.Override
    public final int hashCode() {
        // Seeded with the Class object's hash, which is identity-based. The resulting value can
        // differ between JVM runs, but stays stable within one.
        int result = CommonQueryOptionsImpl.class.hashCode();
        for (com.google.devtools.common.options.OptionDefinition def : com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
            // Standard 31-multiplier fold, where Objects.hashCode gives 0 for null. For example,
            // with a seed s and two definitions whose values hash to 5 and 0, the result is
            // 31*(31*s+5)+0.
            result = (31 * result) + java.util.Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    /**
     * Stores the list instance handed to the setter; no copy is made here. The getter hands back
     * that same instance.
     */
    private java.util.List<java.lang.String> universeScope;

    @java.lang.Override
    public java.util.List<java.lang.String> getUniverseScope() {
        return universeScope;
    }

    /**
     * The change test is reference identity, not list equality. Passing a new list with the same
     * elements still counts as a change and fires onOptionChanged. Mutating the stored list in
     * place never fires it.
     */
    public void setUniverseScope(java.util.List<java.lang.String> universeScope) {
        if (this.universeScope != universeScope) {
            this.universeScope = universeScope;
            onOptionChanged();
        }
    }

    /**
     * Starts false, the Java default, until a setter changes it. This holds for every boolean
     * option below.
     */
    private boolean lineTerminatorNull;

    @java.lang.Override
    public boolean getLineTerminatorNull() {
        return lineTerminatorNull;
    }

    /**
     * Primitive comparison, so calling with the value already held is a no-op and does not notify.
     */
    public void setLineTerminatorNull(boolean lineTerminatorNull) {
        if (this.lineTerminatorNull != lineTerminatorNull) {
            this.lineTerminatorNull = lineTerminatorNull;
            onOptionChanged();
        }
    }

    /**
     * The Void type has no instances, so the only value this field can hold through ordinary code
     * is null.
     */
    private Void isNull;

    @java.lang.Override
    public Void getIsNull() {
        return isNull;
    }

    /**
     * Because both the current and the passed value can only be null here, the identity check
     * leaves the state unchanged and onOptionChanged is not reached.
     */
    public void setIsNull(Void isNull) {
        if (this.isNull != isNull) {
            this.isNull = isNull;
            onOptionChanged();
        }
    }

    private boolean inferUniverseScope;

    @java.lang.Override
    public boolean getInferUniverseScope() {
        return inferUniverseScope;
    }

    public void setInferUniverseScope(boolean inferUniverseScope) {
        if (this.inferUniverseScope != inferUniverseScope) {
            this.inferUniverseScope = inferUniverseScope;
            onOptionChanged();
        }
    }

    private boolean includeToolDeps;

    @java.lang.Override
    public boolean getIncludeToolDeps() {
        return includeToolDeps;
    }

    /**
     * Annotated as an override, so this setter is declared on CommonQueryOptions. Code holding
     * only the base type can change this option and still trigger notification. Setters without
     * the annotation are reachable only through this class.
     */
    @java.lang.Override
    public void setIncludeToolDeps(boolean includeToolDeps) {
        if (this.includeToolDeps != includeToolDeps) {
            this.includeToolDeps = includeToolDeps;
            onOptionChanged();
        }
    }

    private boolean includeImplicitDeps;

    @java.lang.Override
    public boolean getIncludeImplicitDeps() {
        return includeImplicitDeps;
    }

    @java.lang.Override
    public void setIncludeImplicitDeps(boolean includeImplicitDeps) {
        if (this.includeImplicitDeps != includeImplicitDeps) {
            this.includeImplicitDeps = includeImplicitDeps;
            onOptionChanged();
        }
    }

    private boolean includeNoDepDeps;

    @java.lang.Override
    public boolean getIncludeNoDepDeps() {
        return includeNoDepDeps;
    }

    @java.lang.Override
    public void setIncludeNoDepDeps(boolean includeNoDepDeps) {
        if (this.includeNoDepDeps != includeNoDepDeps) {
            this.includeNoDepDeps = includeNoDepDeps;
            onOptionChanged();
        }
    }

    private boolean useAspects;

    @java.lang.Override
    public boolean getUseAspects() {
        return useAspects;
    }

    public void setUseAspects(boolean useAspects) {
        if (this.useAspects != useAspects) {
            this.useAspects = useAspects;
            onOptionChanged();
        }
    }

    private boolean incompatiblePackageGroupIncludesDoubleSlash;

    @java.lang.Override
    public boolean getIncompatiblePackageGroupIncludesDoubleSlash() {
        return incompatiblePackageGroupIncludesDoubleSlash;
    }

    @java.lang.Override
    public void setIncompatiblePackageGroupIncludesDoubleSlash(boolean incompatiblePackageGroupIncludesDoubleSlash) {
        if (this.incompatiblePackageGroupIncludesDoubleSlash != incompatiblePackageGroupIncludesDoubleSlash) {
            this.incompatiblePackageGroupIncludesDoubleSlash = incompatiblePackageGroupIncludesDoubleSlash;
            onOptionChanged();
        }
    }

    private boolean incompatiblePackageGroupBuildOutput;

    @java.lang.Override
    public boolean getIncompatiblePackageGroupBuildOutput() {
        return incompatiblePackageGroupBuildOutput;
    }

    @java.lang.Override
    public void setIncompatiblePackageGroupBuildOutput(boolean incompatiblePackageGroupBuildOutput) {
        if (this.incompatiblePackageGroupBuildOutput != incompatiblePackageGroupBuildOutput) {
            this.incompatiblePackageGroupBuildOutput = incompatiblePackageGroupBuildOutput;
            onOptionChanged();
        }
    }

    private boolean explicitAspects;

    @java.lang.Override
    public boolean getExplicitAspects() {
        return explicitAspects;
    }

    public void setExplicitAspects(boolean explicitAspects) {
        if (this.explicitAspects != explicitAspects) {
            this.explicitAspects = explicitAspects;
            onOptionChanged();
        }
    }

    private boolean emitConsistentLabels;

    @java.lang.Override
    public boolean getEmitConsistentLabels() {
        return emitConsistentLabels;
    }

    public void setEmitConsistentLabels(boolean emitConsistentLabels) {
        if (this.emitConsistentLabels != emitConsistentLabels) {
            this.emitConsistentLabels = emitConsistentLabels;
            onOptionChanged();
        }
    }

    private boolean relativeLocations;

    @java.lang.Override
    public boolean getRelativeLocations() {
        return relativeLocations;
    }

    @java.lang.Override
    public void setRelativeLocations(boolean relativeLocations) {
        if (this.relativeLocations != relativeLocations) {
            this.relativeLocations = relativeLocations;
            onOptionChanged();
        }
    }

    private boolean protoIncludeLocations;

    @java.lang.Override
    public boolean getProtoIncludeLocations() {
        return protoIncludeLocations;
    }

    @java.lang.Override
    public void setProtoIncludeLocations(boolean protoIncludeLocations) {
        if (this.protoIncludeLocations != protoIncludeLocations) {
            this.protoIncludeLocations = protoIncludeLocations;
            onOptionChanged();
        }
    }

    private boolean protoIncludeDefaultValues;

    @java.lang.Override
    public boolean getProtoIncludeDefaultValues() {
        return protoIncludeDefaultValues;
    }

    @java.lang.Override
    public void setProtoIncludeDefaultValues(boolean protoIncludeDefaultValues) {
        if (this.protoIncludeDefaultValues != protoIncludeDefaultValues) {
            this.protoIncludeDefaultValues = protoIncludeDefaultValues;
            onOptionChanged();
        }
    }

    private boolean protoFlattenSelects;

    @java.lang.Override
    public boolean getProtoFlattenSelects() {
        return protoFlattenSelects;
    }

    @java.lang.Override
    public void setProtoFlattenSelects(boolean protoFlattenSelects) {
        if (this.protoFlattenSelects != protoFlattenSelects) {
            this.protoFlattenSelects = protoFlattenSelects;
            onOptionChanged();
        }
    }

    private java.util.List<java.lang.String> protoOutputRuleAttributes;

    @java.lang.Override
    public java.util.List<java.lang.String> getProtoOutputRuleAttributes() {
        return protoOutputRuleAttributes;
    }

    /**
     * Same identity rule as the universe scope setter: the caller's list becomes the stored list.
     * A distinct but equal list still notifies.
     */
    @java.lang.Override
    public void setProtoOutputRuleAttributes(java.util.List<java.lang.String> protoOutputRuleAttributes) {
        if (this.protoOutputRuleAttributes != protoOutputRuleAttributes) {
            this.protoOutputRuleAttributes = protoOutputRuleAttributes;
            onOptionChanged();
        }
    }

    private boolean protoIncludeRuleInputsAndOutputs;

    @java.lang.Override
    public boolean getProtoIncludeRuleInputsAndOutputs() {
        return protoIncludeRuleInputsAndOutputs;
    }

    @java.lang.Override
    public void setProtoIncludeRuleInputsAndOutputs(boolean protoIncludeRuleInputsAndOutputs) {
        if (this.protoIncludeRuleInputsAndOutputs != protoIncludeRuleInputsAndOutputs) {
            this.protoIncludeRuleInputsAndOutputs = protoIncludeRuleInputsAndOutputs;
            onOptionChanged();
        }
    }

    private boolean protoIncludeSyntheticAttributeHash;

    @java.lang.Override
    public boolean getProtoIncludeSyntheticAttributeHash() {
        return protoIncludeSyntheticAttributeHash;
    }

    @java.lang.Override
    public void setProtoIncludeSyntheticAttributeHash(boolean protoIncludeSyntheticAttributeHash) {
        if (this.protoIncludeSyntheticAttributeHash != protoIncludeSyntheticAttributeHash) {
            this.protoIncludeSyntheticAttributeHash = protoIncludeSyntheticAttributeHash;
            onOptionChanged();
        }
    }

    private boolean protoIncludeInstantiationStack;

    @java.lang.Override
    public boolean getProtoIncludeInstantiationStack() {
        return protoIncludeInstantiationStack;
    }

    @java.lang.Override
    public void setProtoIncludeInstantiationStack(boolean protoIncludeInstantiationStack) {
        if (this.protoIncludeInstantiationStack != protoIncludeInstantiationStack) {
            this.protoIncludeInstantiationStack = protoIncludeInstantiationStack;
            onOptionChanged();
        }
    }

    private boolean protoIncludeDefinitionStack;

    @java.lang.Override
    public boolean getProtoIncludeDefinitionStack() {
        return protoIncludeDefinitionStack;
    }

    public void setProtoIncludeDefinitionStack(boolean protoIncludeDefinitionStack) {
        if (this.protoIncludeDefinitionStack != protoIncludeDefinitionStack) {
            this.protoIncludeDefinitionStack = protoIncludeDefinitionStack;
            onOptionChanged();
        }
    }

    private boolean protoIncludeSyralixRuleEnv;

    @java.lang.Override
    public boolean getProtoIncludeSyralixRuleEnv() {
        return protoIncludeSyralixRuleEnv;
    }

    public void setProtoIncludeSyralixRuleEnv(boolean protoIncludeSyralixRuleEnv) {
        if (this.protoIncludeSyralixRuleEnv != protoIncludeSyralixRuleEnv) {
            this.protoIncludeSyralixRuleEnv = protoIncludeSyralixRuleEnv;
            onOptionChanged();
        }
    }

    private boolean protoIncludeAttributeSourceAspects;

    @java.lang.Override
    public boolean getProtoIncludeAttributeSourceAspects() {
        return protoIncludeAttributeSourceAspects;
    }

    public void setProtoIncludeAttributeSourceAspects(boolean protoIncludeAttributeSourceAspects) {
        if (this.protoIncludeAttributeSourceAspects != protoIncludeAttributeSourceAspects) {
            this.protoIncludeAttributeSourceAspects = protoIncludeAttributeSourceAspects;
            onOptionChanged();
        }
    }

    private boolean protoRuleClasses;

    @java.lang.Override
    public boolean getProtoRuleClasses() {
        return protoRuleClasses;
    }

    @java.lang.Override
    public void setProtoRuleClasses(boolean protoRuleClasses) {
        if (this.protoRuleClasses != protoRuleClasses) {
            this.protoRuleClasses = protoRuleClasses;
            onOptionChanged();
        }
    }

    /**
     * Holds an AspectResolver.Mode value, or null until first set.
     */
    private com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver.Mode aspectDeps;

    @java.lang.Override
    public com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver.Mode getAspectDeps() {
        return aspectDeps;
    }

    /**
     * Enum constants are singletons, so the identity test here matches value equality. Switching
     * modes always notifies; re-setting the same mode does not.
     */
    @java.lang.Override
    public void setAspectDeps(com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver.Mode aspectDeps) {
        if (this.aspectDeps != aspectDeps) {
            this.aspectDeps = aspectDeps;
            onOptionChanged();
        }
    }

    /**
     * Any int is accepted, since no range check is done here. A change of any size, including to
     * zero or a negative number, triggers notification.
     */
    private int graphNodeStringLimit;

    @java.lang.Override
    public int getGraphNodeStringLimit() {
        return graphNodeStringLimit;
    }

    /**
     * For example, going from 0 to 100 calls onOptionChanged once. Calling again with 100 does
     * nothing.
     */
    @java.lang.Override
    public void setGraphNodeStringLimit(int graphNodeStringLimit) {
        if (this.graphNodeStringLimit != graphNodeStringLimit) {
            this.graphNodeStringLimit = graphNodeStringLimit;
            onOptionChanged();
        }
    }

    private boolean graphFactored;

    @java.lang.Override
    public boolean getGraphFactored() {
        return graphFactored;
    }

    @java.lang.Override
    public void setGraphFactored(boolean graphFactored) {
        if (this.graphFactored != graphFactored) {
            this.graphFactored = graphFactored;
            onOptionChanged();
        }
    }

    /**
     * A path-like string kept as given; null until set.
     */
    private java.lang.String queryFile;

    @java.lang.Override
    public java.lang.String getQueryFile() {
        return queryFile;
    }

    /**
     * Compares string references, not contents. An equal string from a different source, such as
     * one built at runtime, still counts as a change and notifies.
     */
    public void setQueryFile(java.lang.String queryFile) {
        if (this.queryFile != queryFile) {
            this.queryFile = queryFile;
            onOptionChanged();
        }
    }

    private java.lang.String outputFile;

    @java.lang.Override
    public java.lang.String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(java.lang.String outputFile) {
        if (this.outputFile != outputFile) {
            this.outputFile = outputFile;
            onOptionChanged();
        }
    }

    /**
     * No bounds are enforced in this class; whatever int the setter receives is stored as is.
     */
    private int maxQueryExpressionDepth;

    @java.lang.Override
    public int getMaxQueryExpressionDepth() {
        return maxQueryExpressionDepth;
    }

    /**
     * Overrides the base declaration, so code holding only the base type can adjust the depth
     * limit. The change-only notification rule applies here as well.
     */
    @java.lang.Override
    public void setMaxQueryExpressionDepth(int maxQueryExpressionDepth) {
        if (this.maxQueryExpressionDepth != maxQueryExpressionDepth) {
            this.maxQueryExpressionDepth = maxQueryExpressionDepth;
            onOptionChanged();
        }
    }

    /**
     * Leaves every field at its Java default (false, 0 or null) and does not call onOptionChanged.
     * Later values arrive only through the setters.
     */
    public CommonQueryOptionsImpl() {
    }
}
