package com.google.devtools.build.importdeps;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.Objects;

/** A class as import checking sees it: its internal name, superclasses and declared members. */
@AutoValue
public abstract class ClassInfo {

  /** Creates the value; superclasses keep their order, declared members form a set. */
  public static ClassInfo create(
      String internalName,
      ImmutableList<ClassInfo> superClasses,
      ImmutableSet<MemberInfo> declaredMembers) {
    return new AutoValue_ClassInfo(internalName, superClasses, declaredMembers);
  }

  public abstract String internalName();

  public abstract ImmutableList<ClassInfo> superClasses();

  public abstract ImmutableSet<MemberInfo> declaredMembers();

  /** A field or method a class declares, named by its name and JVM descriptor. */
  public static final class MemberInfo {

    private final String memberName;
    private final String descriptor;

    private MemberInfo(String memberName, String descriptor) {
      this.memberName = memberName;
      this.descriptor = descriptor;
    }

    /** Creates a member from its name and descriptor, e.g. {@code ("run", "()V")}. */
    public static MemberInfo create(String memberName, String descriptor) {
      return new MemberInfo(
          Preconditions.checkNotNull(memberName), Preconditions.checkNotNull(descriptor));
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof MemberInfo that
          && memberName.equals(that.memberName)
          && descriptor.equals(that.descriptor);
    }

    @Override
    public int hashCode() {
      return Objects.hash(memberName, descriptor);
    }

    @Override
    public String toString() {
      return "MemberInfo{memberName=" + memberName + ", descriptor=" + descriptor + "}";
    }
  }
}
