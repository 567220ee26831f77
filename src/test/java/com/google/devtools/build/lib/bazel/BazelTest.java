/*
 * Drives the program's entry point with argument lists and in-memory output streams, then checks
 * exit codes and printed text. run() clears both buffers and puts flags that turn off the system,
 * workspace and home rc files ahead of the caller's arguments, so only rc files given with
 * --blazerc apply. Before each test the output base property is pointed at the temporary
 * directory, and it is cleared afterwards. The tests expect 0 on success and 2 on a command-line
 * error. They expect 38 from test, run, fetch and cquery runs that parse their options and then
 * describe in the error stream what they would do.
 */
package com.google.devtools.build.lib.bazel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.devtools.build.lib.util.io.OutErr;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs command lines through the program's start. */
class BazelTest {
  /**
   * JUnit supplies a fresh temporary directory for each test.
   */
  @TempDir Path dir;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();

  /** Runs the program with no rc file but those given with --blazerc. */
  private int run(String... args) throws InterruptedException {
    // The buffers are reset so that out() and err() show only the output of this run.
    out.reset();
    err.reset();
    // These rc-disabling flags come first, ahead of the command, so they are read as startup
    // options.
    List<String> line = new ArrayList<>(List.of("--nosystem_rc", "--noworkspace_rc", "--nohome_rc"));
    line.addAll(List.of(args));
    return Bazel.run(line, OutErr.create(out, err));
  }

  @BeforeEach
  void pointOutputBaseAtTempDir() {
    // Output base paths checked in info and clean, such as dir/base/execroot, follow from this
    // property.
    System.setProperty(Bazel.OUTPUT_BASE_PROPERTY, dir.resolve("base").toString());
  }

  @AfterEach
  void clearOutputBase() {
    // Clearing the property keeps it from leaking into tests that run later in the same JVM.
    System.clearProperty(Bazel.OUTPUT_BASE_PROPERTY);
  }

  private String out() {
    return out.toString(StandardCharsets.UTF_8);
  }

  private String err() {
    return err.toString(StandardCharsets.UTF_8);
  }

  @Test
  void versionPrintsTheBuildLabel() throws Exception {
    assertEquals(0, run("version"));
    // The build label must be three dot-separated numbers followed by a single line break.
    assertTrue(out().matches("Build label: \\d+\\.\\d+\\.\\d+\\R"), out());
    out.reset();
    assertEquals(0, run("version", "--gnu_format"));
    // The GNU form is a name without spaces, one space, then the version.
    assertTrue(out().matches("\\S+ \\d+\\.\\d+\\.\\d+\\R"), out());
  }

  @Test
  void helpListsCommandsAndOptionsAtEachVerbosity() throws Exception {
    assertEquals(0, run("help"));
    assertTrue(out().contains("  version       Prints version information."), out());
    assertTrue(out().contains("  help          Prints help for commands."), out());
    out.reset();
    // Short help for version lists its own options only; keep_going belongs to build.
    assertEquals(0, run("help", "--short", "version"));
    assertTrue(out().contains("  --[no]gnu_format\n"), out());
    assertTrue(!out().contains("keep_going"), out());
    out.reset();
    assertEquals(0, run("help", "--short", "build"));
    assertTrue(out().contains("  --[no]keep_going [-k]\n"), out());
    out.reset();
    // Long verbosity prints each option's allowed values and default, followed by its description.
    assertEquals(0, run("help", "-l", "help"));
    assertTrue(
        out().contains("  --help_verbosity (long, medium, short; default: \"medium\")\n"
            + "    How much to say"), out());
    assertTrue(out().contains("  --long [-l] (expands to: --help_verbosity=long)"), out());
  }

