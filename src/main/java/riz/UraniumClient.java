/*
 * Client entry point that registers one toggle key binding. At the end of every client tick, it
 * flips AutoPickupManager's flag once per press reported by method_1436. When a player object
 * exists, the new state is shown to them as an overlay message.
 */
package riz;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class UraniumClient implements ClientModInitializer {
	private static class_304 toggleAutoPickupKey;

	@Override
	public void onInitializeClient() {
		Uranium.LOGGER.info("Uranium Mod Client initialized!");
		Uranium.LOGGER.info("Tip: Hold SNEAK while harvesting to disable auto-replant!");
		Uranium.LOGGER.info("Tip: Press F to toggle Auto Pickup Filter!");

		toggleAutoPickupKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.uranium.toggle_auto_pickup",
			class_3675.class_307.field_1668,
			70, // F key
			"category.uranium"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (toggleAutoPickupKey.method_1436()) {
				AutoPickupManager.toggle();
				// The flag flips even when field_1724 is null. Only the status message needs a
				// player.
				if (client.field_1724 != null) {
					String status = AutoPickupManager.isEnabled() ? "§aENABLED" : "§cDISABLED";
					client.field_1724.method_7353(class_2561.method_43470("§6[Uranium] §fAuto Pickup Filter: " + status), true);
				}
			}
		});
	}
}
