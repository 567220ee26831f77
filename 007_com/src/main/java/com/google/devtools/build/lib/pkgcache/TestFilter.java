package com.google.devtools.build.lib.pkgcache;

import com.google.common.collect.ImmutableList;

/** The tag filters that select which of the matched tests are run. */
public record TestFilter(ImmutableList<String> tagFilters) {}
