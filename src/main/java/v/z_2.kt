package v

/** Marks a handler the player's track code accepts. */
interface z_2
