package com.google.devtools.build.lib.rules.cpp;

/** The link parameters a C++ target passes to the targets that link it. */
public abstract class AbstractCcLinkParamsStore {

  /** A store that contributes no link parameters. */
  public static final class EmptyCcLinkParamsStore extends AbstractCcLinkParamsStore {}
}
