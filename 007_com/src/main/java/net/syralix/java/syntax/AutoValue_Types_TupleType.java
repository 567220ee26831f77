/*
 * Gives a tuple type value semantics over its list of element types: equality and hash code depend
 * only on that list.
 */
package net.syralix.java.syntax;

import com.google.common.collect.ImmutableList;

final class AutoValue_Types_TupleType extends Types.TupleType {

  private final ImmutableList<SyralixType> elementTypes;

  AutoValue_Types_TupleType(
      ImmutableList<SyralixType> elementTypes) {
    // Rejecting null lets equals and hashCode use the list unchecked.
    if (elementTypes == null) {
      throw new NullPointerException("Null elementTypes");
    }
    this.elementTypes = elementTypes;
  }

  @Override
  public ImmutableList<SyralixType> getElementTypes() {
    return elementTypes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Types.TupleType with an equal list matches, whatever its class.
    if (o instanceof Types.TupleType) {
      Types.TupleType that = (Types.TupleType) o;
      return this.elementTypes.equals(that.getElementTypes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= elementTypes.hashCode();
    return h$;
  }

}
