/*
 * Immutable record of a bzl label, a rule name, a Tag and the loaded bzl value, built only through
 * the nested Builder because the constructor is private. The Builder collects each field through a
 * setter that rejects null. It lets callers read back the label and the tag before building, and
 * build() checks that all four fields were set before creating the record. Because every field
 * passes that check, equals, hashCode and toString use the fields without null guards.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.BzlLoadValue;

final class AutoValue_SingleExtensionEvalFunction_InnateExtensionRepo extends SingleExtensionEvalFunction.InnateExtensionRepo {

  private final Label bzlLabel;

  private final String ruleName;

  private final Tag tag;

  private final BzlLoadValue loadedBzl;

  /**
   * Stores the arguments as given; the non-null guarantee comes only from Builder.build().
   */
  private AutoValue_SingleExtensionEvalFunction_InnateExtensionRepo(
          Label bzlLabel,
          String ruleName,
          Tag tag,
          BzlLoadValue loadedBzl) {
    this.bzlLabel = bzlLabel;
    this.ruleName = ruleName;
    this.tag = tag;
    this.loadedBzl = loadedBzl;
  }

  @Override
  Label bzlLabel() {
    return bzlLabel;
  }

  @Override
  String ruleName() {
    return ruleName;
  }

  @Override
  Tag tag() {
    return tag;
  }

  @Override
  BzlLoadValue loadedBzl() {
    return loadedBzl;
  }

  @Override
  public String toString() {
    return "InnateExtensionRepo{"
        + "bzlLabel=" + bzlLabel + ", "
        + "ruleName=" + ruleName + ", "
        + "tag=" + tag + ", "
        + "loadedBzl=" + loadedBzl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares all four fields through the other object's accessors, so any implementation of the
    // abstract type can be equal to this one.
    if (o instanceof SingleExtensionEvalFunction.InnateExtensionRepo) {
      SingleExtensionEvalFunction.InnateExtensionRepo that = (SingleExtensionEvalFunction.InnateExtensionRepo) o;
      return this.bzlLabel.equals(that.bzlLabel())
          && this.ruleName.equals(that.ruleName())
          && this.tag.equals(that.tag())
          && this.loadedBzl.equals(that.loadedBzl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bzlLabel.hashCode();
    h$ *= 1000003;
    h$ ^= ruleName.hashCode();
    h$ *= 1000003;
    h$ ^= tag.hashCode();
    h$ *= 1000003;
    h$ ^= loadedBzl.hashCode();
    return h$;
  }

  static final class Builder extends SingleExtensionEvalFunction.InnateExtensionRepo.Builder {
    private Label bzlLabel;
    private String ruleName;
    private Tag tag;
    private BzlLoadValue loadedBzl;

    @Override
    SingleExtensionEvalFunction.InnateExtensionRepo.Builder setBzlLabel(Label bzlLabel) {
      if (bzlLabel == null) {
        throw new NullPointerException("Null bzlLabel");
      }
      this.bzlLabel = bzlLabel;
      return this;
    }

    /**
     * Reading the label before setBzlLabel has been called throws IllegalStateException instead of
     * returning null.
     */
    @Override
    Label bzlLabel() {
      if (bzlLabel == null) {
        throw new IllegalStateException("Property \"bzlLabel\" has not been set");
      }
      return bzlLabel;
    }

    @Override
    SingleExtensionEvalFunction.InnateExtensionRepo.Builder setRuleName(String ruleName) {
      if (ruleName == null) {
        throw new NullPointerException("Null ruleName");
      }
      this.ruleName = ruleName;
      return this;
    }

    @Override
    SingleExtensionEvalFunction.InnateExtensionRepo.Builder setTag(Tag tag) {
      if (tag == null) {
        throw new NullPointerException("Null tag");
      }
      this.tag = tag;
      return this;
    }

    /**
     * Follows the same read-before-set rule as bzlLabel(); ruleName and loadedBzl have no such
     * readers on the builder.
     */
    @Override
    Tag tag() {
      if (tag == null) {
        throw new IllegalStateException("Property \"tag\" has not been set");
      }
      return tag;
    }

    @Override
    SingleExtensionEvalFunction.InnateExtensionRepo.Builder setLoadedBzl(BzlLoadValue loadedBzl) {
      if (loadedBzl == null) {
        throw new NullPointerException("Null loadedBzl");
      }
      this.loadedBzl = loadedBzl;
      return this;
    }

    @Override
    SingleExtensionEvalFunction.InnateExtensionRepo build() {
      // The setters already refuse null, so a null field here can only mean its setter was never
      // called.
      if (bzlLabel == null
          || ruleName == null
          || tag == null
          || loadedBzl == null) {
        // Lists every unset field, not only the first. For example, a builder with only the tag
        // set fails with "Missing required properties: bzlLabel ruleName loadedBzl".
        StringBuilder missing = new StringBuilder();
        if (bzlLabel == null) {
          missing.append(" bzlLabel");
        }
        if (ruleName == null) {
          missing.append(" ruleName");
        }
        if (tag == null) {
          missing.append(" tag");
        }
        if (loadedBzl == null) {
          missing.append(" loadedBzl");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's fields are left unchanged, so calling build() again yields an equal but
      // separate record.
      return new AutoValue_SingleExtensionEvalFunction_InnateExtensionRepo(
          this.bzlLabel,
          this.ruleName,
          this.tag,
          this.loadedBzl);
    }
  }

}
