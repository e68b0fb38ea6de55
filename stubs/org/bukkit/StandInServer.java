// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml and is driven from a console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	/**
	 * Handlers run for every event their parameter type accepts, in registration order, and
	 * priority is ignored, whereas Bukkit orders handlers by EventPriority.
	 */
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long lag;
	private boolean running = true;

	public StandInServer() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		Queue<String> lines = new ConcurrentLinkedQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (server.running) {
			String line = lines.poll();
			if (line != null && !line.trim().isEmpty()) {
				server.handle(line);
			}
			server.tick();
			Thread.sleep(50 + server.lag);
		}
	}

	/** Handles one console line, as the README lists them. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		String what = words.length > 1 ? words[1] : "";
		StandInPlayer player = players.get(words[0]);
		if (player == null) {
			server(words, what);
		} else if (what.startsWith("/")) {
			run(player, what.substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (what.equals("drop")) {
			raise(new PlayerDropItemEvent(player));
		} else if (what.equals("use")) {
			raise(new PlayerInteractEvent(player, words.length > 2 ? new ItemStack(Material.valueOf(words[2].toUpperCase())) : null));
		} else if (what.equals("give")) {
			player.items.add(Material.valueOf(words[2].toUpperCase()));
		} else if (what.equals("inventory")) {
			System.out.println(player.name + " holds " + player.items);
		}
	}

	private void server(String[] words, String what) {
		switch (words[0]) {
		case "stop":
			plugin.onDisable();
			running = false;
			break;
		case "lag":
			lag = Long.parseLong(what);
			break;
		case "join":
			StandInPlayer joining = new StandInPlayer(what, Arrays.asList(words).subList(2, words.length));
			PlayerLoginEvent login = new PlayerLoginEvent(joining);
			callEvent(login);
			if (login.getResult() == PlayerLoginEvent.Result.ALLOWED) {
				players.put(what, joining);
			} else {
				System.out.println(what + " was refused: " + login.getKickMessage());
			}
			break;
		case "spawn":
			raise(new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.valueOf(what.toUpperCase())));
			break;
		case "explode":
			raise(new EntityExplodeEvent());
			break;
		default:
			run(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void run(CommandSender sender, String label, String[] args) {
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			System.out.println("Unknown command: " + label);
		} else if (!command.execute(sender, label, args)) {
			sender.sendMessage("/" + command.getName());
		}
	}

	private void raise(Event event) {
		callEvent(event);
		System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " went through"));
	}

	/** Runs every scheduled task once. */
	public void tick() {
		tasks.forEach(Runnable::run);
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public int broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		return players.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory() {
			// This does nothing, so the inventory never holds items, whereas Bukkit's clear
			// empties the inventory.
			@Override
			public void clear() {
			}

			@Override
			public String toString() {
				return title + " (" + size + " slots)";
			}
		};
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler that throws stops the event here, whereas Bukkit logs the error
					// and goes on to the remaining handlers.
					throw new IllegalStateException(e);
				}
			}
		});
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Delay and period are ignored and each task runs on every tick(), whereas Bukkit waits
		// delay ticks and then repeats every period ticks.
		tasks.add(task);
		return tasks.size();
	}

	/** A player that prints what the plug-in shows it; it is its own inventory, without armour. */
	static class StandInPlayer implements Player, PlayerInventory {
		final String name;
		final List<String> permissions;
		final List<Material> items = new ArrayList<>();

		StandInPlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[to " + name + "] " + message);
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		@Override
		public Server getServer() {
			return Bukkit.server;
		}

		@Override
		public Location getLocation() {
			return new Location();
		}

		@Override
		public PlayerInventory getInventory() {
			return this;
		}

		@Override
		public InventoryView openInventory(Inventory inventory) {
			System.out.println(name + " sees " + inventory);
			return new InventoryView() {
			};
		}

		@Override
		public void playSound(Location location, Sound sound, float volume, float pitch) {
			System.out.println(name + " hears " + sound);
		}

		@Override
		public void clear() {
			items.clear();
		}

		/**
		 * This does nothing, whereas Bukkit replaces the armour slots.
		 */
		@Override
		public void setArmorContents(ItemStack[] items) {
		}
	}
}