  @Test
  void commandLineErrorsExitWithCode2() throws Exception {
    // Every case here is a command-line error and must exit with 2.
    assertEquals(2, run("nosuch"));
    assertTrue(err().contains("Command 'nosuch' not found"), err());
    assertEquals(2, run("version", "--bogus"));
    assertTrue(err().contains("Unrecognized option: --bogus"), err());
    assertEquals(2, run("help", "--help_verbosity=loud"));
    assertTrue(err().contains("Not a valid helpverbosity: 'loud'"), err());
    assertEquals(2, run("version", "--gnu_format=maybe"));
    // An unknown startup option before the command also exits with 2.
    assertEquals(2, run("--nosuch_startup", "version"));
    assertEquals(2, run("version", "extra"));
    assertTrue(err().contains("'version' does not take any arguments: extra"), err());
    // help accepts only one topic.
    assertEquals(2, run("help", "version", "help"));
    assertEquals(2, run("help", "nosuch"));
    assertEquals(2, run("help", "--help_verbosity"));
    assertTrue(err().contains("Expected value after --help_verbosity"), err());
    // --long is an expansion option, and its negated form is rejected.
    assertEquals(2, run("help", "--nolong"));
  }

  @Test
  void rcFilesGiveOptionsForTheirCommandAndTheCommandLineWins()
      throws Exception {
    Path rc = dir.resolve("rc");
    // The rc file has a full-line comment, a trailing comment, and a help line that must leave
    // version unaffected.
    Files.writeString(rc, "# comment\nversion --gnu_format  # trailing\nhelp --short\n");
    assertEquals(0, run("--blazerc=" + rc, "version"));
    assertTrue(out().matches("\\S+ \\d+\\.\\d+\\.\\d+\\R"), out());
    out.reset();
    // The command-line --nognu_format overrides the rc line, giving the plain build label format.
    assertEquals(0, run("--blazerc=" + rc, "version", "--nognu_format"));
    assertTrue(out().startsWith("Build label: "), out());
    // A --blazerc path that does not exist is a command-line error.
    assertEquals(2, run("--blazerc=" + dir.resolve("missing"), "version"));
    assertTrue(err().contains("Unable to read rc file"), err());
  }

  @Test
  void commandsTakeTheCommonRcOptionsTheyKnowAndTheRcLinesOfTheCommandsTheyInherit()
      throws Exception {
    Path rc = dir.resolve("rc");
    // The build line uses a tab between the command and its options.
    Files.writeString(
        rc,
        "common --keep_going\n"
            + "build\t--test_sharding_strategy=disabled --test_timeout=5\n"
            + "test --test_timeout=7\n");
    // version silently skips the common --keep_going because it does not know that option.
    assertEquals(0, run("--blazerc", rc.toString(), "version"));
    // Given directly on the command line, the same unknown option is an error.
    assertEquals(2, run("--blazerc", rc.toString(), "version", "--keep_going"));
    assertTrue(err().contains("Unrecognized option: --keep_going"), err());
    // test takes build's rc options and then its own, so --test_timeout=7 overrides 5 and SHORT
    // becomes 7 seconds.
    assertEquals(38, run("--blazerc", rc.toString(), "test", "//pkg:t"));
    assertTrue(err().contains("(sharding disabled, timeouts {SHORT=PT7S"), err());
  }

  private List<String> canonical(String... flags) throws InterruptedException {
    // Everything after "--" is treated as flags to canonicalize for build, not as options of
    // canonicalize.
    List<String> args = new ArrayList<>(List.of("canonicalize", "--for_command=build", "--"));
    args.addAll(List.of(flags));
    assertEquals(0, run(args.toArray(String[]::new)), err());
    // Canonical output has one flag per line.
    return out().lines().toList();
  }

  @Test
  void infoPrintsTheDirectoryItems() throws Exception {
    assertEquals(0, run("info"));
    assertTrue(out().contains("output_base: " + dir.resolve("base") + "\n"), out());
    assertEquals(0, run("info", "execution_root"));
    // The execution root sits directly under the output base.
    assertEquals(dir.resolve("base/execroot") + "\n", out());
    assertEquals(2, run("info", "nosuch"));
    assertTrue(err().contains("unknown key: 'nosuch'"), err());
  }

