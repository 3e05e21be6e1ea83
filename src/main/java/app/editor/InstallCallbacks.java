/*
 * Bundles three install callbacks (progress, installed, and failed-or-canceled) into an immutable
 * value. Its equality, hash, and text form are built from all three fields in that order, so
 * instances behave consistently as map keys or set members.
 */
package app.editor;

import app.home.CompletionCallback;
import app.home.ProgressListener;

public final class InstallCallbacks {
    public final ProgressListener onProgress;
    public final CompletionCallback onInstalled;
    public final CompletionCallback onFailedOrCanceled;

    public InstallCallbacks(ProgressListener bindingFactory, CompletionCallback function0, CompletionCallback function02) {
        this.onProgress = bindingFactory;
        this.onInstalled = function0;
        this.onFailedOrCanceled = function02;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallCallbacks)) {
            return false;
        }
        InstallCallbacks installCallbacks = (InstallCallbacks) obj;
        // Equal only when each callback equals its counterpart under equals. This matches
        // hashCode, so equal instances always hash the same.
        if (this.onProgress.equals(installCallbacks.onProgress) && this.onInstalled.equals(installCallbacks.onInstalled) && this.onFailedOrCanceled.equals(installCallbacks.onFailedOrCanceled)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the three hashes with multiplier 31 as (progress*31 + installed)*31 + failed. For
        // example, hashes 1, 2 and 3 give 33*31 + 3 = 1026; int overflow just wraps.
        return this.onFailedOrCanceled.hashCode() + ((this.onInstalled.hashCode() + (this.onProgress.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "InstallCallbacks(onProgress=" + this.onProgress + ", onInstalled=" + this.onInstalled + ", onFailedOrCanceled=" + this.onFailedOrCanceled + ")";
    }
}
