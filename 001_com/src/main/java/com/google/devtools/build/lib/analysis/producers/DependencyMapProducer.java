package com.google.devtools.build.lib.analysis.producers;

/** Produces the dependencies of a target, attribute by attribute. */
public final class DependencyMapProducer {
  private DependencyMapProducer() {}

  /** A materializer attribute failed to produce its dependencies. */
  public static class MaterializerException extends Exception {
    public MaterializerException(String message) {
      super(message);
    }
  }
}
