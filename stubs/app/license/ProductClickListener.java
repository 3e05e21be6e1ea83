// Stand-in for AboutLibraries' library row holder as its text dialogs read it: the row's author, version and
// licence texts (HTML).
package app.license;

public final class ProductClickListener {

    public static final class Item {
        public String authorHtml;
        public String versionHtml;
        public String licenseHtml;
    }

    public final Item item;

    public ProductClickListener(Item item) {
        this.item = item;
    }
}