  @Test
  void cleanRemovesTheOutputTreeAndExpungeTheOutputBase() throws Exception {
    // blaze-out is created inside execroot, next to a file in the base that clean must keep.
    Path output = Files.createDirectories(dir.resolve("base/execroot/blaze-out"));
    Files.writeString(output.resolve("file"), "x");
    Files.writeString(dir.resolve("base/kept"), "x");
    // A plain clean removes execroot but leaves the rest of the output base alone.
    assertEquals(0, run("clean"));
    assertFalse(Files.exists(dir.resolve("base/execroot")));
    assertTrue(Files.exists(dir.resolve("base/kept")));
    Files.createDirectories(dir.resolve("base/execroot/blaze-out"));
    // With --async, execroot is already gone when the call returns, but the deletion may still be
    // running, so the base listing is polled.
    assertEquals(0, run("clean", "--async"));
    assertFalse(Files.exists(dir.resolve("base/execroot")));
    awaitListing(dir.resolve("base"), List.of(dir.resolve("base/kept")));
    // expunge_async removes the whole output base, so the temporary directory ends up empty.
    assertEquals(0, run("clean", "--expunge_async"));
    assertFalse(Files.exists(dir.resolve("base")));
    awaitListing(dir, List.of());
  }

  /** Waits up to 5 s for the background deletion to leave {@code left} in {@code directory}. */
  private static void awaitListing(Path directory, List<Path> left) throws Exception {
    // Up to 100 checks 50 ms apart, 5 seconds in total, stopping as soon as the listing matches.
    for (int i = 0; i < 100 && !Files.list(directory).toList().equals(left); i++) {
      Thread.sleep(50);
    }
    // The final assert reports the actual listing if the wait ran out.
    assertEquals(left, Files.list(directory).toList());
  }

  @Test
  void engineCommandsParseTheirOptionsThenReportTheMissingEngine() throws Exception {
    // The -k short form and the other options parse before the command reports what it would do.
    assertEquals(38, run("test", "//pkg:t", "--verbose_summary", "-k", "--force_gc_after_build"));
    assertTrue(err().contains("'test' would build and run the tests //pkg:t"), err());
    assertEquals(2, run("query"));
    assertTrue(err().contains("either a query expression or --query_file"), err());
    assertEquals(2, run("query", "deps(//x)", "--verbose_summary"));
    // build with no targets succeeds.
    assertEquals(0, run("build"));
    assertEquals(38, run("cquery", "deps(//x)", "--transitions=lite", "--cpu=k8"));
    // --transitions=lite is accepted, while all is rejected.
    assertEquals(2, run("cquery", "deps(//x)", "--transitions=all"));
  }

  @Test
  void runTakesItsOwnAndTheBuildOptionsFromRcConfigs() throws Exception {
    Path rc = dir.resolve("rc");
    Files.writeString(rc, "run:wrapped --run_under=//tools:wrap --compilation_mode=opt\n");
    // --config=wrapped pulls --run_under and --compilation_mode from the rc line for run.
    assertEquals(38, run("--blazerc=" + rc, "run", "--config=wrapped", "//pkg:bin"));
    assertTrue(err().contains("would build and run //pkg:bin under '//tools:wrap'"), err());
    assertEquals(38, run("run", "//pkg:bin", "--script_path=out/run.sh", "--run_environment=A=1"));
    assertTrue(err().contains("write a script that runs it to out/run.sh"), err());
    // run without a target is an error.
    assertEquals(2, run("run"));
  }

  @Test
  void buildParsesThePackageOptions() throws Exception {
    // The three package options come back unchanged and in the order given.
    assertEquals(
        List.of("--deleted_packages=//a/b,@r//c", "--default_visibility=public",
            "--lazy_macro_expansion_packages=//x"),
        canonical("--deleted_packages=//a/b,@r//c", "--default_visibility=public",
            "--lazy_macro_expansion_packages=//x"));
    // A package name without a leading // is rejected.
    assertEquals(2, run("build", "--deleted_packages=a/b"));
    assertTrue(err().contains("Invalid package name 'a/b'"), err());
    assertEquals(2, run("build", "--default_visibility=hidden"));
  }

