package com.brivobex.islamicstorysen;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
