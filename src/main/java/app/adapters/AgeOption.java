/*
 * Immutable value pairing an age with an image resource id. Two options are equal only when both
 * fields match, and hashCode mixes the same two fields, so equal options hash alike.
 */
package app.adapters;

public final class AgeOption {
   public final int age;
   public final int imageRes;

   public AgeOption(int age, int imageRes) {
      this.age = age;
      this.imageRes = imageRes;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AgeOption) {
         AgeOption option = (AgeOption)other;
         boolean result;
         if (this.age == option.age) {
            result = true;
         } else {
            result = false;
         }

         // When the ages match, the result ends true only if the image resources also match.
         // Otherwise it stays false.
         boolean mismatch = false;
         if (result) {
            result = mismatch;
            if (this.imageRes == option.imageRes) {
               result = true;
            }

            return result;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // For example, age 3 with imageRes 7 hashes to 3 * 31 + 7 = 100.
      return this.age * 31 + this.imageRes;
   }

   @Override
   public final String toString() {
      return "AgeOption(age=" + this.age + ", imageRes=" + this.imageRes + ")";
   }
}
