/*
 * Holds an immutable ClassInfo value: an internal name, an ordered list of superclass ClassInfo
 * values and a set of declared members, each checked for null at construction. Superclasses are
 * themselves ClassInfo values, so equals, hashCode and toString walk the whole superclass chain,
 * and their cost grows with the depth of the hierarchy.
 */
package com.google.devtools.build.importdeps;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

final class AutoValue_ClassInfo extends ClassInfo {

  private final String internalName;
  private final ImmutableList<ClassInfo> superClasses;
  private final ImmutableSet<ClassInfo.MemberInfo> declaredMembers;

  AutoValue_ClassInfo(
      String internalName,
      ImmutableList<ClassInfo> superClasses,
      ImmutableSet<ClassInfo.MemberInfo> declaredMembers) {
    // Only null is rejected, so an empty name, superclass list or member set is stored as given.
    if (internalName == null) {
      throw new NullPointerException("Null internalName");
    }
    this.internalName = internalName;
    if (superClasses == null) {
      throw new NullPointerException("Null superClasses");
    }
    this.superClasses = superClasses;
    if (declaredMembers == null) {
      throw new NullPointerException("Null declaredMembers");
    }
    this.declaredMembers = declaredMembers;
  }

  @Override
  public String internalName() {
    return internalName;
  }

  @Override
  public ImmutableList<ClassInfo> superClasses() {
    return superClasses;
  }

  @Override
  public ImmutableSet<ClassInfo.MemberInfo> declaredMembers() {
    return declaredMembers;
  }

  @Override
  public String toString() {
    // Each superclass prints its own superclasses, so deep hierarchies give long nested output.
    return "ClassInfo{"
        + "internalName=" + internalName + ", "
        + "superClasses=" + superClasses + ", "
        + "declaredMembers=" + declaredMembers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClassInfo, comparing through its accessors rather than its fields.
    if (o instanceof ClassInfo) {
      ClassInfo that = (ClassInfo) o;
      // The name is compared first and && stops at the first mismatch. Superclass comparison
      // depends on list order, while member comparison ignores order because it is set equality.
      return this.internalName.equals(that.internalName())
          && this.superClasses.equals(that.superClasses())
          && this.declaredMembers.equals(that.declaredMembers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With field hashes a, b and c the result is ((1*1000003 ^ a)*1000003 ^ b)*1000003 ^ c,
    // computed in wrapping int arithmetic and recomputed on every call.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= internalName.hashCode();
    h$ *= 1000003;
    h$ ^= superClasses.hashCode();
    h$ *= 1000003;
    h$ ^= declaredMembers.hashCode();
    return h$;
  }

}
