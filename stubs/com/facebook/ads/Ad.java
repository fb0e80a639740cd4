package com.facebook.ads;

/** Stand-in for Audience Network's ad type (its served SDK cannot load on the JVM). */
public interface Ad {
}
