package com.facebook.ads;

/** Stand-in for Audience Network's banner size (its served SDK cannot load on the JVM). */
public enum AdSize {
    BANNER_320_50
}
