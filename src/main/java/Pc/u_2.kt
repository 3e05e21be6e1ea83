package Pc

/** The logging profile-sync handler, under the name SelnodexManager uses. */
typealias u_2 = actions.DefaultBindAction
