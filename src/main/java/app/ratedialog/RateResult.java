/*
 * Immutable record of a rating dialog outcome: whether the dialog was shown, whether the user went
 * to the store, whether thanks was clicked, and the rating given. Equality and hash use all four
 * fields.
 */
package app.ratedialog;

public final class RateResult {
    public final boolean dialogShowed;
    public final boolean goneToStore;
    public final boolean thanksClicked;
    public final int givenRate;

    public RateResult(boolean dialogShowed, boolean goneToStore, boolean thanksClicked, int givenRate) {
        this.dialogShowed = dialogShowed;
        this.goneToStore = goneToStore;
        this.thanksClicked = thanksClicked;
        this.givenRate = givenRate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RateResult) {
                RateResult other = (RateResult) o;
                if (dialogShowed == other.dialogShowed && goneToStore == other.goneToStore && thanksClicked == other.thanksClicked && givenRate == other.givenRate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 or 1237, as in Boolean.hashCode, folded in with a factor of
        // 31. With all flags false and a rate of 0 this gives ((1237*31+1237)*31+1237)*31 =
        // 38078571.
        return (((dialogShowed ? 1231 : 1237) * 31 + (goneToStore ? 1231 : 1237)) * 31 + (thanksClicked ? 1231 : 1237)) * 31 + givenRate;
    }

    @Override
    public final String toString() {
        return "RateResult(dialogShowed=" + dialogShowed + ", goneToStore=" + goneToStore + ", thanksClicked=" + thanksClicked + ", givenRate=" + givenRate + ")";
    }
}
