/*
 * Pairs the data of all plugins a Java target runs with that of its API-generating plugins, both
 * as AutoValue types whose generated subclasses supply constructors, accessors, equals and
 * hashCode. Each level keeps one shared EMPTY instance built during class initialization, so
 * empty() returns the same object on every call. The outer EMPTY is made from two calls to the
 * nested empty(), so both of its accessors return that one nested instance.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;

/** The plugins a Java target runs, and those that generate API. */
@AutoValue
public abstract class JavaPluginInfoProvider {
  private static final JavaPluginInfoProvider EMPTY =
      create(JavaPluginInfo.empty(), JavaPluginInfo.empty());

  public static JavaPluginInfoProvider create(
      JavaPluginInfo plugins, JavaPluginInfo apiGeneratingPlugins) {
    // The generated constructor throws NullPointerException on a null argument, since neither
    // property is marked nullable.
    return new AutoValue_JavaPluginInfoProvider(plugins, apiGeneratingPlugins);
  }

  /** The provider with no plugins. */
  public static JavaPluginInfoProvider empty() {
    return EMPTY;
  }

  public abstract JavaPluginInfo plugins();

  public abstract JavaPluginInfo apiGeneratingPlugins();

  /** Processor classes, their class path and their data files. */
  @AutoValue
  public abstract static class JavaPluginInfo {
    /**
     * Three empty stable-order sets built once, instead of new empty sets per call.
     */
    private static final JavaPluginInfo EMPTY =
        create(
            NestedSetBuilder.emptySet(Order.STABLE_ORDER),
            NestedSetBuilder.emptySet(Order.STABLE_ORDER),
            NestedSetBuilder.emptySet(Order.STABLE_ORDER));

    public static JavaPluginInfo create(
        NestedSet<String> processorClasses,
        NestedSet<Artifact> processorClasspath,
        NestedSet<Artifact> data) {
      return new AutoValue_JavaPluginInfoProvider_JavaPluginInfo(
          processorClasses, processorClasspath, data);
    }

    /** No plugins. */
    public static JavaPluginInfo empty() {
      return EMPTY;
    }

    public abstract NestedSet<String> processorClasses();

    public abstract NestedSet<Artifact> processorClasspath();

    public abstract NestedSet<Artifact> data();
  }
}
