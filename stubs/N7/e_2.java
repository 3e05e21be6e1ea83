// Stand-in for the data-transport Priority.
package N7;

public enum e_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
