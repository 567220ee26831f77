package com.google.devtools.build.lib.analysis.actions;

import com.google.common.base.Preconditions;

/** One replacement of a template expansion: each occurrence of the key becomes the value. */
public record Substitution(String key, String value) {
  public Substitution {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(value);
  }
}
