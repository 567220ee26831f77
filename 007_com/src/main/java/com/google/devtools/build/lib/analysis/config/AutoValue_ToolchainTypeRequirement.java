/*
 * Immutable toolchain-type requirement holding a Label and two boolean flags, created through the
 * nested Builder. The Builder tracks which flags were set in a bit mask. build() refuses to create
 * an instance until the label and both flags are supplied, and it lists every missing one in its
 * error. toBuilder copies an existing value into a fully set Builder, so a caller can change one
 * property and rebuild.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_ToolchainTypeRequirement extends ToolchainTypeRequirement {

  private final Label toolchainType;

  private final boolean mandatory;

  private final boolean ignoreIfInvalid;

  /**
   * Private and without null checks: its only caller is Builder.build(), which has already
   * rejected a null label.
   */
  private AutoValue_ToolchainTypeRequirement(
      Label toolchainType,
      boolean mandatory,
      boolean ignoreIfInvalid) {
    this.toolchainType = toolchainType;
    this.mandatory = mandatory;
    this.ignoreIfInvalid = ignoreIfInvalid;
  }

  @Override
  public Label toolchainType() {
    return toolchainType;
  }

  @Override
  public boolean mandatory() {
    return mandatory;
  }

  @Override
  public boolean ignoreIfInvalid() {
    return ignoreIfInvalid;
  }

  @Override
  public String toString() {
    return "ToolchainTypeRequirement{"
        + "toolchainType=" + toolchainType + ", "
        + "mandatory=" + mandatory + ", "
        + "ignoreIfInvalid=" + ignoreIfInvalid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToolchainTypeRequirement) {
      ToolchainTypeRequirement that = (ToolchainTypeRequirement) o;
      return this.toolchainType.equals(that.toolchainType())
          && this.mandatory == that.mandatory()
          && this.ignoreIfInvalid == that.ignoreIfInvalid();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= toolchainType.hashCode();
    h$ *= 1000003;
    // The flags hash to 1231 or 1237, the same values Boolean.hashCode uses. Because the
    // multiplications separate the positions, mandatory=true with ignoreIfInvalid=false hashes
    // differently from the reverse.
    h$ ^= mandatory ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= ignoreIfInvalid ? 1231 : 1237;
    return h$;
  }

  @Override
  public ToolchainTypeRequirement.Builder toBuilder() {
    return new AutoValue_ToolchainTypeRequirement.Builder(this);
  }

  static final class Builder implements ToolchainTypeRequirement.Builder {
    private Label toolchainType;
    private boolean mandatory;
    private boolean ignoreIfInvalid;
    /**
     * Bit 1 marks mandatory as set and bit 2 marks ignoreIfInvalid, so 3 means both are set. The
     * label needs no bit because null already means unset.
     */
    private byte set$0;
    Builder() {
    }
    Builder(ToolchainTypeRequirement source) {
      this.toolchainType = source.toolchainType();
      this.mandatory = source.mandatory();
      this.ignoreIfInvalid = source.ignoreIfInvalid();
      // All three properties come from an existing value, so both flag bits are marked set at
      // once.
      set$0 = (byte) 3;
    }
    @Override
    public ToolchainTypeRequirement.Builder toolchainType(Label toolchainType) {
      if (toolchainType == null) {
        throw new NullPointerException("Null toolchainType");
      }
      this.toolchainType = toolchainType;
      return this;
    }
    @Override
    public ToolchainTypeRequirement.Builder mandatory(boolean mandatory) {
      this.mandatory = mandatory;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public ToolchainTypeRequirement.Builder ignoreIfInvalid(boolean ignoreIfInvalid) {
      this.ignoreIfInvalid = ignoreIfInvalid;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public ToolchainTypeRequirement build() {
      // Example: a Builder given only toolchainType and mandatory(true) has set$0 == 1, so build
      // throws "Missing required properties: ignoreIfInvalid".
      if (set$0 != (byte) 3
          || this.toolchainType == null) {
        StringBuilder missing = new StringBuilder();
        if (this.toolchainType == null) {
          missing.append(" toolchainType");
        }
        if ((set$0 & (byte) 1) == 0) {
          missing.append(" mandatory");
        }
        if ((set$0 & (byte) 2) == 0) {
          missing.append(" ignoreIfInvalid");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ToolchainTypeRequirement(
          this.toolchainType,
          this.mandatory,
          this.ignoreIfInvalid);
    }
  }

}
