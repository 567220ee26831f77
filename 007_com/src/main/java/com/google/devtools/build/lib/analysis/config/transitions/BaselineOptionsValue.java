/*
 * Holds the single BuildOptions result of the BASELINE_OPTIONS Skyframe function, together with
 * the Key that names that function and carries its three inputs. Both the value and the key
 * compare by content, and their hashCode follows the same fields as equals.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import javax.annotation.Nullable;

/** The baseline options that output directory names are computed against. */
public final class BaselineOptionsValue implements SkyValue {
  private final BuildOptions toOptions;

  public BaselineOptionsValue(BuildOptions toOptions) {
    this.toOptions = Preconditions.checkNotNull(toOptions);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BaselineOptionsValue that && toOptions.equals(that.toOptions);
  }

  @Override
  public int hashCode() {
    return toOptions.hashCode();
  }

  /** The key: whether after the exec transition, whether test options are trimmed, the platform. */
  public static final class Key implements SkyKey {
    /**
     * Created once and shared, so functionName returns the same instance for every key.
     */
    private static final SkyFunctionName BASELINE_OPTIONS =
        SkyFunctionName.createHermetic("BASELINE_OPTIONS");

    private final boolean afterExecTransition;
    private final boolean trimTestOptions;
    /**
     * Null when no platform is given; equals and hashCode go through Objects, so two keys with
     * null platforms and matching flags are equal.
     */
    @Nullable private final Label newPlatform;

    public Key(boolean afterExecTransition, boolean trimTestOptions, @Nullable Label newPlatform) {
      this.afterExecTransition = afterExecTransition;
      this.trimTestOptions = trimTestOptions;
      this.newPlatform = newPlatform;
    }

    @Override
    public SkyFunctionName functionName() {
      return BASELINE_OPTIONS;
    }

    @Override
    public boolean equals(Object o) {
      // All three fields take part, so keys that differ only in trimTestOptions, for example, are
      // different keys.
      return o instanceof Key that
          && afterExecTransition == that.afterExecTransition
          && trimTestOptions == that.trimTestOptions
          && Objects.equals(newPlatform, that.newPlatform);
    }

    @Override
    public int hashCode() {
      return Objects.hash(afterExecTransition, trimTestOptions, newPlatform);
    }
  }
}
