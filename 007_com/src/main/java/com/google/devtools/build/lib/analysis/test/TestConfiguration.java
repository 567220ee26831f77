/*
 * Wraps the parsed test options and defines how several of them are read from the command line.
 * Two converters turn comma lists into per-enum maps through the shared numbers helper, which
 * accepts either one value for every slot or one value per slot. The timeout converter then checks
 * each entry and fills in defaults, while the resources converter first splits off the resource
 * name. TestOptions declares the flags themselves, with defaults given as strings that the options
 * parser converts.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.Maps;
import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.analysis.config.PerLabelOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.TestSize;
import com.google.devtools.build.lib.packages.TestTimeout;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.common.options.Converter;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParsingException;
import com.google.devtools.common.options.TriState;
import java.time.Duration;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The test configuration: the options tests are run with. */
public final class TestConfiguration {
  /**
   * Required and fixed at construction.
   */
  private final TestOptions options;

  public TestConfiguration(TestOptions options) {
    this.options = Preconditions.checkNotNull(options);
  }

  /**
   * Reads the timeouts in seconds, one for all or one per {@link TestTimeout} in order
   * (short,moderate,long,eternal); -1 keeps the default of that timeout.
   */
  public static final class TestTimeoutConverter implements Converter<Map<TestTimeout, Duration>> {
    /**
     * Default seconds for each timeout, indexed like TestTimeout.values(). The array needs at
     * least as many entries as that enum has constants, or a -1 would index past its end.
     */
    private static final long[] DEFAULT_SECONDS = {60, 300, 900, 3600};

    @Override
    public Map<TestTimeout, Duration> convert(String input) throws OptionsParsingException {
      TestTimeout[] timeouts = TestTimeout.values();
      // Passes the whole input twice: once to be split and once to be quoted in error messages.
      double[] values = numbers(input, timeouts.length, input);
      Map<TestTimeout, Duration> result = new EnumMap<>(TestTimeout.class);
      for (int i = 0; i < timeouts.length; i++) {
        // The cast truncates toward zero: 2.9 becomes 2, 0.5 becomes 0 and is rejected, and -1.5
        // becomes -1 and takes the default.
        long seconds = (long) values[i];
        // Allows -1 and any positive count; zero or anything below -1 fails the whole option.
        if (seconds < -1 || seconds == 0) {
          throw new OptionsParsingException("'" + input + "' has a timeout that is not positive");
        }
        // For input "30,-1,600,1200" this puts 30s, 300s, 600s and 1200s; for the default "-1" all
        // four take 60, 300, 900 and 3600 seconds.
        result.put(timeouts[i], Duration.ofSeconds(seconds == -1 ? DEFAULT_SECONDS[i] : seconds));
      }
      // Returns an immutable copy keyed in enum order.
      return Maps.immutableEnumMap(result);
    }
  }

  /**
   * Reads {@code resource=amount}, one amount for all or one per {@link TestSize} in order
   * (small,medium,large,enormous).
   */
  public static final class TestResourcesConverter
      implements Converter<Pair<String, Map<TestSize, Double>>> {
    @Override
    public Pair<String, Map<TestSize, Double>> convert(String input)
        throws OptionsParsingException {
      // Only the first '=' splits. A second '=' stays in the amount part and makes a number fail
      // to parse.
      int equals = input.indexOf('=');
      // Rejects both a missing '=' (index -1) and an empty resource name (index 0).
      if (equals <= 0) {
        throw new OptionsParsingException("'" + input + "' is not resource=amount");
      }
      TestSize[] sizes = TestSize.values();
      // For "cpu=1,2,4,8" the sizes get 1.0, 2.0, 4.0 and 8.0, and for "cpu=2" all four get 2.0;
      // amounts are kept exactly as parsed.
      double[] values = numbers(input.substring(equals + 1), sizes.length, input);
      Map<TestSize, Double> amounts = new EnumMap<>(TestSize.class);
      for (int i = 0; i < sizes.length; i++) {
        amounts.put(sizes[i], values[i]);
      }
      // Returns the resource name before the '=' paired with an immutable map in enum order.
      return Pair.of(input.substring(0, equals), Maps.immutableEnumMap(amounts));
    }
  }

  /** The comma-separated numbers of {@code text}: {@code count} of them, or one for all. */
  private static double[] numbers(String text, int count, String input)
      throws OptionsParsingException {
    // The splitter keeps empty pieces, so an empty text gives one empty string, which then fails
    // to parse, and "1,,2" has three pieces.
    List<String> values = Splitter.on(',').splitToList(text);
    // With count 4, one or four values pass, and two or three are rejected.
    if (values.size() != 1 && values.size() != count) {
      throw new OptionsParsingException("'" + input + "' gives neither one value nor " + count);
    }
    double[] result = new double[count];
    for (int i = 0; i < count; i++) {
      // With a single value, every slot reads index 0, so that value is spread over all count
      // slots.
      String value = values.get(values.size() == 1 ? 0 : i);
      try {
        // parseDouble trims surrounding whitespace, so " 5" is read as 5.
        result[i] = Double.parseDouble(value);
      } catch (NumberFormatException e) {
        // Keeps the parse failure as the cause and names both the bad piece and the full input.
        throw new OptionsParsingException("'" + value + "' in '" + input + "' is not a number", e);
      }
    }
    return result;
  }

