/*
 * Holds each query option as a plain private field with a getter and a setter. Every setter stores
 * the new value and calls the inherited onOptionChanged only when that value differs from the
 * stored one, so setting a value that is already there produces no callback. Equality, hashing and
 * the string form never touch the fields by name. They walk the option definitions of the class
 * that getOptionsClass returns and read each value through OptionDefinition.getValue, so all three
 * follow whatever options that class declares. The fields have no initializers here, so they start
 * at Java defaults (false, 0 or null) until a setter runs.
 */
package com.google.devtools.build.lib.query2.query.output;

import com.google.devtools.build.lib.query2.query.aspectresolvers.AspectResolver;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Being final lets equals accept any QueryOptionsImpl through a single instanceof check, because
 * no subclass can add state that the check would miss.
 */
public final class QueryOptionsImpl extends QueryOptions {
    /**
     * Returns the base type rather than this class, so equals, hashCode and toString all use the
     * option definitions declared on QueryOptions. Changing this return value changes which values
     * those three methods read.
     */
    @Override
    public final Class<? extends QueryOptions> getOptionsClass() {
        return QueryOptions.class;
    }

    /**
     * Puts the base class name, not this class's, in front of the option-name-to-value map built
     * by Options.toMap, so the output shows QueryOptions followed by the map's own string form.
     */
    @Override
    public final String toString() {
        return QueryOptions.class.getName() + Options.toMap(this);
    }

