package com.dalrarix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
