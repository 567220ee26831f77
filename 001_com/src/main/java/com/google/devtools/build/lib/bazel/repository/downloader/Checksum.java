package com.google.devtools.build.lib.bazel.repository.downloader;

/** The checksum of a downloaded file: the hash function's name and the hash in hex. */
public record Checksum(String keyType, String hash) {}
