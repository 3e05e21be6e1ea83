// Stand-in name for AboutLibraries' LibsViewModel: the same thing as app.about.LibrariesViewModel.
package Cb

typealias e_2 = app.about.LibrariesViewModel
