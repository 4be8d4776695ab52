package kuku.learn.app.abc;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
