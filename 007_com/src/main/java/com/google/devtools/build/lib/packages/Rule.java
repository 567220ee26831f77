package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** A target made by a rule: its rule class and the values given to its attributes. */
public record Rule(Label label, RuleClass ruleClass, ImmutableMap<String, Object> attributeValues)
    implements Target {
  @Override
  public Label getLabel() {
    return label;
  }

  /** The value of attribute {@code name}: the value given, else the attribute's default. */
  @Nullable
  public Object getAttributeValue(String name) {
    Object value = attributeValues.get(name);
    if (value != null) {
      return value;
    }
    Attribute attribute = ruleClass.getAttributeByName(name);
    return attribute == null ? null : attribute.getDefaultValue();
  }
}
