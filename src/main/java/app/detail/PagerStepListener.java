/*
 * Click handler that moves a pager guide fragment one tip forward or back from its current
 * position, with the direction fixed by mode at construction.
 */
package app.detail;

import android.view.View;

import com.obverex.photoeditor.apps.ui.fragments.guide.detail.PagerGuideFragment;

public final class PagerStepListener implements View.OnClickListener {

    // 0: next tip, otherwise previous tip.
    public final int mode;

    public final PagerGuideFragment fragment;

    public PagerStepListener(PagerGuideFragment pagerGuideFragment, int i) {
        this.mode = i;
        this.fragment = pagerGuideFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PagerGuideFragment pagerGuideFragment = this.fragment;
        // From position 3, mode 0 asks for tip 4 and any other mode asks for tip 2; no bounds are
        // checked here.
        switch (mode) {
            case 0:
                pagerGuideFragment.showTip(pagerGuideFragment.getCurrentPosition() + 1);
                return;
            default:
                pagerGuideFragment.showTip(pagerGuideFragment.getCurrentPosition() - 1);
                return;
        }
    }
}
