/*
 * Single-method callback that delivers a token string and a file name, both non-null.
 */
package com.tools.app.factory;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onResult(@NotNull String token, @NotNull String fileName);
}
