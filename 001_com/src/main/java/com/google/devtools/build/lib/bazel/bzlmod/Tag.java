package com.google.devtools.build.lib.bazel.bzlmod;

import net.syralix.java.syntax.Location;

/** A tag of a module extension usage: its class name, attribute values and where it stands. */
public abstract class Tag {
  public abstract String getTagName();

  public abstract AttributeValues getAttributeValues();

  public abstract boolean isDevDependency();

  public abstract Location getLocation();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_Tag.Builder();
  }

  /** Builds a {@link Tag}; every property is required. */
  public abstract static class Builder {
    public abstract Builder setTagName(String tagName);

    public abstract Builder setAttributeValues(AttributeValues attributeValues);

    public abstract Builder setDevDependency(boolean devDependency);

    public abstract Builder setLocation(Location location);

    public abstract Tag build();
  }
}
