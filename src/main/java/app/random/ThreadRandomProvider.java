/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator
 * without contention.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.randomness.RandomSupplier;

public final class ThreadRandomProvider extends RandomSupplier {
	@Override
	public final Random getRandom() {
		ThreadLocalRandom current = ThreadLocalRandom.current();
		return current;
	}
}
