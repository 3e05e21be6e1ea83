package views;

import ui.sidesheet.ViewBindingFinder;

/** The binding lookups of {@link ViewBindingFinder} under the name that some bindings import. */
public final class ViewFinder extends ViewBindingFinder {
    private ViewFinder() {
    }
}
