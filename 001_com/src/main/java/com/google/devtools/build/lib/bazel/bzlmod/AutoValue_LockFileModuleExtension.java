/*
 * Holds the lockfile record for one module extension: two digests as byte arrays, the recorded
 * inputs with their values, a map from String to RepoSpec, and optional metadata. equals and
 * hashCode compare and hash the digests by array content rather than by identity, and the other
 * properties through their own equals and hashCode. The nested Builder requires both digests, the
 * recorded inputs and the repo spec map, and defaults the metadata to Optional.empty(). build()
 * constructs the value only after every required property is present.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;

import java.util.Arrays;
import java.util.Optional;

final class AutoValue_LockFileModuleExtension extends LockFileModuleExtension {

  /**
   * Because a byte array's own equals is identity, equality and hashing use Arrays.equals and
   * Arrays.hashCode. Two instances built from distinct arrays holding the same bytes are therefore
   * equal.
   */
  private final byte[] bzlTransitiveDigest;

  private final byte[] usagesDigest;

  private final ImmutableList<RepoRecordedInput.WithValue> recordedInputs;

  private final ImmutableMap<String, RepoSpec> generatedRepoSpecs;

  /**
   * Never null, because the builder rejects null and starts from Optional.empty(). equals and
   * hashCode call it without a null check.
   */
  private final Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata;

  private AutoValue_LockFileModuleExtension(
      byte[] bzlTransitiveDigest,
      byte[] usagesDigest,
      ImmutableList<RepoRecordedInput.WithValue> recordedInputs,
      ImmutableMap<String, RepoSpec> generatedRepoSpecs,
      Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata) {
    this.bzlTransitiveDigest = bzlTransitiveDigest;
    this.usagesDigest = usagesDigest;
    this.recordedInputs = recordedInputs;
    this.generatedRepoSpecs = generatedRepoSpecs;
    this.moduleExtensionMetadata = moduleExtensionMetadata;
  }

  @Override
  public byte[] getBzlTransitiveDigest() {
    return bzlTransitiveDigest;
  }

  @Override
  public byte[] getUsagesDigest() {
    return usagesDigest;
  }

  @Override
  public ImmutableList<RepoRecordedInput.WithValue> getRecordedInputs() {
    return recordedInputs;
  }

  @Override
  public ImmutableMap<String, RepoSpec> getGeneratedRepoSpecs() {
    return generatedRepoSpecs;
  }

  @Override
  public Optional<LockfileModuleExtensionMetadata> getModuleExtensionMetadata() {
    return moduleExtensionMetadata;
  }

  @Override
  public String toString() {
    // Prints the digests with Arrays.toString, giving element lists such as [1, 2] instead of an
    // array identity string.
    return "LockFileModuleExtension{"
        + "bzlTransitiveDigest=" + Arrays.toString(bzlTransitiveDigest) + ", "
        + "usagesDigest=" + Arrays.toString(usagesDigest) + ", "
        + "recordedInputs=" + recordedInputs + ", "
        + "generatedRepoSpecs=" + generatedRepoSpecs + ", "
        + "moduleExtensionMetadata=" + moduleExtensionMetadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LockFileModuleExtension) {
      LockFileModuleExtension that = (LockFileModuleExtension) o;
      // For another instance of this class it reads the array field directly; otherwise it calls
      // the getter. Either way, Arrays.equals compares lengths and then each byte.
      return Arrays.equals(this.bzlTransitiveDigest, that instanceof AutoValue_LockFileModuleExtension ? ((AutoValue_LockFileModuleExtension) that).bzlTransitiveDigest : that.getBzlTransitiveDigest())
          && Arrays.equals(this.usagesDigest, that instanceof AutoValue_LockFileModuleExtension ? ((AutoValue_LockFileModuleExtension) that).usagesDigest : that.getUsagesDigest())
          && this.recordedInputs.equals(that.getRecordedInputs())
          && this.generatedRepoSpecs.equals(that.getGeneratedRepoSpecs())
          && this.moduleExtensionMetadata.equals(that.getModuleExtensionMetadata());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing as InterimModule, in equals' property
    // order. Arrays.hashCode hashes the digest contents, so equal instances get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.bzlTransitiveDigest);
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.usagesDigest);
    h$ *= 1000003;
    h$ ^= this.recordedInputs.hashCode();
    h$ *= 1000003;
    h$ ^= this.generatedRepoSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= this.moduleExtensionMetadata.hashCode();
    return h$;
  }

  /**
   * Starts with every required property null and the metadata preset to Optional.empty(). A
   * builder given only the four required properties therefore builds a value with empty metadata.
   */
  static final class Builder extends LockFileModuleExtension.Builder {
    private byte[] bzlTransitiveDigest;
    private byte[] usagesDigest;
    private ImmutableList<RepoRecordedInput.WithValue> recordedInputs;
    private ImmutableMap<String, RepoSpec> generatedRepoSpecs;
    private Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata = Optional.empty();

    Builder() {
    }

    @Override
    public LockFileModuleExtension.Builder setBzlTransitiveDigest(byte[] bzlTransitiveDigest) {
      if (bzlTransitiveDigest == null) {
        throw new NullPointerException("Null bzlTransitiveDigest");
      }
      this.bzlTransitiveDigest = bzlTransitiveDigest;
      return this;
    }

    @Override
    public LockFileModuleExtension.Builder setUsagesDigest(byte[] usagesDigest) {
      if (usagesDigest == null) {
        throw new NullPointerException("Null usagesDigest");
      }
      this.usagesDigest = usagesDigest;
      return this;
    }

    @Override
    public LockFileModuleExtension.Builder setRecordedInputs(
        ImmutableList<RepoRecordedInput.WithValue> recordedInputs) {
      if (recordedInputs == null) {
        throw new NullPointerException("Null recordedInputs");
      }
      this.recordedInputs = recordedInputs;
      return this;
    }

    @Override
    public LockFileModuleExtension.Builder setGeneratedRepoSpecs(
        ImmutableMap<String, RepoSpec> generatedRepoSpecs) {
      if (generatedRepoSpecs == null) {
        throw new NullPointerException("Null generatedRepoSpecs");
      }
      this.generatedRepoSpecs = generatedRepoSpecs;
      return this;
    }

    @Override
    public LockFileModuleExtension.Builder setModuleExtensionMetadata(
        Optional<LockfileModuleExtensionMetadata> moduleExtensionMetadata) {
      // Takes an Optional rather than a nullable value; passing null throws NullPointerException,
      // and Optional.empty() clears the metadata.
      if (moduleExtensionMetadata == null) {
        throw new NullPointerException("Null moduleExtensionMetadata");
      }
      this.moduleExtensionMetadata = moduleExtensionMetadata;
      return this;
    }

    @Override
    public LockFileModuleExtension build() {
      // Names every missing required property in a fixed order before failing. For example, with
      // only the two digests set, the message is "Missing required properties: recordedInputs
      // generatedRepoSpecs". Metadata is never reported, because it always holds a value.
      if (this.bzlTransitiveDigest == null
          || this.usagesDigest == null
          || this.recordedInputs == null
          || this.generatedRepoSpecs == null) {
        StringBuilder missing = new StringBuilder();
        if (this.bzlTransitiveDigest == null) {
          missing.append(" bzlTransitiveDigest");
        }
        if (this.usagesDigest == null) {
          missing.append(" usagesDigest");
        }
        if (this.recordedInputs == null) {
          missing.append(" recordedInputs");
        }
        if (this.generatedRepoSpecs == null) {
          missing.append(" generatedRepoSpecs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call creates a new instance from the builder's current state, so one builder can
      // produce several values.
      return new AutoValue_LockFileModuleExtension(
          this.bzlTransitiveDigest,
          this.usagesDigest,
          this.recordedInputs,
          this.generatedRepoSpecs,
          this.moduleExtensionMetadata);
    }
  }

}
