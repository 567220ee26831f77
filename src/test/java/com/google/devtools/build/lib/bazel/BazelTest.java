package com.google.devtools.build.lib.bazel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.devtools.build.lib.util.io.OutErr;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs command lines through the program's start. */
class BazelTest {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();

  /** Runs the program with no rc file but those given with --blazerc. */
  private int run(String... args) throws InterruptedException {
    List<String> line = new ArrayList<>(List.of("--nosystem_rc", "--noworkspace_rc", "--nohome_rc"));
    line.addAll(List.of(args));
    return Bazel.run(line, OutErr.create(out, err));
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
    assertTrue(out().matches("Build label: \\d+\\.\\d+\\.\\d+\\R"), out());
    out.reset();
    assertEquals(0, run("version", "--gnu_format"));
    assertTrue(out().matches("\\S+ \\d+\\.\\d+\\.\\d+\\R"), out());
  }

  @Test
  void helpListsCommandsAndOptionsAtEachVerbosity() throws Exception {
    assertEquals(0, run("help"));
    assertTrue(out().contains("  version       Prints version information."), out());
    assertTrue(out().contains("  help          Prints help for commands."), out());
    out.reset();
    assertEquals(0, run("help", "--short", "version"));
    assertTrue(out().contains("  --[no]gnu_format\n"), out());
    assertTrue(!out().contains("keep_going"), out());
    out.reset();
    assertEquals(0, run("help", "--short", "build"));
    assertTrue(out().contains("  --[no]keep_going [-k]\n"), out());
    out.reset();
    assertEquals(0, run("help", "-l", "help"));
    assertTrue(
        out().contains("  --help_verbosity (long, medium, short; default: \"medium\")\n"
            + "    How much to say"), out());
    assertTrue(out().contains("  --long [-l] (expands to: --help_verbosity=long)"), out());
  }

  @Test
  void commandLineErrorsExitWithCode2() throws Exception {
    assertEquals(2, run("nosuch"));
    assertTrue(err().contains("Command 'nosuch' not found"), err());
    assertEquals(2, run("version", "--bogus"));
    assertTrue(err().contains("Unrecognized option: --bogus"), err());
    assertEquals(2, run("help", "--help_verbosity=loud"));
    assertTrue(err().contains("Not a valid helpverbosity: 'loud'"), err());
    assertEquals(2, run("version", "--gnu_format=maybe"));
    assertEquals(2, run("--nosuch_startup", "version"));
    assertEquals(2, run("version", "extra"));
    assertTrue(err().contains("'version' does not take any arguments: extra"), err());
    assertEquals(2, run("help", "version", "help"));
    assertEquals(2, run("help", "nosuch"));
    assertEquals(2, run("help", "--help_verbosity"));
    assertTrue(err().contains("Expected value after --help_verbosity"), err());
    assertEquals(2, run("help", "--nolong"));
  }

  @Test
  void rcFilesGiveOptionsForTheirCommandAndTheCommandLineWins(@TempDir Path dir)
      throws Exception {
    Path rc = dir.resolve("rc");
    Files.writeString(rc, "# comment\nversion --gnu_format  # trailing\nhelp --short\n");
    assertEquals(0, run("--blazerc=" + rc, "version"));
    assertTrue(out().matches("\\S+ \\d+\\.\\d+\\.\\d+\\R"), out());
    out.reset();
    assertEquals(0, run("--blazerc=" + rc, "version", "--nognu_format"));
    assertTrue(out().startsWith("Build label: "), out());
    assertEquals(2, run("--blazerc=" + dir.resolve("missing"), "version"));
    assertTrue(err().contains("Unable to read rc file"), err());
  }
}
