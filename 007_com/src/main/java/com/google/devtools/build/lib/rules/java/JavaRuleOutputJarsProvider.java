/*
 * Lists the jars a Java rule produces as JavaOutput records, each tying one class jar to its
 * optional compile, header, dependency, generated and native-header jars, its manifest proto and
 * its source jars. JavaOutput is built through an AutoBuilder whose generated subclass calls the
 * record constructor: a nullable property left unset becomes null, while an unset class jar or
 * source jars makes build throw. OutputJar separately holds a class jar with an optional interface
 * jar and manifest, and its source jars.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoBuilder;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** The jars a Java rule outputs. */
public record JavaRuleOutputJarsProvider(ImmutableList<JavaOutput> javaOutputs) {
  /** A class jar with the jars and files made with it. */
  public record JavaOutput(
      Artifact classJar,
      @Nullable Artifact compileJar,
      @Nullable Artifact headerCompilationJar,
      @Nullable Artifact compileJdeps,
      @Nullable Artifact generatedClassJar,
      @Nullable Artifact generatedSourceJar,
      @Nullable Artifact nativeHeadersJar,
      @Nullable Artifact manifestProto,
      @Nullable Artifact jdeps,
      NestedSet<Artifact> sourceJars) {
    public static Builder builder() {
      return new AutoBuilder_JavaRuleOutputJarsProvider_JavaOutput_Builder();
    }

    /** Builds a {@link JavaOutput}; the class jar and the source jars are required. */
    @AutoBuilder
    public abstract static class Builder {
      public abstract Builder setClassJar(Artifact classJar);

      public abstract Builder setCompileJar(@Nullable Artifact compileJar);

      public abstract Builder setHeaderCompilationJar(@Nullable Artifact headerCompilationJar);

      public abstract Builder setCompileJdeps(@Nullable Artifact compileJdeps);

      public abstract Builder setGeneratedClassJar(@Nullable Artifact generatedClassJar);

      public abstract Builder setGeneratedSourceJar(@Nullable Artifact generatedSourceJar);

      public abstract Builder setNativeHeadersJar(@Nullable Artifact nativeHeadersJar);

      public abstract Builder setManifestProto(@Nullable Artifact manifestProto);

      public abstract Builder setJdeps(@Nullable Artifact jdeps);

      /**
       * Package-private unlike the other setters; as sourceJars is required, only code in this
       * package can complete a builder.
       */
      abstract Builder setSourceJars(NestedSet<Artifact> sourceJars);

      abstract JavaOutput autoBuild();

      /**
       * Public entry point to the generated autoBuild, which checks the required properties.
       */
      public JavaOutput build() {
        return autoBuild();
      }
    }
  }

  /** A class jar, its interface jar, its manifest and its source jars. */
  public static final class OutputJar {
    private final Artifact classJar;
    @Nullable private final Artifact iJar;
    @Nullable private final Artifact manifestProto;
    /**
     * Stored as the Iterable passed in, without a copy.
     */
    private final Iterable<Artifact> srcJars;

    public OutputJar(
        Artifact classJar,
        @Nullable Artifact iJar,
        @Nullable Artifact manifestProto,
        Iterable<Artifact> srcJars) {
      this.classJar = classJar;
      this.iJar = iJar;
      this.manifestProto = manifestProto;
      this.srcJars = srcJars;
    }
  }
}