    /**
     * Compares option by option with Objects.equals, so two list or string options with equal
     * contents count as equal even though the setters compare them by reference. The first
     * differing value ends the loop with false, and if every value matches the result is true.
     */
    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Only another QueryOptionsImpl can be equal. A null argument or any other QueryOptions
        // implementation fails the instanceof test and falls through to false.
        if (that instanceof QueryOptionsImpl other) {
            // Both objects are read with the same definition list, so their values are paired
            // option by option. The raw Iterator is why the cast to OptionDefinition is needed on
            // each element.
            Iterator iterator = OptionDefinition.getOptionDefinitions(getOptionsClass()).iterator();
            while (iterator.hasNext()) {
                OptionDefinition def = (OptionDefinition) iterator.next();
                if (!Objects.equals(def.getValue(this), def.getValue(other))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Folds each option value into a running int in definition order. For a seed s and values
     * hashing to h1 then h2, the result is 31*(31*s + h1) + h2, wrapping silently on int overflow.
     * It reads the same values that equals compares and uses Objects.hashCode, which is 0 for
     * null, so instances that are equal also hash alike.
     */
    @Override
    public final int hashCode() {
        // Seeding with the class's own hash makes the result depend on the class as well as on the
        // option values.
        int result = QueryOptionsImpl.class.hashCode();
        Iterator iterator = OptionDefinition.getOptionDefinitions(getOptionsClass()).iterator();
        while (iterator.hasNext()) {
            OptionDefinition def = (OptionDefinition) iterator.next();
            result = 31 * result + Objects.hashCode(def.getValue(this));
        }
        return result;
    }

    private List<String> universeScope;

    @Override
    public List<String> getUniverseScope() {
        return universeScope;
    }

    /**
     * Uses a reference check, so passing a new list with the same elements still counts as a
     * change and fires onOptionChanged. Passing the very same list object does not.
     */
    public void setUniverseScope(List<String> universeScope) {
        if (this.universeScope != universeScope) {
            this.universeScope = universeScope;
            onOptionChanged();
        }
    }

    private boolean lineTerminatorNull;

    @Override
    public boolean getLineTerminatorNull() {
        return lineTerminatorNull;
    }

    /**
     * Primitive comparison: setting false on an instance whose field is still at its default of
     * false skips onOptionChanged entirely.
     */
    public void setLineTerminatorNull(boolean lineTerminatorNull) {
        if (this.lineTerminatorNull != lineTerminatorNull) {
            this.lineTerminatorNull = lineTerminatorNull;
            onOptionChanged();
        }
    }

    /**
     * Void has no instances, so this field can only ever hold null.
     */
    private Void isNull;

    @Override
    public Void getIsNull() {
        return isNull;
    }

    public void setIsNull(Void isNull) {
        if (this.isNull != isNull) {
            this.isNull = isNull;
            onOptionChanged();
        }
    }

    private boolean inferUniverseScope;

    @Override
    public boolean getInferUniverseScope() {
        return inferUniverseScope;
    }

    /**
     * Same pattern as the other boolean setters: the field is written and the callback fires only
     * when the value actually flips.
     */
    public void setInferUniverseScope(boolean inferUniverseScope) {
        if (this.inferUniverseScope != inferUniverseScope) {
            this.inferUniverseScope = inferUniverseScope;
            onOptionChanged();
        }
    }

    private boolean includeToolDeps;

    @Override
    public boolean getIncludeToolDeps() {
        return includeToolDeps;
    }

    @Override
    public void setIncludeToolDeps(boolean includeToolDeps) {
        if (this.includeToolDeps != includeToolDeps) {
            this.includeToolDeps = includeToolDeps;
            onOptionChanged();
        }
    }

    private boolean includeImplicitDeps;

    @Override
    public boolean getIncludeImplicitDeps() {
        return includeImplicitDeps;
    }

    @Override
    public void setIncludeImplicitDeps(boolean includeImplicitDeps) {
        if (this.includeImplicitDeps != includeImplicitDeps) {
            this.includeImplicitDeps = includeImplicitDeps;
            onOptionChanged();
        }
    }

    private boolean includeNoDepDeps;

    @Override
    public boolean getIncludeNoDepDeps() {
        return includeNoDepDeps;
    }

    @Override
    public void setIncludeNoDepDeps(boolean includeNoDepDeps) {
        if (this.includeNoDepDeps != includeNoDepDeps) {
            this.includeNoDepDeps = includeNoDepDeps;
            onOptionChanged();
        }
    }

    private boolean useAspects;

    @Override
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

    @Override
    public boolean getIncompatiblePackageGroupIncludesDoubleSlash() {
        return incompatiblePackageGroupIncludesDoubleSlash;
    }

    @Override
    public void setIncompatiblePackageGroupIncludesDoubleSlash(
            boolean incompatiblePackageGroupIncludesDoubleSlash) {
        // The condition and the assignment span two lines each, but the logic matches every other
        // boolean setter: store the value and notify only on a real flip.
        if (this.incompatiblePackageGroupIncludesDoubleSlash
                != incompatiblePackageGroupIncludesDoubleSlash) {
            this.incompatiblePackageGroupIncludesDoubleSlash =
                    incompatiblePackageGroupIncludesDoubleSlash;
            onOptionChanged();
        }
    }

    private boolean incompatiblePackageGroupBuildOutput;

    @Override
    public boolean getIncompatiblePackageGroupBuildOutput() {
        return incompatiblePackageGroupBuildOutput;
    }

    @Override
    public void setIncompatiblePackageGroupBuildOutput(boolean incompatiblePackageGroupBuildOutput) {
        if (this.incompatiblePackageGroupBuildOutput != incompatiblePackageGroupBuildOutput) {
            this.incompatiblePackageGroupBuildOutput = incompatiblePackageGroupBuildOutput;
            onOptionChanged();
        }
    }

    private boolean explicitAspects;

    @Override
    public boolean getExplicitAspects() {
        return explicitAspects;
    }

    /**
     * Turning this on and then off again fires onOptionChanged twice, because each call is
     * compared only with the value stored at that moment.
     */
    public void setExplicitAspects(boolean explicitAspects) {
        if (this.explicitAspects != explicitAspects) {
            this.explicitAspects = explicitAspects;
            onOptionChanged();
        }
    }

    private boolean emitConsistentLabels;

    @Override
    public boolean getEmitConsistentLabels() {
        return emitConsistentLabels;
    }

    /**
     * Each boolean setter is independent and fires its own onOptionChanged, so setting several
     * options in a row produces one callback per option that actually changed.
     */
    public void setEmitConsistentLabels(boolean emitConsistentLabels) {
        if (this.emitConsistentLabels != emitConsistentLabels) {
            this.emitConsistentLabels = emitConsistentLabels;
            onOptionChanged();
        }
    }

    private boolean relativeLocations;

    @Override
    public boolean getRelativeLocations() {
        return relativeLocations;
    }

    @Override
    public void setRelativeLocations(boolean relativeLocations) {
        if (this.relativeLocations != relativeLocations) {
            this.relativeLocations = relativeLocations;
            onOptionChanged();
        }
    }

    private boolean protoIncludeLocations;

    @Override
    public boolean getProtoIncludeLocations() {
        return protoIncludeLocations;
    }

    @Override
    public void setProtoIncludeLocations(boolean protoIncludeLocations) {
        if (this.protoIncludeLocations != protoIncludeLocations) {
            this.protoIncludeLocations = protoIncludeLocations;
            onOptionChanged();
        }
    }

    private boolean protoIncludeDefaultValues;

    @Override
    public boolean getProtoIncludeDefaultValues() {
        return protoIncludeDefaultValues;
    }

    @Override
    public void setProtoIncludeDefaultValues(boolean protoIncludeDefaultValues) {
        if (this.protoIncludeDefaultValues != protoIncludeDefaultValues) {
            this.protoIncludeDefaultValues = protoIncludeDefaultValues;
            onOptionChanged();
        }
    }

    private boolean protoFlattenSelects;

    @Override
    public boolean getProtoFlattenSelects() {
        return protoFlattenSelects;
    }

    @Override
    public void setProtoFlattenSelects(boolean protoFlattenSelects) {
        if (this.protoFlattenSelects != protoFlattenSelects) {
            this.protoFlattenSelects = protoFlattenSelects;
            onOptionChanged();
        }
    }

    private List<String> protoOutputRuleAttributes;

    @Override
    public List<String> getProtoOutputRuleAttributes() {
        return protoOutputRuleAttributes;
    }

    @Override
    public void setProtoOutputRuleAttributes(List<String> protoOutputRuleAttributes) {
        // Reference comparison, as for the universe scope list. Handing over a fresh copy with the
        // same contents still counts as changed, while equals would later treat the two lists as
        // equal.
        if (this.protoOutputRuleAttributes != protoOutputRuleAttributes) {
            this.protoOutputRuleAttributes = protoOutputRuleAttributes;
            onOptionChanged();
        }
    }

    private boolean protoIncludeRuleInputsAndOutputs;

    @Override
    public boolean getProtoIncludeRuleInputsAndOutputs() {
        return protoIncludeRuleInputsAndOutputs;
    }

    @Override
    public void setProtoIncludeRuleInputsAndOutputs(boolean protoIncludeRuleInputsAndOutputs) {
        if (this.protoIncludeRuleInputsAndOutputs != protoIncludeRuleInputsAndOutputs) {
            this.protoIncludeRuleInputsAndOutputs = protoIncludeRuleInputsAndOutputs;
            onOptionChanged();
        }
    }

    private boolean protoIncludeSyntheticAttributeHash;

    @Override
    public boolean getProtoIncludeSyntheticAttributeHash() {
        return protoIncludeSyntheticAttributeHash;
    }

    @Override
    public void setProtoIncludeSyntheticAttributeHash(boolean protoIncludeSyntheticAttributeHash) {
        if (this.protoIncludeSyntheticAttributeHash != protoIncludeSyntheticAttributeHash) {
            this.protoIncludeSyntheticAttributeHash = protoIncludeSyntheticAttributeHash;
            onOptionChanged();
        }
    }

    private boolean protoIncludeInstantiationStack;

    @Override
    public boolean getProtoIncludeInstantiationStack() {
        return protoIncludeInstantiationStack;
    }

    @Override
    public void setProtoIncludeInstantiationStack(boolean protoIncludeInstantiationStack) {
        if (this.protoIncludeInstantiationStack != protoIncludeInstantiationStack) {
            this.protoIncludeInstantiationStack = protoIncludeInstantiationStack;
            onOptionChanged();
        }
    }

    private boolean protoIncludeDefinitionStack;

    @Override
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

    @Override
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

    @Override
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

    @Override
    public boolean getProtoRuleClasses() {
        return protoRuleClasses;
    }

    /**
     * Overrides a supertype setter; the primitive check makes a repeated call with the same value
     * a no-op.
     */
    @Override
    public void setProtoRuleClasses(boolean protoRuleClasses) {
        if (this.protoRuleClasses != protoRuleClasses) {
            this.protoRuleClasses = protoRuleClasses;
            onOptionChanged();
        }
    }

    private AspectResolver.Mode aspectDeps;

    @Override
    public AspectResolver.Mode getAspectDeps() {
        return aspectDeps;
    }

    @Override
    public void setAspectDeps(AspectResolver.Mode aspectDeps) {
        // Enum constants are single instances, so the reference check here is an exact value
        // comparison. A null argument differs from every constant and is stored as-is.
        if (this.aspectDeps != aspectDeps) {
            this.aspectDeps = aspectDeps;
            onOptionChanged();
        }
    }

    private int graphNodeStringLimit;

    @Override
    public int getGraphNodeStringLimit() {
        return graphNodeStringLimit;
    }

    /**
     * Stores any int with no range check here, including zero or negative values. The callback
     * fires only when the number actually changes.
     */
    @Override
    public void setGraphNodeStringLimit(int graphNodeStringLimit) {
        if (this.graphNodeStringLimit != graphNodeStringLimit) {
            this.graphNodeStringLimit = graphNodeStringLimit;
            onOptionChanged();
        }
    }

    private boolean graphFactored;

    @Override
    public boolean getGraphFactored() {
        return graphFactored;
    }

    @Override
    public void setGraphFactored(boolean graphFactored) {
        // A plain primitive flip test, matching the other boolean options.
        if (this.graphFactored != graphFactored) {
            this.graphFactored = graphFactored;
            onOptionChanged();
        }
    }

    private String queryFile;

    @Override
    public String getQueryFile() {
        return queryFile;
    }

    public void setQueryFile(String queryFile) {
        // Strings are compared by reference here, so an equal string built elsewhere still counts
        // as a change. equals, by contrast, compares by content through Objects.equals.
        if (this.queryFile != queryFile) {
            this.queryFile = queryFile;
            onOptionChanged();
        }
    }

    private String outputFile;

    @Override
    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        // Same reference rule as the query file path: setting null when the field is already null
        // does nothing, and any distinct string object triggers the callback.
        if (this.outputFile != outputFile) {
            this.outputFile = outputFile;
            onOptionChanged();
        }
    }

    private int maxQueryExpressionDepth;

    @Override
    public int getMaxQueryExpressionDepth() {
        return maxQueryExpressionDepth;
    }

    @Override
    public void setMaxQueryExpressionDepth(int maxQueryExpressionDepth) {
        // No bounds are enforced here; any int, including zero or a negative number, is stored and
        // reported as a change if it differs.
        if (this.maxQueryExpressionDepth != maxQueryExpressionDepth) {
            this.maxQueryExpressionDepth = maxQueryExpressionDepth;
            onOptionChanged();
        }
    }

    private String outputFormat;

    @Override
    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        // Compared by reference, like the other string options, so a repeated equal value fires
        // onOptionChanged unless it is the same String object.
        if (this.outputFormat != outputFormat) {
            this.outputFormat = outputFormat;
            onOptionChanged();
        }
    }

    private boolean displayFullKind;

    @Override
    public boolean getDisplayFullKind() {
        return displayFullKind;
    }

    public void setDisplayFullKind(boolean displayFullKind) {
        if (this.displayFullKind != displayFullKind) {
            this.displayFullKind = displayFullKind;
            onOptionChanged();
        }
    }

    /**
     * Another Void-typed field, so null is the only value it can hold.
     */
    private Void orderResults;

    @Override
    public Void getOrderResults() {
        return orderResults;
    }

    public void setOrderResults(Void orderResults) {
        if (this.orderResults != orderResults) {
            this.orderResults = orderResults;
            onOptionChanged();
        }
    }

    /**
     * Also Void-typed, so it too can only be null.
     */
    private Void noOrderResults;

    @Override
    public Void getNoOrderResults() {
        return noOrderResults;
    }

    public void setNoOrderResults(Void noOrderResults) {
        if (this.noOrderResults != noOrderResults) {
            this.noOrderResults = noOrderResults;
            onOptionChanged();
        }
    }

    private QueryOptions.OrderOutput orderOutput;

    @Override
    public QueryOptions.OrderOutput getOrderOutput() {
        return orderOutput;
    }

    @Override
    public void setOrderOutput(QueryOptions.OrderOutput orderOutput) {
        // Enum identity comparison. Moving from null to any constant, or between two constants,
        // fires the callback once per call.
        if (this.orderOutput != orderOutput) {
            this.orderOutput = orderOutput;
            onOptionChanged();
        }
    }

    private boolean lexicographicalOutput;

    @Override
    public boolean getLexicographicalOutput() {
        return lexicographicalOutput;
    }

    /**
     * Boolean flip check, so setting the value it already holds has no effect.
     */
    public void setLexicographicalOutput(boolean lexicographicalOutput) {
        if (this.lexicographicalOutput != lexicographicalOutput) {
            this.lexicographicalOutput = lexicographicalOutput;
            onOptionChanged();
        }
    }

    private int graphConditionalEdgesLimit;

    @Override
    public int getGraphConditionalEdgesLimit() {
        return graphConditionalEdgesLimit;
    }

    /**
     * Accepts any int without validation; only a different number fires onOptionChanged.
     */
    public void setGraphConditionalEdgesLimit(int graphConditionalEdgesLimit) {
        if (this.graphConditionalEdgesLimit != graphConditionalEdgesLimit) {
            this.graphConditionalEdgesLimit = graphConditionalEdgesLimit;
            onOptionChanged();
        }
    }

    private boolean xmlLineNumbers;

    @Override
    public boolean getXmlLineNumbers() {
        return xmlLineNumbers;
    }

    /**
     * Change detection on a primitive boolean; a repeated value is ignored.
     */
    public void setXmlLineNumbers(boolean xmlLineNumbers) {
        if (this.xmlLineNumbers != xmlLineNumbers) {
            this.xmlLineNumbers = xmlLineNumbers;
            onOptionChanged();
        }
    }

    private boolean xmlShowDefaultValues;

    @Override
    public boolean getXmlShowDefaultValues() {
        return xmlShowDefaultValues;
    }

    /**
     * Same flip-only notification as the other boolean setters.
     */
    public void setXmlShowDefaultValues(boolean xmlShowDefaultValues) {
        if (this.xmlShowDefaultValues != xmlShowDefaultValues) {
            this.xmlShowDefaultValues = xmlShowDefaultValues;
            onOptionChanged();
        }
    }

    private boolean strictTestSuite;

    @Override
    public boolean getStrictTestSuite() {
        return strictTestSuite;
    }

    /**
     * Primitive comparison, so a call with the current value leaves both the field and the
     * listeners untouched.
     */
    public void setStrictTestSuite(boolean strictTestSuite) {
        if (this.strictTestSuite != strictTestSuite) {
            this.strictTestSuite = strictTestSuite;
            onOptionChanged();
        }
    }

    private TriState useGraphlessQuery;

    @Override
    public TriState getUseGraphlessQuery() {
        return useGraphlessQuery;
    }

    @Override
    public void setUseGraphlessQuery(TriState useGraphlessQuery) {
        // Compared by identity. A null argument differs from any TriState constant and is stored
        // without any check.
        if (this.useGraphlessQuery != useGraphlessQuery) {
            this.useGraphlessQuery = useGraphlessQuery;
            onOptionChanged();
        }
    }

    private boolean parallelStreamedProtoOutput;

    @Override
    public boolean getParallelStreamedProtoOutput() {
        return parallelStreamedProtoOutput;
    }

    /**
     * The last option follows the same rule as every other setter: the stored value changes and
     * onOptionChanged fires only when the new boolean differs from the current one.
     */
    public void setParallelStreamedProtoOutput(boolean parallelStreamedProtoOutput) {
        if (this.parallelStreamedProtoOutput != parallelStreamedProtoOutput) {
            this.parallelStreamedProtoOutput = parallelStreamedProtoOutput;
            onOptionChanged();
        }
    }
}
