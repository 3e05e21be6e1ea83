/*
 * Carries one required place argument for a navigation destination. fromBundle checks it and
 * stores it in a map under the key place, and getPlace backs equals, hashCode and toString.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obverex.photoeditor.apps.data.model.FamousPlaces;

import java.io.Serializable;
import java.util.HashMap;

public final class IconicPhotoDetailArgs implements navigation.NavigationArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static IconicPhotoDetailArgs fromBundle(@NonNull Bundle bundle) {
        IconicPhotoDetailArgs iconicPhotoDetailArgs = new IconicPhotoDetailArgs();
        // The class loader must be set before the read, so the bundle can rebuild the Parcelable
        // or Serializable place object.
        bundle.setClassLoader(IconicPhotoDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("place")) {
            throw new IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue");
        }
        // A class-level check that ignores the bundle contents; it runs only after the key is
        // known to be present.
        if (!Parcelable.class.isAssignableFrom(FamousPlaces.class) && !Serializable.class.isAssignableFrom(FamousPlaces.class)) {
            throw new UnsupportedOperationException(FamousPlaces.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        FamousPlaces famousPlaces = (FamousPlaces) bundle.get("place");
        // A present key holding null fails here, separately from a key that is missing altogether.
        if (famousPlaces == null) {
            throw new IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.");
        }
        iconicPhotoDetailArgs.values.put("place", famousPlaces);
        return iconicPhotoDetailArgs;
    }

    public final FamousPlaces getPlace() {
        return (FamousPlaces) this.values.get("place");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IconicPhotoDetailArgs.class == obj.getClass()) {
            IconicPhotoDetailArgs iconicPhotoDetailArgs = (IconicPhotoDetailArgs) obj;
            // Objects that differ in whether they hold the key are unequal even if both places
            // read as null; this only matters for instances made empty with the implicit
            // constructor.
            if (this.values.containsKey("place") != iconicPhotoDetailArgs.values.containsKey("place")) {
                return false;
            }
            if (getPlace() == null ? iconicPhotoDetailArgs.getPlace() == null : getPlace().equals(iconicPhotoDetailArgs.getPlace())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeded with 31, so a place hashing to 7 gives 38 and a missing place gives 31.
        return 31 + (getPlace() != null ? getPlace().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IconicPhotoDetailFragmentArgs{place=" + getPlace() + "}";
    }
}
