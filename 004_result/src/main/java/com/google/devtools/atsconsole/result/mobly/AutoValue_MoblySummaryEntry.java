/*
 * Holds the six counts of a Mobly summary (requested, executed, skipped, passed, failed, error) as
 * an immutable value with value-based equals, hashCode and toString. The private constructor is
 * called only from the nested Builder. The Builder keeps each count as a boxed Integer that stays
 * null until its setter runs, which lets autoBuild tell which counts were never supplied.
 * autoBuild throws IllegalStateException naming every missing count, or else unboxes all six into
 * a new entry. The Builder's package-private Optional getters let code in this package check which
 * counts are already set before building.
 */
package com.google.devtools.atsconsole.result.mobly;

import java.util.Optional;

 final class AutoValue_MoblySummaryEntry extends MoblySummaryEntry {

  /**
   * Primitive ints, so a built entry can never hold a null count; the builder rejects unset values
   * before these fields are assigned.
   */
  private final int requested;
  private final int executed;
  private final int skipped;
  private final int passed;
  private final int failed;
  private final int error;

  /**
   * Called only by Builder.autoBuild, which unboxes its Integer fields into these int parameters,
   * so every null must be caught before this call.
   */
  private AutoValue_MoblySummaryEntry(
      int requested,
      int executed,
      int skipped,
      int passed,
      int failed,
      int error) {
    this.requested = requested;
    this.executed = executed;
    this.skipped = skipped;
    this.passed = passed;
    this.failed = failed;
    this.error = error;
  }

  @Override
  public int requested() {
    return requested;
  }

  @Override
  public int executed() {
    return executed;
  }

  @Override
  public int skipped() {
    return skipped;
  }

  @Override
  public int passed() {
    return passed;
  }

  @Override
  public int failed() {
    return failed;
  }

  @Override
  public int error() {
    return error;
  }

  @Override
  public String toString() {
    // With counts 5, 5, 0, 4, 1, 0 this yields "MoblySummaryEntry{requested=5, executed=5,
    // skipped=0, passed=4, failed=1, error=0}".
    return "MoblySummaryEntry{"
        + "requested=" + requested + ", "
        + "executed=" + executed + ", "
        + "skipped=" + skipped + ", "
        + "passed=" + passed + ", "
        + "failed=" + failed + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MoblySummaryEntry and reads it through its accessors, so another subclass with
    // the same six counts also compares equal.
    if (o instanceof MoblySummaryEntry) {
      MoblySummaryEntry that = (MoblySummaryEntry) o;
      return this.requested == that.requested()
          && this.executed == that.executed()
          && this.skipped == that.skipped()
          && this.passed == that.passed()
          && this.failed == that.failed()
          && this.error == that.error();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XOR-ing in each count in field order; int overflow wraps
    // silently, and because order matters, swapping the passed and failed values usually changes
    // the hash. It uses the same six fields as equals, so equal entries hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= requested;
    h$ *= 1000003;
    h$ ^= executed;
    h$ *= 1000003;
    h$ ^= skipped;
    h$ *= 1000003;
    h$ ^= passed;
    h$ *= 1000003;
    h$ ^= failed;
    h$ *= 1000003;
    h$ ^= error;
    return h$;
  }

  /**
   * Boxed Integer fields start null to mean "not set"; a setter may be called more than once, the
   * last value wins, and each setter returns this for chaining.
   */
  static final class Builder extends MoblySummaryEntry.Builder {
    private Integer requested;
    private Integer executed;
    private Integer skipped;
    private Integer passed;
    private Integer failed;
    private Integer error;
    Builder() {
    }
    @Override
    public MoblySummaryEntry.Builder setRequested(int requested) {
      this.requested = requested;
      return this;
    }
    /**
     * Returns empty until setRequested has been called; the other five getters below follow the
     * same pattern for their own counts.
     */
    @Override
    Optional<Integer> requested() {
      if (requested == null) {
        return Optional.empty();
      } else {
      return Optional.of(requested);
      }
    }
    @Override
    public MoblySummaryEntry.Builder setExecuted(int executed) {
      this.executed = executed;
      return this;
    }
    @Override
    Optional<Integer> executed() {
      if (executed == null) {
        return Optional.empty();
      } else {
      return Optional.of(executed);
      }
    }
    @Override
    public MoblySummaryEntry.Builder setSkipped(int skipped) {
      this.skipped = skipped;
      return this;
    }
    @Override
    Optional<Integer> skipped() {
      if (skipped == null) {
        return Optional.empty();
      } else {
      return Optional.of(skipped);
      }
    }
    @Override
    public MoblySummaryEntry.Builder setPassed(int passed) {
      this.passed = passed;
      return this;
    }
    @Override
    Optional<Integer> passed() {
      if (passed == null) {
        return Optional.empty();
      } else {
      return Optional.of(passed);
      }
    }
    @Override
    public MoblySummaryEntry.Builder setFailed(int failed) {
      this.failed = failed;
      return this;
    }
    @Override
    Optional<Integer> failed() {
      if (failed == null) {
        return Optional.empty();
      } else {
      return Optional.of(failed);
      }
    }
    @Override
    public MoblySummaryEntry.Builder setError(int error) {
      this.error = error;
      return this;
    }
    @Override
    Optional<Integer> error() {
      if (error == null) {
        return Optional.empty();
      } else {
      return Optional.of(error);
      }
    }
    @Override
    MoblySummaryEntry autoBuild() {
      // All six are checked together first, so one exception reports every missing count instead
      // of only the first.
      if (requested == null
          || executed == null
          || skipped == null
          || passed == null
          || failed == null
          || error == null) {
        // If only passed and error were set, the message becomes "Missing required properties:
        // requested executed skipped failed", since each name is appended with a leading space.
        StringBuilder missing = new StringBuilder();
        if (requested == null) {
          missing.append(" requested");
        }
        if (executed == null) {
          missing.append(" executed");
        }
        if (skipped == null) {
          missing.append(" skipped");
        }
        if (passed == null) {
          missing.append(" passed");
        }
        if (failed == null) {
          missing.append(" failed");
        }
        if (error == null) {
          missing.append(" error");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every Integer is known to be non-null here, so unboxing into the constructor cannot throw.
      return new AutoValue_MoblySummaryEntry(
          requested,
          executed,
          skipped,
          passed,
          failed,
          error);
    }
  }

}
