package com.google.devtools.build.lib.analysis.syralix;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.packages.Attribute;

/** The build language's {@code attr} module: the attribute descriptors that rule classes take. */
public final class SyralixAttrModule {
  private SyralixAttrModule() {}

  /** An attribute as a rule class declares it: its name and the factory that makes it. */
  public static final class Descriptor {
    private final String name;
    private final Attribute.ImmutableAttributeFactory attributeFactory;

    public Descriptor(String name, Attribute.ImmutableAttributeFactory attributeFactory) {
      this.name = Preconditions.checkNotNull(name);
      this.attributeFactory = Preconditions.checkNotNull(attributeFactory);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Descriptor that
          && name.equals(that.name)
          && attributeFactory.equals(that.attributeFactory);
    }

    @Override
    public int hashCode() {
      return 31 * name.hashCode() + attributeFactory.hashCode();
    }
  }
}