  /** Options of running tests. */
  @OptionsClass
  public abstract static class TestOptions extends OptionsBase {
    /** How tests are split into shards. */
    public enum TestShardingStrategy {
      /** Shard as the test's shard count says. */
      EXPLICIT,
      /** Never shard. */
      DISABLED
    }

    /** Which result of one run of a test cancels its other runs. */
    public enum CancelConcurrentTests {
      NEVER,
      ON_FAILED,
      ON_PASSED
    }

    /**
     * Repeatable: each use adds one variable to the list, parsed by the env-var converter.
     */
    @Option(
        name = "test_env",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = CoreOptionConverters.EnvVarConverter.class,
        help = "An environment variable for the tests: name=value, name or =name.")
    public abstract List<EnvVar> getTestEnvironment();

    /**
     * Abstract setter paired with the getter above, for replacing the list after parsing.
     */
    public abstract void setTestEnvironment(List<EnvVar> testEnvironment);

    /**
     * The default -1 goes through TestTimeoutConverter, so an unset flag yields the four default
     * timeouts.
     */
    @Option(
        name = "test_timeout",
        defaultValue = "-1",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = TestTimeoutConverter.class,
        help = "Test timeouts in seconds: one for all, or short,moderate,long,eternal.")
    public abstract Map<TestTimeout, Duration> getTestTimeout();

    /**
     * Repeatable: each use yields one resource name with its per-size amounts.
     */
    @Option(
        name = "test_resources",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        converter = TestResourcesConverter.class,
        help = "Resources a test takes: resource=amount, one for all or one per test size.")
    public abstract List<Pair<String, Map<TestSize, Double>>> getTestResources();

    @Option(
        name = "test_filter",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "A filter the test framework applies to the tests it runs.")
    public abstract String getTestFilter();

    @Option(
        name = "test_runner_fail_fast",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Asks the test runner to stop at the first failure.")
    public abstract boolean getTestRunnerFailFast();

    /**
     * Defaults to auto, the third state besides yes and no.
     */
    @Option(
        name = "cache_test_results",
        defaultValue = "auto",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Whether test results are cached: yes, no or auto.")
    public abstract TriState getCacheTestResults();

    /**
     * On by default; the next flag narrows it for testonly targets.
     */
    @Option(
        name = "trim_test_configuration",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Drops the test options from the configuration of targets that are no tests.")
    public abstract boolean getTrimTestConfiguration();

    @Option(
        name = "experimental_retain_test_configuration_across_testonly",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Keeps the test options for testonly targets when trimming.")
    public abstract boolean getExperimentalRetainTestConfigurationAcrossTestonly();

    @Option(
        name = "test_arg",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "An argument passed to each test.")
    public abstract List<String> getTestArguments();

    /**
     * Defaults to explicit; disabled turns sharding off.
     */
    @Option(
        name = "test_sharding_strategy",
        defaultValue = "explicit",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "How tests are sharded: explicit or disabled.")
    public abstract TestShardingStrategy getTestShardingStrategy();

    /**
     * Repeatable: each entry is parsed into per-label options, a pattern with a run count.
     */
    @Option(
        name = "runs_per_test",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "How often the matching tests run: regex@count.")
    public abstract List<PerLabelOptions> getRunsPerTest();

    @Option(
        name = "runs_per_test_detects_flakes",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "A test that passes in one run and fails in another is flaky.")
    public abstract boolean getRunsPerTestDetectsFlakes();

    /**
     * Defaults to never, so no run's result cancels the others unless the flag is set.
     */
    @Option(
        name = "cancel_concurrent_tests",
        defaultValue = "never",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Which result of one run cancels the other runs of a test.")
    public abstract CancelConcurrentTests getCancelConcurrentTests();

    /**
     * Null unless the flag is given, and a given value must parse as a label.
     */
    @Option(
        name = "coverage_support",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "The support files coverage collection needs.")
    public abstract Label getCoverageSupport();

    @Option(
        name = "fetch_all_coverage_outputs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Fetches every coverage output of a test run.")
    public abstract boolean getFetchAllCoverageOutputs();

    /**
     * Defaults to true, like trim_test_configuration and allow_local_tests; the other boolean
     * flags here default to false.
     */
    @Option(
        name = "incompatible_exclusive_test_sandboxed",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Runs exclusive tests sandboxed.")
    public abstract boolean getIncompatibleExclusiveTestSandboxed();

    @Option(
        name = "incompatible_separate_test_spawn_mnemonics",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Gives test spawns mnemonics of their own.")
    public abstract boolean getIncompatibleSeparateTestSpawnMnemonics();

    @Option(
        name = "split_coverage_postprocessing",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Post-processes coverage in a spawn of its own.")
    public abstract boolean getSplitCoveragePostProcessing();

    @Option(
        name = "zip_undeclared_test_outputs",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Zips the undeclared outputs of tests.")
    public abstract boolean getZipUndeclaredTestOutputs();

    @Option(
        name = "allow_local_tests",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Allows tests to run locally.")
    public abstract boolean getAllowLocalTests();
  }
}