  @Test
  void canonicalizeExpandsAndKeepsTheLastValue() throws Exception {
    // Each option appears once with its last value. keep_going ends false from --nokeep_going even
    // though -k set it earlier, and flag_clash_canary ends false after both expanders.
    assertEquals(
        List.of("--loading_phase_threads=3", "--flag_clash_canary=false", "--keep_going=false"),
        canonical(
            "--flag_clash_canary_expander1", "-k", "--loading_phase_threads=3",
            "--flag_clash_canary_expander2", "--nokeep_going"));
    // The repeatable credential_helper keeps both values, and the separate-argument form is
    // normalised to name=value.
    assertEquals(
        List.of("--credential_helper=a=/x", "--credential_helper=/y"),
        canonical("--credential_helper=a=/x", "--credential_helper", "/y"));
    // yes becomes true and NO becomes lowercase no.
    assertEquals(
        List.of("--keep_going=true", "--color=no"), canonical("--keep_going=yes", "--color=NO"));
    assertEquals(0, run("canonicalize", "--include_default_values", "--for_command=fetch"));
    assertTrue(out().contains("--force=false\n"), out());
    // Options with no default are left out of the output rather than printed as =null.
    assertFalse(out().contains("=null\n"), out());
    assertEquals(2, run("canonicalize", "--for_command=nosuch"));
    Path rc = dir.resolve("rc");
    Files.writeString(rc, "fetch:f --force\n");
    // fetch:f expands to --force, which is the only line printed.
    assertEquals(
        0, run("--blazerc=" + rc, "canonicalize", "--for_command=fetch", "--", "--config=f"));
    assertEquals("--force=true\n", out());
    assertEquals(
        2, run("--blazerc=" + rc, "canonicalize", "--for_command=fetch", "--", "--config=g"));
    assertTrue(err().contains("Config value 'g' is not defined"), err());
  }

  @Test
  void rcFileConfigsExpandInPlace() throws Exception {
    Path rc = dir.resolve("rc");
    // f chains into g, loop names itself, p belongs to build, and q belongs to query.
    Files.writeString(
        rc,
        "common:f --repo=@a\n"
            + "fetch:f --force --config=g\n"
            + "fetch:g --repo=@b\n"
            + "build:loop --config=loop\n"
            + "build:p --keep_going\n"
            + "query:q --keep_going\n");
    // fetch --config=f takes common:f and fetch:f, and fetch:f expands g in place, giving @a and
    // then @b.
    assertEquals(38, run("--blazerc=" + rc, "fetch", "--config=f"));
    assertTrue(err().contains("'fetch' would fetch again @a @b,"), err());
    assertEquals(2, run("--blazerc=" + rc, "build", "--config", "nosuch"));
    assertTrue(err().contains("Config value 'nosuch' is not defined"), err());
    assertEquals(2, run("--blazerc=" + rc, "build", "--config=loop"));
    // A config that refers to itself is reported as a cycle.
    assertTrue(err().contains("cycle"), err());
    // test inherits build's config p.
    assertEquals(38, run("--blazerc=" + rc, "test", "//a:t", "--config=p"));
    assertEquals(
        0, run("--blazerc=" + rc, "canonicalize", "--for_command=test", "--", "--config=p"));
    assertEquals("--keep_going=true\n", out());
    // test does not inherit query's configs, so q is undefined there.
    assertEquals(2, run("--blazerc=" + rc, "test", "//a:t", "--config=q"));
    assertTrue(err().contains("Config value 'q' is not defined"), err());
  }

  @Test
  void testParsesTheTestOptions() throws Exception {
    assertEquals(38, run("test", "//pkg:t", "--test_sharding_strategy=disabled", "--test_timeout=5"));
    // A single timeout value applies to every category, so each one becomes 5 seconds.
    assertTrue(err().contains("(sharding disabled, timeouts {SHORT=PT5S, MODERATE=PT5S"), err());
    assertEquals(38, run("test", "//pkg:t", "--test_timeout=-1,2,-1,4"));
    // -1 keeps a category's default, so SHORT stays at 1 minute and LONG at 15 minutes, while
    // MODERATE becomes 2 seconds and ETERNAL 4 seconds.
    assertTrue(err().contains("timeouts {SHORT=PT1M, MODERATE=PT2S, LONG=PT15M, ETERNAL=PT4S}"), err());
    // Two values match neither the one-value nor the four-value form.
    assertEquals(2, run("test", "//pkg:t", "--test_timeout=1,2"));
    assertEquals(2, run("test", "//pkg:t", "--test_resources=cpu=x"));
    assertTrue(err().contains("'x' in 'cpu=x' is not a number"), err());
  }
}
