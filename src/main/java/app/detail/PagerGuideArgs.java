/*
 * Holds the one required guide argument for a pager destination. fromBundle checks it and keeps it
 * in a map under the key guide, which getGuide reads for equality, hashing and the string form.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obverex.photoeditor.apps.data.model.Guide;

import java.io.Serializable;
import java.util.HashMap;

public final class PagerGuideArgs implements navigation.NavigationArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static PagerGuideArgs fromBundle(@NonNull Bundle bundle) {
        PagerGuideArgs pagerGuideArgs = new PagerGuideArgs();
        // Setting the class loader first lets the bundle unparcel or deserialize the guide object.
        bundle.setClassLoader(PagerGuideArgs.class.getClassLoader());
        if (!bundle.containsKey("guide")) {
            throw new IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue");
        }
        // This checks only the Guide class itself, and it runs after the presence check and before
        // the value is read.
        if (!Parcelable.class.isAssignableFrom(Guide.class) && !Serializable.class.isAssignableFrom(Guide.class)) {
            throw new UnsupportedOperationException(Guide.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Guide guide = (Guide) bundle.get("guide");
        // A key explicitly mapped to null ends here rather than at the missing-key error.
        if (guide == null) {
            throw new IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.");
        }
        pagerGuideArgs.values.put("guide", guide);
        return pagerGuideArgs;
    }

    public final Guide getGuide() {
        return (Guide) this.values.get("guide");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PagerGuideArgs.class == obj.getClass()) {
            PagerGuideArgs pagerGuideArgs = (PagerGuideArgs) obj;
            // Key presence is compared first, so an empty instance never equals one built by
            // fromBundle.
            if (this.values.containsKey("guide") != pagerGuideArgs.values.containsKey("guide")) {
                return false;
            }
            if (getGuide() == null ? pagerGuideArgs.getGuide() == null : getGuide().equals(pagerGuideArgs.getGuide())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A guide hashing to 4 gives 35; with no guide the result is 31.
        return 31 + (getGuide() != null ? getGuide().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PagerGuideFragmentArgs{guide=" + getGuide() + "}";
    }
}
