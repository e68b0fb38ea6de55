package spigot.wechselgeld.system.methoden;

/**
 * Run each tick: reads the ticks per second off a ring of tick times.
 */
public class TPS implements Runnable {
	
	private static final long[] TICKS = new long[600];
	private static int count;
	
	public TPS() {
		count = 0;
	}
	
	@Override
	public void run() {
		TICKS[count++ % TICKS.length] = System.nanoTime();
	}
	
	public static double getTPS() {
		return getTPS(100);
	}
	
	public static double getTPS(int ticks) {
		if (count <= ticks) {
			return 20.0;
		}
		long elapsed = TICKS[(count - 1) % TICKS.length] - TICKS[(count - 1 - ticks) % TICKS.length];
		return Math.min(20.0, Math.round(ticks * 1e11 / elapsed) / 100.0);
	}
}
