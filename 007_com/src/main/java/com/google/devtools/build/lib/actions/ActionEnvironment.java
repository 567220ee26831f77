/*
 * Computes an action's environment variables in layers. An EnvironmentVariables source supplies
 * fixed values, inherited names and unset names, and ActionEnvironment adds inherited names of its
 * own. SimpleActionEnvironment holds the three sets directly, while CompoundActionEnvironment
 * wraps another ActionEnvironment and overlays extra fixed values, so environments can nest.
 * resolve merges all of this against a client environment map.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The environment of an action: variables with fixed values, and the names of variables whose
 * values come from the client's environment.
 */
public final class ActionEnvironment {
  /** A set of variables: fixed values, inherited names and unset names. */
  public interface EnvironmentVariables {
    ImmutableMap<String, String> getFixedEnv();

    ImmutableSet<String> getInheritedEnv();

    ImmutableSet<String> getUnsetEnv();
  }

  /**
   * The variable source; it provides inherited and unset names as well as the fixed values.
   */
  private final EnvironmentVariables fixedEnv;
  /**
   * Names inherited in addition to those the source reports; getInheritedEnv unions the two.
   */
  private final ImmutableSet<String> inheritedEnv;

  private ActionEnvironment(EnvironmentVariables fixedEnv, ImmutableSet<String> inheritedEnv) {
    this.fixedEnv = fixedEnv;
    this.inheritedEnv = inheritedEnv;
  }

  public static ActionEnvironment create(
      EnvironmentVariables fixedEnv, ImmutableSet<String> inheritedEnv) {
    return new ActionEnvironment(fixedEnv, inheritedEnv);
  }

  public ImmutableMap<String, String> getFixedEnv() {
    return fixedEnv.getFixedEnv();
  }

  public ImmutableSet<String> getInheritedEnv() {
    // A name present in both sets appears once in the copied union.
    return Sets.union(inheritedEnv, fixedEnv.getInheritedEnv()).immutableCopy();
  }

  /**
   * The variables an action runs with: the fixed ones, the inherited ones that {@code clientEnv}
   * holds (they win over fixed ones), less the unset ones.
   */
  public ImmutableMap<String, String> resolve(Map<String, String> clientEnv) {
    // Starts from the fixed values in their map order; LinkedHashMap keeps that order, and
    // inherited names not already fixed are appended after them.
    Map<String, String> result = new LinkedHashMap<>(getFixedEnv());
    for (String name : getInheritedEnv()) {
      String value = clientEnv.get(name);
      // A name missing from clientEnv is skipped, so any fixed value of that name stays; a present
      // value replaces it. Example: fixed {A=1}, inherited {A,B}, client {A=2} gives {A=2}.
      if (value != null) {
        result.put(name, value);
      }
    }
    // Unset names are removed last, so they override both fixed and inherited values; only the
    // source's unset set is used.
    result.keySet().removeAll(fixedEnv.getUnsetEnv());
    return ImmutableMap.copyOf(result);
  }

  @Override
  public boolean equals(Object o) {
    // Compares the source and this object's own inherited set, not the resolved variables, so two
    // environments that resolve to the same map can still be unequal.
    return o instanceof ActionEnvironment that
        && fixedEnv.equals(that.fixedEnv)
        && inheritedEnv.equals(that.inheritedEnv);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fixedEnv, inheritedEnv);
  }

  @Override
  public String toString() {
    return "ActionEnvironment{" + fixedEnv + ", inherited=" + inheritedEnv + "}";
  }

  /** Variables given directly. */
  static final class SimpleActionEnvironment implements EnvironmentVariables {
    private final ImmutableMap<String, String> fixedEnv;
    private final ImmutableSet<String> inheritedEnv;
    private final ImmutableSet<String> unsetEnv;

    private SimpleActionEnvironment(
        ImmutableMap<String, String> fixedEnv,
        ImmutableSet<String> inheritedEnv,
        ImmutableSet<String> unsetEnv) {
      this.fixedEnv = fixedEnv;
      this.inheritedEnv = inheritedEnv;
      this.unsetEnv = unsetEnv;
    }

    static SimpleActionEnvironment of(
        ImmutableMap<String, String> fixedEnv,
        ImmutableSet<String> inheritedEnv,
        ImmutableSet<String> unsetEnv) {
      return new SimpleActionEnvironment(fixedEnv, inheritedEnv, unsetEnv);
    }

    @Override
    public ImmutableMap<String, String> getFixedEnv() {
      return fixedEnv;
    }

    @Override
    public ImmutableSet<String> getInheritedEnv() {
      return inheritedEnv;
    }

    @Override
    public ImmutableSet<String> getUnsetEnv() {
      return unsetEnv;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof SimpleActionEnvironment that
          && fixedEnv.equals(that.fixedEnv)
          && inheritedEnv.equals(that.inheritedEnv)
          && unsetEnv.equals(that.unsetEnv);
    }

    @Override
    public int hashCode() {
      return Objects.hash(fixedEnv, inheritedEnv, unsetEnv);
    }

    @Override
    public String toString() {
      return "fixed=" + fixedEnv + ", inherited=" + inheritedEnv + ", unset=" + unsetEnv;
    }
  }

  /** Another environment's variables with some fixed values put over them. */
  static final class CompoundActionEnvironment implements EnvironmentVariables {
    private final ActionEnvironment base;
    private final ImmutableMap<String, String> fixedVars;

    private CompoundActionEnvironment(ActionEnvironment base, ImmutableMap<String, String> fixedVars) {
      this.base = base;
      this.fixedVars = fixedVars;
    }

    static CompoundActionEnvironment of(
        ActionEnvironment base, ImmutableMap<String, String> fixedVars) {
      return new CompoundActionEnvironment(base, fixedVars);
    }

    @Override
    public ImmutableMap<String, String> getFixedEnv() {
      // Base values go in first and the overlay second; buildKeepingLast keeps the overlay's value
      // on a duplicate key instead of throwing, e.g. base {A=1} with fixedVars {A=2} gives {A=2}.
      return ImmutableMap.<String, String>builder()
          .putAll(base.getFixedEnv())
          .putAll(fixedVars)
          .buildKeepingLast();
    }

    @Override
    public ImmutableSet<String> getInheritedEnv() {
      // A name given a fixed value here stops being inherited, so resolve cannot replace the
      // overlay's value from the client environment.
      return Sets.difference(base.getInheritedEnv(), fixedVars.keySet()).immutableCopy();
    }

    @Override
    public ImmutableSet<String> getUnsetEnv() {
      // Reads the base's unset names from its source field and drops the names the overlay fixes,
      // so an overlay value survives resolve's removal step.
      return Sets.difference(base.fixedEnv.getUnsetEnv(), fixedVars.keySet()).immutableCopy();
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof CompoundActionEnvironment that
          && base.equals(that.base)
          && fixedVars.equals(that.fixedVars);
    }

    @Override
    public int hashCode() {
      return Objects.hash(base, fixedVars);
    }

    @Override
    public String toString() {
      return base + " + " + fixedVars;
    }
  }
}
