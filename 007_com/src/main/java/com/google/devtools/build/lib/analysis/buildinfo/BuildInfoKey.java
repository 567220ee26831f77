package com.google.devtools.build.lib.analysis.buildinfo;

/** Names the language whose build information files a build info collection writes. */
public record BuildInfoKey(String name) {}
