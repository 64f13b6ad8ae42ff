/*
 * Subclasses decide which Random is returned and whether it is shared.
 */
package app.randomness;

import java.util.Random;

/** Hands out the random generator to use. */
public abstract class RandomSupplier {
    public abstract Random getRandom();
}
