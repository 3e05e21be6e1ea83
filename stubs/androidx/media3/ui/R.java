// Stand-in for the media3-ui resource class: the ids point at the app's own resources of the same names.
package androidx.media3.ui;

public final class R {
    public static final class id {
        public static final int exo_main_text = com.obverex.photoeditor.apps.R.id.exo_main_text;
        public static final int exo_sub_text = com.obverex.photoeditor.apps.R.id.exo_sub_text;
        public static final int exo_icon = com.obverex.photoeditor.apps.R.id.exo_icon;
        public static final int exo_overflow_show = com.obverex.photoeditor.apps.R.id.exo_overflow_show;
        public static final int exo_overflow_hide = com.obverex.photoeditor.apps.R.id.exo_overflow_hide;
    }

    public static final class layout {
        public static final int exo_styled_settings_list_item = com.obverex.photoeditor.apps.R.layout.exo_styled_settings_list_item;
    }

    public static final class string {
        public static final int exo_track_selection_auto = com.obverex.photoeditor.apps.R.string.exo_track_selection_auto;
    }
}
