package com.google.devtools.atsconsole.result.mobly;

import com.google.auto.value.AutoValue;
import java.util.Optional;

/** The summary of a Mobly YAML document: six test counts. Its type is always SUMMARY. */
@AutoValue
public abstract class MoblySummaryEntry implements MoblyYamlDocEntry {

  @Override
  public Type getType() {
    return Type.SUMMARY;
  }

  public abstract int requested();

  public abstract int executed();

  public abstract int skipped();

  public abstract int passed();

  public abstract int failed();

  public abstract int error();

  /** Each call returns a new, empty builder. build() sets each count not set to 0. */
  public static Builder builder() {
    return new AutoValue_MoblySummaryEntry.Builder();
  }

  /** Builder of {@link MoblySummaryEntry}. */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setRequested(int requested);

    public abstract Builder setExecuted(int executed);

    public abstract Builder setSkipped(int skipped);

    public abstract Builder setPassed(int passed);

    public abstract Builder setFailed(int failed);

    public abstract Builder setError(int error);

    abstract Optional<Integer> requested();

    abstract Optional<Integer> executed();

    abstract Optional<Integer> skipped();

    abstract Optional<Integer> passed();

    abstract Optional<Integer> failed();

    abstract Optional<Integer> error();

    abstract MoblySummaryEntry autoBuild();

    public MoblySummaryEntry build() {
      return setRequested(requested().orElse(0))
          .setExecuted(executed().orElse(0))
          .setSkipped(skipped().orElse(0))
          .setPassed(passed().orElse(0))
          .setFailed(failed().orElse(0))
          .setError(error().orElse(0))
          .autoBuild();
    }
  }
}
