package com.teltabex.greenacres;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
