/*
 * Holds the single required guide argument of a navigation destination. fromBundle reads and
 * checks it, then stores it in a map under the key guide, and equals, hashCode and toString all
 * read it back through getGuide.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obverex.photoeditor.apps.data.model.Guide;

import java.io.Serializable;
import java.util.HashMap;

public final class ExpansionPanelGuideArgs implements navigation.NavigationArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static ExpansionPanelGuideArgs fromBundle(@NonNull Bundle bundle) {
        ExpansionPanelGuideArgs expansionPanelGuideArgs = new ExpansionPanelGuideArgs();
        // The class loader is set before the value is read, so the bundle can rebuild the stored
        // Parcelable or Serializable object.
        bundle.setClassLoader(ExpansionPanelGuideArgs.class.getClassLoader());
        if (!bundle.containsKey("guide")) {
            throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the Guide class, not on the bundle contents, and it runs
        // after the key check, so a missing key is reported first.
        if (!Parcelable.class.isAssignableFrom(Guide.class) && !Serializable.class.isAssignableFrom(Guide.class)) {
            throw new UnsupportedOperationException(Guide.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Guide guide = (Guide) bundle.get("guide");
        // A key that is present but mapped to null reaches this branch instead of the missing-key
        // error.
        if (guide == null) {
            throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
        }
        expansionPanelGuideArgs.values.put("guide", guide);
        return expansionPanelGuideArgs;
    }

    public final Guide getGuide() {
        return (Guide) this.values.get("guide");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ExpansionPanelGuideArgs.class == obj.getClass()) {
            ExpansionPanelGuideArgs expansionPanelGuideArgs = (ExpansionPanelGuideArgs) obj;
            // Instances from fromBundle always hold the key, so this test only tells them apart
            // from instances built empty with the implicit constructor.
            if (this.values.containsKey("guide") != expansionPanelGuideArgs.values.containsKey("guide")) {
                return false;
            }
            if (getGuide() == null ? expansionPanelGuideArgs.getGuide() == null : getGuide().equals(expansionPanelGuideArgs.getGuide())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A guide whose hash is 10 gives 41, and no guide gives 31.
        return 31 + (getGuide() != null ? getGuide().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ExpansionPanelGuideFragmentArgs{guide=" + getGuide() + "}";
    }
}
