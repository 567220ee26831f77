package com.google.devtools.build.lib.profiler;

import com.google.common.base.Splitter;
import com.google.devtools.common.options.OptionsParsingException;
import java.lang.management.MemoryUsage;
import java.time.Duration;
import java.util.List;

/** Measures the memory the program uses: heap and non-heap use, and how to reach a stable heap. */
public final class MemoryProfiler {
  private MemoryProfiler() {}

  /** The heap and non-heap memory use at one time. */
  public abstract static class HeapAndNonHeap {
    abstract MemoryUsage getHeap();
    abstract MemoryUsage getNonHeap();

    public static HeapAndNonHeap create(MemoryUsage heap, MemoryUsage nonHeap) {
      return new AutoValue_MemoryProfiler_HeapAndNonHeap(heap, nonHeap);
    }
  }

  /** How often to collect garbage before the heap counts as stable, and how long to wait between. */
  public static final class MemoryProfileStableHeapParameters {
    private final int numTimesToDoGc;
    private final Duration timeToSleepBetweenGcs;

    private MemoryProfileStableHeapParameters(int numTimesToDoGc, Duration timeToSleepBetweenGcs) {
      this.numTimesToDoGc = numTimesToDoGc;
      this.timeToSleepBetweenGcs = timeToSleepBetweenGcs;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof MemoryProfileStableHeapParameters that
          && numTimesToDoGc == that.numTimesToDoGc
          && timeToSleepBetweenGcs.equals(that.timeToSleepBetweenGcs);
    }

    @Override
    public int hashCode() {
      return 31 * numTimesToDoGc + timeToSleepBetweenGcs.hashCode();
    }

    /** Reads {@code times,seconds}: at least one collection, no negative wait. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<MemoryProfileStableHeapParameters> {
      @Override
      public MemoryProfileStableHeapParameters convert(String input)
          throws OptionsParsingException {
        List<String> parts = Splitter.on(',').splitToList(input);
        try {
          if (parts.size() == 2) {
            int times = Integer.parseInt(parts.get(0));
            int seconds = Integer.parseInt(parts.get(1));
            if (times > 0 && seconds >= 0) {
              return new MemoryProfileStableHeapParameters(times, Duration.ofSeconds(seconds));
            }
          }
        } catch (NumberFormatException e) {
          // Refused below.
        }
        throw new OptionsParsingException(
            "'" + input + "' must be two numbers: times to collect garbage (at least 1), seconds"
                + " between (at least 0)");
      }
    }
  }
}
