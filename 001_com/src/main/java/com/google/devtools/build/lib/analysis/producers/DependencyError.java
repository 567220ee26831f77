/*
 * Carries exactly one of ten failures that can stop a single dependency of a target from being
 * computed, ranging from options parsing and transitions through visibility, aspects and platforms
 * to build-options scoping. kind() tells which variant is held. Each Kind constant pairs by name
 * with one abstract accessor that returns its exception and one static factory that takes it and
 * forwards to AutoOneOf_DependencyError. A caller builds the error through the factory that
 * matches the exception it caught, then later switches on kind() to read it back.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.devtools.build.lib.analysis.InvalidVisibilityDependencyException;
import com.google.devtools.build.lib.analysis.config.DependencyEvaluationException;
import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.analysis.syralix.SyralixTransition;
import com.google.devtools.build.lib.skyframe.AspectCreationException;
import com.google.devtools.build.lib.skyframe.BuildOptionsScopeFunction;
import com.google.devtools.build.lib.skyframe.config.PlatformMappingException;
import com.google.devtools.build.lib.skyframe.toolchains.PlatformLookupUtil;
import com.google.devtools.common.options.OptionsParsingException;

/** Why a dependency of a target could not be computed. */
public abstract class DependencyError {
  /** The variant held. */
  public enum Kind {
    DEPENDENCY_OPTIONS_PARSING,
    DEPENDENCY_TRANSITION,
    MATERIALIZER,
    INVALID_VISIBILITY,
    ASPECT_EVALUATION,
    ASPECT_CREATION,
    PLATFORM_MAPPING,
    INVALID_PLATFORM,
    TRANSITION_CREATION,
    BUILD_OPTIONS_SCOPE
  }

  public abstract Kind kind();

  public abstract OptionsParsingException dependencyOptionsParsing();

  /**
   * Wraps a failure raised while applying the dependency's transition, kept apart from
   * TRANSITION_CREATION, which covers building the transition from its factory.
   */
  public abstract SyralixTransition.TransitionException dependencyTransition();

  /**
   * Holds DependencyMapProducer.MaterializerException, which carries only a message string.
   */
  public abstract DependencyMapProducer.MaterializerException materializer();

  public abstract InvalidVisibilityDependencyException invalidVisibility();

  /**
   * Aspect evaluation failures arrive as DependencyEvaluationException, while a failure to create
   * the aspect itself goes to the separate ASPECT_CREATION variant.
   */
  public abstract DependencyEvaluationException aspectEvaluation();

  public abstract AspectCreationException aspectCreation();

  public abstract PlatformMappingException platformMapping();

  /**
   * Holds the platform lookup failure from PlatformLookupUtil, distinct from PLATFORM_MAPPING,
   * which wraps a PlatformMappingException.
   */
  public abstract PlatformLookupUtil.InvalidPlatformException invalidPlatform();

  public abstract TransitionFactory.TransitionCreationException transitionCreation();

  public abstract BuildOptionsScopeFunction.BuildOptionsScopeFunctionException buildOptionsScope();

  /**
   * The exception passed here is the one dependencyOptionsParsing() returns, and kind() then
   * reports DEPENDENCY_OPTIONS_PARSING.
   */
  public static DependencyError dependencyOptionsParsing(OptionsParsingException dependencyOptionsParsing) {
    return AutoOneOf_DependencyError.dependencyOptionsParsing(dependencyOptionsParsing);
  }

  public static DependencyError dependencyTransition(SyralixTransition.TransitionException dependencyTransition) {
    return AutoOneOf_DependencyError.dependencyTransition(dependencyTransition);
  }

  public static DependencyError materializer(DependencyMapProducer.MaterializerException materializer) {
    return AutoOneOf_DependencyError.materializer(materializer);
  }

  public static DependencyError invalidVisibility(InvalidVisibilityDependencyException invalidVisibility) {
    return AutoOneOf_DependencyError.invalidVisibility(invalidVisibility);
  }

  public static DependencyError aspectEvaluation(DependencyEvaluationException aspectEvaluation) {
    return AutoOneOf_DependencyError.aspectEvaluation(aspectEvaluation);
  }

  public static DependencyError aspectCreation(AspectCreationException aspectCreation) {
    return AutoOneOf_DependencyError.aspectCreation(aspectCreation);
  }

  public static DependencyError platformMapping(PlatformMappingException platformMapping) {
    return AutoOneOf_DependencyError.platformMapping(platformMapping);
  }

  public static DependencyError invalidPlatform(PlatformLookupUtil.InvalidPlatformException invalidPlatform) {
    return AutoOneOf_DependencyError.invalidPlatform(invalidPlatform);
  }

  public static DependencyError transitionCreation(TransitionFactory.TransitionCreationException transitionCreation) {
    return AutoOneOf_DependencyError.transitionCreation(transitionCreation);
  }

  public static DependencyError buildOptionsScope(BuildOptionsScopeFunction.BuildOptionsScopeFunctionException buildOptionsScope) {
    return AutoOneOf_DependencyError.buildOptionsScope(buildOptionsScope);
  }
}
