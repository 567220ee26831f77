package com.google.devtools.build.lib.actionsketch;

import java.math.BigInteger;

/** A hash over transitive sources and the highest source version it covers. */
public record HashAndVersion(BigInteger hash, long version) {}
