/*
 * Pairs a flag's scope type with an optional definition of owned code paths, and gives all three
 * classes value equality so they can be compared and used as hash keys. ScopeType wraps one
 * non-null string and ScopeDefinition wraps a non-null set of paths. Scope requires the type but
 * allows the definition to be null.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import java.util.Objects;
import javax.annotation.Nullable;

/** The scope of a flag: of which kind it is, and which code it covers. */
public final class Scope {
  private final ScopeType scopeType;
  /**
   * Null is allowed; equals and hashCode go through Objects, so two scopes with the same type and
   * both definitions null are equal.
   */
  @Nullable private final ScopeDefinition scopeDefinition;

  public Scope(ScopeType scopeType, @Nullable ScopeDefinition scopeDefinition) {
    this.scopeType = Preconditions.checkNotNull(scopeType);
    this.scopeDefinition = scopeDefinition;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Scope that
        && scopeType.equals(that.scopeType)
        && Objects.equals(scopeDefinition, that.scopeDefinition);
  }

  @Override
  public int hashCode() {
    return Objects.hash(scopeType, scopeDefinition);
  }

  /** The kind of a scope, such as {@code universal} or {@code project}. */
  public static final class ScopeType {
    private final String scopeType;

    public ScopeType(String scopeType) {
      this.scopeType = Preconditions.checkNotNull(scopeType);
    }

    @Override
    public boolean equals(Object o) {
      // Plain string equality, so letter case matters.
      return o instanceof ScopeType that && scopeType.equals(that.scopeType);
    }

    @Override
    public int hashCode() {
      return scopeType.hashCode();
    }
  }

  /** The code paths a project scope owns. */
  public static final class ScopeDefinition {
    private final ImmutableSet<String> ownedCodePaths;

    public ScopeDefinition(ImmutableSet<String> ownedCodePaths) {
      this.ownedCodePaths = Preconditions.checkNotNull(ownedCodePaths);
    }

    @Override
    public boolean equals(Object o) {
      // Set equality ignores insertion order, so the same paths added in a different order give
      // equal definitions.
      return o instanceof ScopeDefinition that && ownedCodePaths.equals(that.ownedCodePaths);
    }

    @Override
    public int hashCode() {
      return ownedCodePaths.hashCode();
    }
  }
}
