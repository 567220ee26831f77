/*
 * Immutable value holder pairing a parameter name with the commented argument expression passed
 * for it and the comment matched to that name. The constructor rejects nulls, so equals, hashCode
 * and toString use all three fields without null checks.
 */
package com.google.errorprone.bugpatterns.argumentselectiondefects;

import com.google.errorprone.util.Commented;
import com.sun.source.tree.ExpressionTree;

final class AutoValue_NamedParameterChecker_LabelledArgument extends NamedParameterChecker.LabelledArgument {

  private final String parameterName;

  private final Commented<ExpressionTree> actualParameter;

  private final NamedParameterComment.MatchedComment matchedComment;

  AutoValue_NamedParameterChecker_LabelledArgument(
      String parameterName,
      Commented<ExpressionTree> actualParameter,
      NamedParameterComment.MatchedComment matchedComment) {
    // Each check runs before its field is set, so a null throws a NullPointerException naming that
    // component and no instance is built.
    if (parameterName == null) {
      throw new NullPointerException("Null parameterName");
    }
    this.parameterName = parameterName;
    if (actualParameter == null) {
      throw new NullPointerException("Null actualParameter");
    }
    this.actualParameter = actualParameter;
    if (matchedComment == null) {
      throw new NullPointerException("Null matchedComment");
    }
    this.matchedComment = matchedComment;
  }

  @Override
  String parameterName() {
    return parameterName;
  }

  @Override
  Commented<ExpressionTree> actualParameter() {
    return actualParameter;
  }

  @Override
  NamedParameterComment.MatchedComment matchedComment() {
    return matchedComment;
  }

  @Override
  public String toString() {
    return "LabelledArgument{"
        + "parameterName=" + parameterName + ", "
        + "actualParameter=" + actualParameter + ", "
        + "matchedComment=" + matchedComment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through the abstract accessors, so any LabelledArgument with equal
    // components counts as equal, not just this class.
    if (o instanceof NamedParameterChecker.LabelledArgument) {
      NamedParameterChecker.LabelledArgument that = (NamedParameterChecker.LabelledArgument) o;
      return (this.parameterName.equals(that.parameterName()))
           && (this.actualParameter.equals(that.actualParameter()))
           && (this.matchedComment.equals(that.matchedComment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 then XORs in each field's hash, in the same field order equals
    // compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= parameterName.hashCode();
    h$ *= 1000003;
    h$ ^= actualParameter.hashCode();
    h$ *= 1000003;
    h$ ^= matchedComment.hashCode();
    return h$;
  }

}
