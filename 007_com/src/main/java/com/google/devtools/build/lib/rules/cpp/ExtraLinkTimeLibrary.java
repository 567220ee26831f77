package com.google.devtools.build.lib.rules.cpp;

/** A library that a C++ link adds beyond the targets' own, built when the link needs it. */
public interface ExtraLinkTimeLibrary {}
