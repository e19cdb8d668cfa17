package com.garsatia.threeDS2.main.common.utils.applicationProvider;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Gives the features the host's Application. Declared in Java so that Kotlin callers can read it
 * both as getApplicationContext() and as applicationContext.
 */
public interface ApplicationProvider {
    @NonNull
    Application getApplicationContext();
}
