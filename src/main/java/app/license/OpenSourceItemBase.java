/*
 * Abstract ListItem subtype that declares no members of its own.
 */
package app.license;

import app.items.ListItem;

public abstract class OpenSourceItemBase extends ListItem {
}
