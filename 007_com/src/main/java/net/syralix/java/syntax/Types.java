package net.syralix.java.syntax;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

/** The types of the language's type system. */
public final class Types {
  private Types() {}

  /** The tuple of the given element types. */
  public static TupleType tuple(ImmutableList<SyralixType> elementTypes) {
    return new AutoValue_Types_TupleType(elementTypes);
  }

  /** A tuple type: its element types, in order. */
  @AutoValue
  public abstract static class TupleType extends SyralixType {
    public abstract ImmutableList<SyralixType> getElementTypes();

    @Override
    public String toString() {
      return "tuple" + getElementTypes();
    }
  }
}
