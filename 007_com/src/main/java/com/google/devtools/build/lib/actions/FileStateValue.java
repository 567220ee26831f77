package com.google.devtools.build.lib.actions;

import com.google.devtools.build.skyframe.SkyValue;

/** The state of one file system entry (a file, a directory, a symlink, or nothing). */
public abstract class FileStateValue implements SkyValue {}
