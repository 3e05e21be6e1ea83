// Stand-in name for AboutLibraries' loader row: the same thing as app.license.OpenSourceItemFactory.
package license

typealias LoadingItem = app.license.OpenSourceItemFactory
