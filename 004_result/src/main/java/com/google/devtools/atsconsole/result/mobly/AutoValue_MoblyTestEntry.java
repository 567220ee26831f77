/*
 * Holds one Mobly test record as an immutable value: test name, test class, a
 * ResultProto.MoblyResult and optional begin and end times. The nested Builder gathers the fields.
 * Its setters reject null for the three required references as soon as they are called, and
 * build() reports any of those that were never set. Begin and end times start as Optional.empty
 * and become present only when their setters run. equals, hashCode and toString cover all five
 * fields.
 */
package com.google.devtools.atsconsole.result.mobly;

import com.google.devtools.atsconsole.result.proto.ResultProto;

import java.util.Optional;

 final class AutoValue_MoblyTestEntry extends MoblyTestEntry {

  private final String testName;
  private final String testClass;
  private final ResultProto.MoblyResult result;
  /**
   * Never null in a built entry, because the builder starts both times as Optional.empty.
   */
  private final Optional<Long> beginTime;
  private final Optional<Long> endTime;

  private AutoValue_MoblyTestEntry(
      String testName,
      String testClass,
      ResultProto.MoblyResult result,
      Optional<Long> beginTime,
      Optional<Long> endTime) {
    this.testName = testName;
    this.testClass = testClass;
    this.result = result;
    this.beginTime = beginTime;
    this.endTime = endTime;
  }

  @Override
  public String getTestName() {
    return testName;
  }

  @Override
  public String getTestClass() {
    return testClass;
  }

  @Override
  public ResultProto.MoblyResult getResult() {
    return result;
  }

  @Override
  public Optional<Long> getBeginTime() {
    return beginTime;
  }

  @Override
  public Optional<Long> getEndTime() {
    return endTime;
  }

  @Override
  public String toString() {
    return "MoblyTestEntry{"
        + "testName=" + testName + ", "
        + "testClass=" + testClass + ", "
        + "result=" + result + ", "
        + "beginTime=" + beginTime + ", "
        + "endTime=" + endTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoblyTestEntry) {
      MoblyTestEntry that = (MoblyTestEntry) o;
      // Dereferences its own fields without null checks, which is sound only because build()
      // guarantees they are set. An entry with a begin time never equals one whose begin time is
      // empty.
      return this.testName.equals(that.getTestName())
          && this.testClass.equals(that.getTestClass())
          && this.result.equals(that.getResult())
          && this.beginTime.equals(that.getBeginTime())
          && this.endTime.equals(that.getEndTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the five fields in declaration order,
    // matching the fields that equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= testName.hashCode();
    h$ *= 1000003;
    h$ ^= testClass.hashCode();
    h$ *= 1000003;
    h$ ^= result.hashCode();
    h$ *= 1000003;
    h$ ^= beginTime.hashCode();
    h$ *= 1000003;
    h$ ^= endTime.hashCode();
    return h$;
  }

  static final class Builder extends MoblyTestEntry.Builder {
    private String testName;
    private String testClass;
    private ResultProto.MoblyResult result;
    /**
     * Defaulting to empty rather than null lets an entry be built without times and still work in
     * equals and hashCode.
     */
    private Optional<Long> beginTime = Optional.empty();
    private Optional<Long> endTime = Optional.empty();
    Builder() {
    }
    @Override
    public MoblyTestEntry.Builder setTestName(String testName) {
      // Null is rejected here with NullPointerException, so the missing-property check in build()
      // only catches setters that were never called.
      if (testName == null) {
        throw new NullPointerException("Null testName");
      }
      this.testName = testName;
      return this;
    }
    @Override
    public MoblyTestEntry.Builder setTestClass(String testClass) {
      if (testClass == null) {
        throw new NullPointerException("Null testClass");
      }
      this.testClass = testClass;
      return this;
    }
    @Override
    public MoblyTestEntry.Builder setResult(ResultProto.MoblyResult result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }
    @Override
    public MoblyTestEntry.Builder setBeginTime(long beginTime) {
      // The primitive long is boxed into a present Optional; this builder offers no way to set the
      // time back to empty afterwards.
      this.beginTime = Optional.of(beginTime);
      return this;
    }
    @Override
    public MoblyTestEntry.Builder setEndTime(long endTime) {
      this.endTime = Optional.of(endTime);
      return this;
    }
    @Override
    public MoblyTestEntry build() {
      // For example, if only setTestName was called, this throws with "Missing required
      // properties: testClass result".
      if (testName == null
          || testClass == null
          || result == null) {
        StringBuilder missing = new StringBuilder();
        if (testName == null) {
          missing.append(" testName");
        }
        if (testClass == null) {
          missing.append(" testClass");
        }
        if (result == null) {
          missing.append(" result");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MoblyTestEntry(
          testName,
          testClass,
          result,
          beginTime,
          endTime);
    }
  }

}
