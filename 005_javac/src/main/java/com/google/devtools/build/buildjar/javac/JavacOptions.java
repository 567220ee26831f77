package com.google.devtools.build.buildjar.javac;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/** Javac options as the program hands them to the compiler. */
public final class JavacOptions {

  private JavacOptions() {}

  /** A javac option list split into the program's own options and the standard javac ones. */
  @AutoValue
  public abstract static class FilteredJavacopts {

    /** The options that javac does not know: the program's own, in their order. */
    public abstract ImmutableList<String> bazelJavacopts();

    /** The options that javac or its file manager takes, each with its arguments, in order. */
    public abstract ImmutableList<String> standardJavacopts();

    /**
     * Splits {@code javacopts}: an option that the system compiler or its file manager supports
     * goes to the standard list with as many following arguments as it takes (none when a
     * {@code --name=value} option holds its value); every other token goes to the program's list.
     */
    public static FilteredJavacopts create(List<String> javacopts) {
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      ImmutableList.Builder<String> bazel = ImmutableList.builder();
      ImmutableList.Builder<String> standard = ImmutableList.builder();
      try (StandardJavaFileManager files = javac.getStandardFileManager(null, null, null)) {
        for (int i = 0; i < javacopts.size(); i++) {
          String option = javacopts.get(i);
          int args = Math.max(javac.isSupportedOption(option), files.isSupportedOption(option));
          if (args < 0) {
            bazel.add(option);
            continue;
          }
          if (option.startsWith("--") && option.contains("=")) {
            args = 0;
          }
          standard.add(option);
          for (; args > 0 && i + 1 < javacopts.size(); args--) {
            standard.add(javacopts.get(++i));
          }
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      return new AutoValue_JavacOptions_FilteredJavacopts(bazel.build(), standard.build());
    }
  }
}
