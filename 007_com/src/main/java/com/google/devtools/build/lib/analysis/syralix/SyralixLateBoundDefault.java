/*
 * Gives an attribute a label default computed late, from a configuration fragment. The superclass
 * gets the fragment class, a fixed default label and a resolver that calls method on the fragment
 * by reflection and returns the result as a Label. The fragment name and field name are kept here
 * only for equality and hashing.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.Attribute;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import javax.annotation.Nullable;

/**
 * A label default that a build-language attribute takes from a configuration field: the field
 * {@code fragmentFieldName} of the part {@code fragmentName}, read by calling {@code method}.
 */
public final class SyralixLateBoundDefault extends Attribute.LateBoundDefault<Object, Label> {
  private final Method method;
  private final String fragmentName;
  private final String fragmentFieldName;

  @SuppressWarnings("unchecked")
  SyralixLateBoundDefault(
      @Nullable Label defaultVal,
      Class<?> fragmentClass,
      Method method,
      String fragmentName,
      String fragmentFieldName) {
    // The resolver ignores the rule and its attributes; only the fragment decides the value. The
    // unchecked cast hands the fragment class to a superclass typed on Object.
    super(false, (Class<Object>) fragmentClass, defaultVal, (rule, attributes, fragment) ->
        invoke(method, fragment));
    this.method = Preconditions.checkNotNull(method);
    this.fragmentName = Preconditions.checkNotNull(fragmentName);
    this.fragmentFieldName = Preconditions.checkNotNull(fragmentFieldName);
  }

  private static Label invoke(Method method, Object fragment) {
    try {
      return (Label) method.invoke(fragment);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Wraps both reflection failures, including an exception thrown by the called method, in an
      // unchecked exception that names the method.
      throw new IllegalStateException("Can't read " + method.getName(), e);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SyralixLateBoundDefault that
        && Objects.equals(getDefaultVal(), that.getDefaultVal())
        && getFragmentClass().equals(that.getFragmentClass())
        && method.equals(that.method)
        && fragmentName.equals(that.fragmentName)
        && fragmentFieldName.equals(that.fragmentFieldName);
  }

  @Override
  public int hashCode() {
    // Leaves out the default and fragment class that equals compares; equal defaults still hash
    // alike, so the contract holds.
    return Objects.hash(method, fragmentName, fragmentFieldName);
  }
}
