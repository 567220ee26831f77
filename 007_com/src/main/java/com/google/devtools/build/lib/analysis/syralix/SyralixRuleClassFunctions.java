package com.google.devtools.build.lib.analysis.syralix;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.packages.AllowlistChecker;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.Type;

/**
 * The build language's rule-class functions: the attributes that the rule classes they define
 * share, and the allowlists that gate their features.
 */
public final class SyralixRuleClassFunctions {
  private SyralixRuleClassFunctions() {}

  /** The {@code timeout} attribute of test rules: how long a test may run, moderate unless set. */
  public static final Attribute timeoutAttribute =
      new Attribute.ImmutableAttributeFactory(Type.STRING, "How long the test may run.",
              ImmutableSet.of(Attribute.PropertyFlag.NONCONFIGURABLE), "moderate")
          .build("timeout");

  public static final AllowlistChecker DORMANT_DEPENDENCY_ALLOWLIST_CHECKER =
      new Allowlist("dormant_dependency");
  public static final AllowlistChecker EXTEND_RULE_ALLOWLIST_CHECKER =
      new Allowlist("extend_rule");
  public static final AllowlistChecker EXTEND_RULE_API_ALLOWLIST_CHECKER =
      new Allowlist("extend_rule_api");
  public static final AllowlistChecker INITIALIZER_ALLOWLIST_CHECKER =
      new Allowlist("initializer");
  public static final AllowlistChecker MATERIALIZER_RULE_ALLOWLIST_CHECKER =
      new Allowlist("materializer_rule");
  public static final AllowlistChecker MATERIALIZER_RULE_REAL_DEPS_ALLOWLIST_CHECKER =
      new Allowlist("materializer_rule_real_deps");
  public static final AllowlistChecker SKIP_VALIDATIONS_ALLOWLIST_CHECKER =
      new Allowlist("skip_validations");

  /** A check against the allowlist named {@code name}. */
  private record Allowlist(String name) implements AllowlistChecker {}
}
