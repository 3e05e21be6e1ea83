package navigation;

/** The generated navigation-arguments classes (…Args.fromBundle): androidx NavArgs. */
public interface NavigationArgs extends androidx.navigation.NavArgs {
}
