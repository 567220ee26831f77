/*
 * Stores the test option values in private fields and exposes each one through a getter and a
 * setter. Each setter stores a new value and calls onOptionChanged only when the new value differs
 * from the stored one: by value for booleans, by reference for objects. equals, hashCode and
 * toString do not read the fields directly. They walk the option definitions of
 * TestConfiguration.TestOptions and fetch each value through OptionDefinition.getValue, so their
 * results depend on those definitions and their order.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.analysis.config.PerLabelOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.TestSize;
import com.google.devtools.build.lib.packages.TestTimeout;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;
import com.google.devtools.common.options.TriState;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// CHECKSTYLE.OFF: EmptyLineSeparator
// CHECKSTYLE.OFF: ParameterName
// CHECKSTYLE.OFF: SuppressWarnings
// CHECKSTYLE.OFF: UnescapedDollar
public final class TestConfiguration_TestOptionsImpl extends TestConfiguration.TestOptions { 
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestEnvironment}
   */
  private List<EnvVar> testEnvironment;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestTimeout}
   */
  private Map<TestTimeout, Duration> testTimeout;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestResources}
   */
  private List<Pair<String, Map<TestSize, Double>>> testResources;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestFilter}
   */
  private String testFilter;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestRunnerFailFast}
   */
  private boolean testRunnerFailFast;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getCacheTestResults}
   */
  private TriState cacheTestResults;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTrimTestConfiguration}
   */
  private boolean trimTestConfiguration;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getExperimentalRetainTestConfigurationAcrossTestonly}
   */
  private boolean experimentalRetainTestConfigurationAcrossTestonly;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestArguments}
   */
  private List<String> testArguments;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getTestShardingStrategy}
   */
  private TestShardingStrategy testShardingStrategy;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getRunsPerTest}
   */
  private List<PerLabelOptions> runsPerTest;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getRunsPerTestDetectsFlakes}
   */
  private boolean runsPerTestDetectsFlakes;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getCancelConcurrentTests}
   */
  private CancelConcurrentTests cancelConcurrentTests;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getCoverageSupport}
   */
  private Label coverageSupport;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getFetchAllCoverageOutputs}
   */
  private boolean fetchAllCoverageOutputs;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getIncompatibleExclusiveTestSandboxed}
   */
  private boolean incompatibleExclusiveTestSandboxed;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getIncompatibleSeparateTestSpawnMnemonics}
   */
  private boolean incompatibleSeparateTestSpawnMnemonics;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getSplitCoveragePostProcessing}
   */
  private boolean splitCoveragePostProcessing;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getZipUndeclaredTestOutputs}
   */
  private boolean zipUndeclaredTestOutputs;
  
  /**
   * Backing field for {@link TestConfiguration.TestOptions#getAllowLocalTests}
   */
  private boolean allowLocalTests;
  
  

  /**
   * Returns the parent options class, not this subclass. That is why equals, hashCode and toString
   * enumerate the options declared on TestOptions.
   */
  @Override
  public final Class<? extends TestConfiguration.TestOptions> getOptionsClass() {
    return TestConfiguration.TestOptions.class;
  }

  @Override
  public final String toString() {
    // Consists of the parent class name followed by the option map from Options.toMap. Two
    // instances holding the same values therefore print the same text.
    return TestConfiguration.TestOptions.class.getName()
        + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    // Identity shortcut: an object is always equal to itself, so no option values need to be read.
    if (this == that) {
      return true;
    }
    // Only this concrete class can compare equal, and null fails this instanceof test. Another
    // TestOptions subclass returns false even if every option value matches.
    if (!(that instanceof TestConfiguration_TestOptionsImpl)) {
      return false;
    }
    TestConfiguration_TestOptionsImpl other = (TestConfiguration_TestOptionsImpl) that;
    
    // Compares option values in definition order with Objects.equals, so null on both sides counts
    // as equal. The first mismatch returns false without checking the remaining options.
    for (OptionDefinition option : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(option.getValue(this), option.getValue(other))) {
        return false;
      }
    }
    
    // Reached only when every option matched. If no definitions exist, any two instances of this
    // class are equal.
    return true;
  }

  @Override
  public final int hashCode() {
    // The class hash is the seed, so it contributes to the result even when every option value is
    // null.
    int result = getClass().hashCode();
    
    for (OptionDefinition option : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Folds each option's hash in definition order. For example, seed c followed by option
      // hashes 1 and 2 gives 31*(31*c+1)+2 = 961*c+33, with int overflow wrapping silently.
      result = 31 * result + Objects.hashCode(option.getValue(this));
    }
    
    return result;
  }

  
  
  
  
  
  /**
   * Returns the value for {@link TestOptions#getTestEnvironment}
   */
  @Override
  public  
        List<EnvVar> getTestEnvironment() {
    
    // Returns the stored reference as is, which is null until a setter stores a value.
    return testEnvironment;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestEnvironment}
   */
  @Override
  public 
    void setTestEnvironment(List<EnvVar> testEnvironment) {
    
    // The comparison is by reference. Passing the same list instance again changes nothing, while
    // an equal but distinct list is stored and triggers onOptionChanged.
    if (this.testEnvironment != testEnvironment) {
      this.testEnvironment = testEnvironment;
      // Runs after the field is updated, so onOptionChanged sees the new value. It is skipped when
      // the value did not change.
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestTimeout}
   */
  @Override
  public  
        Map<TestTimeout, Duration> getTestTimeout() {
    
    // Returns the stored map reference unchanged, with no copy made.
    return testTimeout;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestTimeout}
   */
  
  public 
    void setTestTimeout(Map<TestTimeout, Duration> testTimeout) {
    
    // As with the other object options, a different map instance counts as a change even if its
    // entries are identical.
    if (this.testTimeout != testTimeout) {
      this.testTimeout = testTimeout;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestResources}
   */
  @Override
  public  
        List<Pair<String, Map<TestSize, Double>>> getTestResources() {
    
    // Returns the stored list unchanged; it is null until set.
    return testResources;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestResources}
   */
  
  public 
    void setTestResources(List<Pair<String, Map<TestSize, Double>>> testResources) {
    
    // Reference comparison of the list: re-setting the same instance does not call
    // onOptionChanged.
    if (this.testResources != testResources) {
      this.testResources = testResources;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestFilter}
   */
  @Override
  public  
        String getTestFilter() {
    
    // null until set.
    return testFilter;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestFilter}
   */
  
  public 
    void setTestFilter(String testFilter) {
    
    // Strings are compared by reference here, not by content, so a distinct string with the same
    // characters still counts as a change and triggers onOptionChanged.
    if (this.testFilter != testFilter) {
      this.testFilter = testFilter;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestRunnerFailFast}
   */
  @Override
  public  
        boolean getTestRunnerFailFast() {
    
    // A primitive boolean, so this returns false until it is set.
    return testRunnerFailFast;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestRunnerFailFast}
   */
  
  public 
    void setTestRunnerFailFast(boolean testRunnerFailFast) {
    
    // Booleans compare by value, so setting the value it already holds leaves onOptionChanged
    // uncalled.
    if (this.testRunnerFailFast != testRunnerFailFast) {
      this.testRunnerFailFast = testRunnerFailFast;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getCacheTestResults}
   */
  @Override
  public  
        TriState getCacheTestResults() {
    
    // Returns the stored TriState, which is null until set.
    return cacheTestResults;
  }


  
  /**
   * Sets the value for {@link TestOptions#getCacheTestResults}
   */
  
  public 
    void setCacheTestResults(TriState cacheTestResults) {
    
    // Reference comparison decides whether onOptionChanged runs.
    if (this.cacheTestResults != cacheTestResults) {
      this.cacheTestResults = cacheTestResults;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTrimTestConfiguration}
   */
  @Override
  public  
        boolean getTrimTestConfiguration() {
    
    return trimTestConfiguration;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTrimTestConfiguration}
   */
  
  public 
    void setTrimTestConfiguration(boolean trimTestConfiguration) {
    
    // Compared by value; onOptionChanged runs only on a real flip.
    if (this.trimTestConfiguration != trimTestConfiguration) {
      this.trimTestConfiguration = trimTestConfiguration;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getExperimentalRetainTestConfigurationAcrossTestonly}
   */
  @Override
  public  
        boolean getExperimentalRetainTestConfigurationAcrossTestonly() {
    
    return experimentalRetainTestConfigurationAcrossTestonly;
  }


  
  /**
   * Sets the value for {@link TestOptions#getExperimentalRetainTestConfigurationAcrossTestonly}
   */
  
  public 
    void setExperimentalRetainTestConfigurationAcrossTestonly(boolean experimentalRetainTestConfigurationAcrossTestonly) {
    
    // Only a change from true to false, or from false to true, calls onOptionChanged.
    if (this.experimentalRetainTestConfigurationAcrossTestonly != experimentalRetainTestConfigurationAcrossTestonly) {
      this.experimentalRetainTestConfigurationAcrossTestonly = experimentalRetainTestConfigurationAcrossTestonly;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestArguments}
   */
  @Override
  public  
        List<String> getTestArguments() {
    
    return testArguments;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestArguments}
   */
  
  public 
    void setTestArguments(List<String> testArguments) {
    
    // A new list instance always counts as a change, even with the same arguments in it.
    if (this.testArguments != testArguments) {
      this.testArguments = testArguments;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getTestShardingStrategy}
   */
  @Override
  public  
        TestShardingStrategy getTestShardingStrategy() {
    
    return testShardingStrategy;
  }


  
  /**
   * Sets the value for {@link TestOptions#getTestShardingStrategy}
   */
  
  public 
    void setTestShardingStrategy(TestShardingStrategy testShardingStrategy) {
    
    // Reference comparison; setting the instance already held leaves this as a no-op.
    if (this.testShardingStrategy != testShardingStrategy) {
      this.testShardingStrategy = testShardingStrategy;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getRunsPerTest}
   */
  @Override
  public  
        List<PerLabelOptions> getRunsPerTest() {
    
    return runsPerTest;
  }


  
  /**
   * Sets the value for {@link TestOptions#getRunsPerTest}
   */
  
  public 
    void setRunsPerTest(List<PerLabelOptions> runsPerTest) {
    
    // Stored as the given reference; a distinct list triggers onOptionChanged even when its
    // contents are equal.
    if (this.runsPerTest != runsPerTest) {
      this.runsPerTest = runsPerTest;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getRunsPerTestDetectsFlakes}
   */
  @Override
  public  
        boolean getRunsPerTestDetectsFlakes() {
    
    return runsPerTestDetectsFlakes;
  }


  
  /**
   * Sets the value for {@link TestOptions#getRunsPerTestDetectsFlakes}
   */
  
  public 
    void setRunsPerTestDetectsFlakes(boolean runsPerTestDetectsFlakes) {
    
    // A boolean compared by value, so repeated identical sets do nothing.
    if (this.runsPerTestDetectsFlakes != runsPerTestDetectsFlakes) {
      this.runsPerTestDetectsFlakes = runsPerTestDetectsFlakes;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getCancelConcurrentTests}
   */
  @Override
  public  
        CancelConcurrentTests getCancelConcurrentTests() {
    
    return cancelConcurrentTests;
  }


  
  /**
   * Sets the value for {@link TestOptions#getCancelConcurrentTests}
   */
  
  public 
    void setCancelConcurrentTests(CancelConcurrentTests cancelConcurrentTests) {
    
    // Reference comparison decides whether the change is recorded.
    if (this.cancelConcurrentTests != cancelConcurrentTests) {
      this.cancelConcurrentTests = cancelConcurrentTests;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getCoverageSupport}
   */
  @Override
  public  
        Label getCoverageSupport() {
    
    return coverageSupport;
  }


  
  /**
   * Sets the value for {@link TestOptions#getCoverageSupport}
   */
  
  public 
    void setCoverageSupport(Label coverageSupport) {
    
    // Labels are compared by reference here, so an equal but separately built Label still counts
    // as a change.
    if (this.coverageSupport != coverageSupport) {
      this.coverageSupport = coverageSupport;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getFetchAllCoverageOutputs}
   */
  @Override
  public  
        boolean getFetchAllCoverageOutputs() {
    
    return fetchAllCoverageOutputs;
  }


  
  /**
   * Sets the value for {@link TestOptions#getFetchAllCoverageOutputs}
   */
  
  public 
    void setFetchAllCoverageOutputs(boolean fetchAllCoverageOutputs) {
    
    // Only an actual flip of the flag calls onOptionChanged.
    if (this.fetchAllCoverageOutputs != fetchAllCoverageOutputs) {
      this.fetchAllCoverageOutputs = fetchAllCoverageOutputs;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getIncompatibleExclusiveTestSandboxed}
   */
  @Override
  public  
        boolean getIncompatibleExclusiveTestSandboxed() {
    
    return incompatibleExclusiveTestSandboxed;
  }


  
  /**
   * Sets the value for {@link TestOptions#getIncompatibleExclusiveTestSandboxed}
   */
  
  public 
    void setIncompatibleExclusiveTestSandboxed(boolean incompatibleExclusiveTestSandboxed) {
    
    // Compared by value; onOptionChanged runs only when the flag actually flips.
    if (this.incompatibleExclusiveTestSandboxed != incompatibleExclusiveTestSandboxed) {
      this.incompatibleExclusiveTestSandboxed = incompatibleExclusiveTestSandboxed;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getIncompatibleSeparateTestSpawnMnemonics}
   */
  @Override
  public  
        boolean getIncompatibleSeparateTestSpawnMnemonics() {
    
    return incompatibleSeparateTestSpawnMnemonics;
  }


  
  /**
   * Sets the value for {@link TestOptions#getIncompatibleSeparateTestSpawnMnemonics}
   */
  
  public 
    void setIncompatibleSeparateTestSpawnMnemonics(boolean incompatibleSeparateTestSpawnMnemonics) {
    
    // Compared by value; setting the current value again has no effect.
    if (this.incompatibleSeparateTestSpawnMnemonics != incompatibleSeparateTestSpawnMnemonics) {
      this.incompatibleSeparateTestSpawnMnemonics = incompatibleSeparateTestSpawnMnemonics;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getSplitCoveragePostProcessing}
   */
  @Override
  public  
        boolean getSplitCoveragePostProcessing() {
    
    return splitCoveragePostProcessing;
  }


  
  /**
   * Sets the value for {@link TestOptions#getSplitCoveragePostProcessing}
   */
  
  public 
    void setSplitCoveragePostProcessing(boolean splitCoveragePostProcessing) {
    
    // Only a real flip reaches onOptionChanged.
    if (this.splitCoveragePostProcessing != splitCoveragePostProcessing) {
      this.splitCoveragePostProcessing = splitCoveragePostProcessing;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getZipUndeclaredTestOutputs}
   */
  @Override
  public  
        boolean getZipUndeclaredTestOutputs() {
    
    return zipUndeclaredTestOutputs;
  }


  
  /**
   * Sets the value for {@link TestOptions#getZipUndeclaredTestOutputs}
   */
  
  public 
    void setZipUndeclaredTestOutputs(boolean zipUndeclaredTestOutputs) {
    
    // Compared by value; repeating the current value is a no-op.
    if (this.zipUndeclaredTestOutputs != zipUndeclaredTestOutputs) {
      this.zipUndeclaredTestOutputs = zipUndeclaredTestOutputs;
      this.onOptionChanged();
    }
  }


  
  
  /**
   * Returns the value for {@link TestOptions#getAllowLocalTests}
   */
  @Override
  public  
        boolean getAllowLocalTests() {
    
    return allowLocalTests;
  }


  
  /**
   * Sets the value for {@link TestOptions#getAllowLocalTests}
   */
  
  public 
    void setAllowLocalTests(boolean allowLocalTests) {
    
    // As with every other setter, the field is written before onOptionChanged runs, and the call
    // is skipped when nothing changed.
    if (this.allowLocalTests != allowLocalTests) {
      this.allowLocalTests = allowLocalTests;
      this.onOptionChanged();
    }
  }


  
  
}
// CHECKSTYLE.ON: ParameterName
