package com.google.devtools.build.lib.packages;

/** A rule's attribute values, by attribute name. */
public interface AttributeMap {}
