package com.google.devtools.build.lib.analysis.config.transitions;

/** The transition to no configuration, for targets that don't need one. */
public final class NoConfigTransition implements ConfigurationTransition {
  public static final NoConfigTransition INSTANCE = new NoConfigTransition();

  private NoConfigTransition() {}

  /** A factory that makes {@link #INSTANCE} for any data. */
  public static <T extends TransitionFactory.Data> TransitionFactory<T> getFactory() {
    return new AutoValue_NoConfigTransition_Factory<>();
  }

  /** Makes {@link #INSTANCE}; all factories are equal. */
  abstract static class Factory<T extends TransitionFactory.Data> implements TransitionFactory<T> {
    @Override
    public ConfigurationTransition create(T data) {
      return INSTANCE;
    }
  }
}
