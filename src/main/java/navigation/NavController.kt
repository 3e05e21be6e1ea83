package navigation

/** The app's navigation controller: androidx NavController. */
typealias NavController = androidx.navigation.NavController
