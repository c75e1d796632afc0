/*
 * Callback that reports whether the SDK is ready to load, with a boolean success flag.
 */
package common;

/**
 * Told when the SDK is ready to load.
 */
public interface InitListener {
    void onInit(boolean success);
}
