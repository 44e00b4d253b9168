package com.zalvetro.programmingquizzes;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
