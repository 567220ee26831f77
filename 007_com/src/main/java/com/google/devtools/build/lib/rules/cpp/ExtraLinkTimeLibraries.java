package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

/** The extra link-time libraries that a target passes on. */
public final class ExtraLinkTimeLibraries {
  private final Collection<ExtraLinkTimeLibrary> extraLibraries;

  public ExtraLinkTimeLibraries(Collection<ExtraLinkTimeLibrary> extraLibraries) {
    this.extraLibraries = ImmutableList.copyOf(extraLibraries);
  }
}
