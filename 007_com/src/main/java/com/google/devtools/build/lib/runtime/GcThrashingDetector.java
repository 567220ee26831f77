package com.google.devtools.build.lib.runtime;

import com.google.common.base.Preconditions;
import com.google.devtools.common.options.OptionsParsingException;
import java.time.Duration;

/** Holds the limits past which garbage collection counts as thrashing. */
public final class GcThrashingDetector {
  private GcThrashingDetector() {}

  /** At most {@code count} full collections over the threshold within {@code period}. */
  public record Limit(Duration period, int count) {
    public Limit {
      Preconditions.checkArgument(!period.isNegative() && !period.isZero(), "period %s", period);
      Preconditions.checkArgument(count > 0, "count %s", count);
    }

    /** Reads {@code <seconds>s:<count>}, for example {@code 60s:2}. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<Limit> {
      @Override
      public Limit convert(String input) throws OptionsParsingException {
        int colon = input.indexOf(':');
        try {
          Preconditions.checkArgument(colon > 0 && input.charAt(colon - 1) == 's');
          return new Limit(
              Duration.ofSeconds(Long.parseLong(input.substring(0, colon - 1))),
              Integer.parseInt(input.substring(colon + 1)));
        } catch (IllegalArgumentException e) {
          throw new OptionsParsingException("Not a GC thrashing limit (<seconds>s:<count>): " + input, e);
        }
      }
    }
  }
}
