/*
 * Keeps three test-summary output flags in boolean fields behind the abstract class's getters,
 * with equality and hashing computed from the values that each option definition of the declared
 * class reads off the instance. Setters store a new value and call onOptionChanged, and skip both
 * when the value is unchanged.
 */
package com.google.devtools.build.lib.runtime;

/** Command-line options related to the output from the test suite. */
public final class TestSummaryOptionsImpl extends TestSummaryOptions {
  /**
   * All three flags start as Java false until assigned.
   */
  private boolean verboseSummary;
  private boolean testVerboseTimeoutWarnings;
  private boolean printRelativeTestLogPaths;
  @Override
  public final Class<? extends TestSummaryOptions> getOptionsClass() {
    return TestSummaryOptions.class;
  }
  
  @Override
  public final String toString() {
    return TestSummaryOptions.class.getName() + com.google.devtools.common.options.Options.toMap(this);
  }
  
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Requires this exact class, so no other subclass of the declared options class matches.
    if (!(that instanceof TestSummaryOptionsImpl)) {
      return false;
    }
    TestSummaryOptionsImpl other = (TestSummaryOptionsImpl) that;
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!java.util.Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Seeded with this class's hash; each boolean definition contributes 1231 for true or 1237 for
    // false after the running result is multiplied by 31.
    int result = TestSummaryOptionsImpl.class.hashCode();
    for (com.google.devtools.common.options.OptionDefinition def :
        com.google.devtools.common.options.OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + java.util.Objects.hashCode(def.getValue(this));
    }
    return result;
  }
  
  @Override
  public boolean getVerboseSummary() {
    return this.verboseSummary;
  }
  
  /**
   * Overrides a setter declared on the abstract class, so code holding the base type can change
   * this flag.
   */
  @Override
  public void setVerboseSummary(boolean verboseSummary) {
    if (this.verboseSummary == verboseSummary) {
      return;
    }
    this.verboseSummary = verboseSummary;
    onOptionChanged();
  }
  
  @Override
  public boolean getTestVerboseTimeoutWarnings() {
    return this.testVerboseTimeoutWarnings;
  }
  
  public void setTestVerboseTimeoutWarnings(boolean testVerboseTimeoutWarnings) {
    if (this.testVerboseTimeoutWarnings == testVerboseTimeoutWarnings) {
      return;
    }
    this.testVerboseTimeoutWarnings = testVerboseTimeoutWarnings;
    onOptionChanged();
  }
  
  @Override
  public boolean getPrintRelativeTestLogPaths() {
    return this.printRelativeTestLogPaths;
  }
  
  public void setPrintRelativeTestLogPaths(boolean printRelativeTestLogPaths) {
    if (this.printRelativeTestLogPaths == printRelativeTestLogPaths) {
      return;
    }
    this.printRelativeTestLogPaths = printRelativeTestLogPaths;
    onOptionChanged();
  }
}
