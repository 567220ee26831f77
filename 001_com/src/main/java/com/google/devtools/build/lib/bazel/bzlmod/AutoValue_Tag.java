/*
 * Holds an immutable tag: its name, attribute values, dev-dependency flag and source location. A
 * Builder starts either empty or, through toBuilder(), as a copy of an existing tag. build()
 * checks that all four properties are present before constructing. equals and hashCode compare all
 * four.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import net.syralix.java.syntax.Location;

final class AutoValue_Tag extends Tag {

  private final String tagName;

  private final AttributeValues attributeValues;

  private final boolean devDependency;

  private final Location location;

  /**
   * Reached only from Builder.build(), which has already checked every reference field for null.
   */
  private AutoValue_Tag(
      String tagName,
      AttributeValues attributeValues,
      boolean devDependency,
      Location location) {
    this.tagName = tagName;
    this.attributeValues = attributeValues;
    this.devDependency = devDependency;
    this.location = location;
  }

  @Override
  public String getTagName() {
    return tagName;
  }

  @Override
  public AttributeValues getAttributeValues() {
    return attributeValues;
  }

  @Override
  public boolean isDevDependency() {
    return devDependency;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "Tag{"
        + "tagName=" + tagName + ", "
        + "attributeValues=" + attributeValues + ", "
        + "devDependency=" + devDependency + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Tag through its getters, not only this class.
    if (o instanceof Tag) {
      Tag that = (Tag) o;
      return this.tagName.equals(that.getTagName())
          && this.attributeValues.equals(that.getAttributeValues())
          && this.devDependency == that.isDevDependency()
          && this.location.equals(that.getLocation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the proxy value: multiply by 1000003, then XOR each property's hash in equals
    // order, with 1231 or 1237 for the boolean.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tagName.hashCode();
    h$ *= 1000003;
    h$ ^= attributeValues.hashCode();
    h$ *= 1000003;
    h$ ^= devDependency ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    return h$;
  }

  /**
   * The returned builder holds copies of the field references, so setters on it never change this
   * tag.
   */
  @Override
  public Tag.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Tag.Builder {
    private String tagName;
    private AttributeValues attributeValues;
    private boolean devDependency;
    private Location location;
    /**
     * Bit 0 records that devDependency was set, since the primitive cannot be null.
     */
    private byte set$0;
    Builder() {
    }
    Builder(Tag source) {
      this.tagName = source.getTagName();
      this.attributeValues = source.getAttributeValues();
      this.devDependency = source.isDevDependency();
      this.location = source.getLocation();
      // The source tag always carries a devDependency value, so the copied builder can build
      // without any further setter.
      set$0 = (byte) 1;
    }
    @Override
    public Tag.Builder setTagName(String tagName) {
      if (tagName == null) {
        throw new NullPointerException("Null tagName");
      }
      this.tagName = tagName;
      return this;
    }
    @Override
    public Tag.Builder setAttributeValues(AttributeValues attributeValues) {
      if (attributeValues == null) {
        throw new NullPointerException("Null attributeValues");
      }
      this.attributeValues = attributeValues;
      return this;
    }
    @Override
    public Tag.Builder setDevDependency(boolean devDependency) {
      this.devDependency = devDependency;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public Tag.Builder setLocation(Location location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public Tag build() {
      // Missing names are listed as tagName, attributeValues, devDependency, location. Example: an
      // empty Builder with only setTagName called fails with "Missing required properties:
      // attributeValues devDependency location".
      if (set$0 != 1
          || tagName == null
          || attributeValues == null
          || location == null) {
        StringBuilder missing = new StringBuilder();
        if (tagName == null) {
          missing.append(" tagName");
        }
        if (attributeValues == null) {
          missing.append(" attributeValues");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" devDependency");
        }
        if (location == null) {
          missing.append(" location");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Tag(
          this.tagName,
          this.attributeValues,
          this.devDependency,
          this.location);
    }
  }

}
